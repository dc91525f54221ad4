/*
 * Base for suspend lambdas of two arguments: it fixes arity at 2, and when there is no completion
 * continuation it builds toString through ja2.a.i.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase

abstract class gc2(completion: Continuation<Any?>?) :
    fc2(completion),
    FunctionBase<Any?>,
    SuspendFunction {
    final override val arity: Int = 2

    final override fun toString(): String {
        return if (completion == null) ja2.a.i(this) else super.toString()
    }
}
