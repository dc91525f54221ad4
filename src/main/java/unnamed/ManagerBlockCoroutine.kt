/*
 * Wraps block in a WebDavDownloadCoroutine, passing exclusive as both isolate and runExclusive's
 * flag.
 */
package unnamed

suspend fun manageBlock(
    manager: TaskRunner,
    exclusive: Boolean,
    block: (Any?) -> Any?,
) = manager.runExclusive(
    exclusive = exclusive,
    task =  WebDavDownloadCoroutine(
        taskManager = manager,
        block = block,
        isolate = exclusive
    )
)
