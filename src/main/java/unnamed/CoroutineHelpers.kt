package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine helpers for the Java callers. */
object CoroutineHelpers {
    /**
     * [CoroutineScope.launch] for a block given as a plain Function2 (a Java lambda, a suspend
     * lambda or a class implementing a suspend function type); a null context or start takes launch's default, as
     * the mask's bits 1 and 2 say for the compiled default-argument call this stands for.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}
