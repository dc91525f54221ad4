package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Configs tab's collectors: kind 0 renders each list state of the server list's view model,
 * kind 1 handles its one-off actions while the tab's view is at least started.
 */
class ConfigsCollectTask(
    private val fragment: ConfigsFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getSubscriptionViewModel()
        if (kind == 0) {
            viewModel.uiState.collect(ConfigsStateCollector(fragment, 0))
        } else {
            viewModel.eventFlow
                .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ConfigsStateCollector(fragment, 1))
        }
    }
}
