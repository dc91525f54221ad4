/*
 * Runs one of three suspend jobs for a ConfigsFragment, chosen by kind. Kind 0 waits 500
 * milliseconds and then updates DispatcherGate with the fragment's context. Kind 1 collects the
 * view model's state flow into a ConfigsUiAdapter. Any other value collects the event flow through
 * a lifecycle-bound wrapper into a second adapter.
 */
package unnamed

import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.EmptyCoroutineContext

class ConfigsFragmentTask(val kind: Int, val fragment: ConfigsFragment)  {

    suspend fun run() {
        when (kind) {
            0 -> {
                val instance = Dispatchers2.instance
                Delay.delay(Delay.toDelayMillis(Durations.toDuration(500, TimeUnit2.MILLISECONDS)))
                val gateState = DispatcherGate.state
                DispatcherGate.update(fragment.requireContext())
            }
            1 -> {
                val stateFlow = fragment.viewModel.stateFlow
                val collector = ConfigsUiAdapter(0, fragment)
                stateFlow.flow.collect(collector)
            }
            else -> {
                val eventFlow = fragment.viewModel.eventFlow
                val lifecycleOwner = fragment.viewLifecycleOwner
                // The view lifecycle owner is initialized before its lifecycleRegistry is read and
                // passed to CoroutineTask together with STARTED.
                lifecycleOwner.initialize()
                val lifecycle = lifecycleOwner.lifecycleRegistry
                val minState = LifecycleState.STARTED
                val lifecycleTask = CoroutineTask(lifecycle, minState, eventFlow, null, 6)
                val overflow = BufferOverflow.SUSPEND
                val context = EmptyCoroutineContext
                val source: ChannelSource = ChannelFlow(lifecycleTask, context, -2, overflow)
                val collector = ConfigsUiAdapter(1, fragment)
                source.collect(collector)
            }
        }
    }
}
