package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer forwarding values to a callback; [kind] selects the callback type. */
class ObserverAdapter(
    @JvmField val function: Function1<*, *>,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Every kind wraps a one-argument callback; the kind only tells the callers' sets apart.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function as Function1<Any?, Any?>
        1 -> function as Function1<Any?, Any?>
        else -> function as Function1<Any?, Any?>
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (function as Function1<Any?, Any?>).invoke(value)
                return
            }
            1 -> {
                (function as Function1<Any?, Any?>).invoke(value)
                return
            }
            else -> {
                (function as Function1<Any?, Any?>).invoke(value)
                return
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares the wrapped function by identity with the other's delegate. Two adapters
            // around the same callback are equal, matching hashCode, which also uses function.
            return function === other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
