package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer forwarding values to a callback; [kind] selects the callback type. */
class ObserverAdapter(
    @JvmField val function: Function1<*, *>,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * The kind must match the wrapped function's type, or this cast throws ClassCastException.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> function as SelectionCallback
            1 -> function as StateCallback
            else -> function as EventCallback
        }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (function as SelectionCallback).invoke(value)
                return
            }
            1 -> {
                (function as StateCallback).invoke(value)
                return
            }
            else -> {
                (function as EventCallback).invoke(value)
                return
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares the wrapped function by identity with the other's delegate. Two adapters
            // around the same callback are equal, matching hashCode, which also uses function.
            return function === other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
