package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hands the subscription names to the Configs screen through the view model's events (kind 6). */
class CoroutineTaskLambda(val viewModel: ServerListViewModel, val names: List<*>, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.eventChannel as kotlinx.coroutines.channels.Channel<Any?>).send(names)
    }
}
