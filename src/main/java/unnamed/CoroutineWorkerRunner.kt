/*
 * Runs a worker's suspend work as a two-argument suspend lambda whose behaviour kind selects.
 * invoke builds a fresh runner through create on each call and starts its state machine, where
 * state 0 is the first run and state 1 the resume that carries the result.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class CoroutineWorkerRunner(val worker: CoroutineWorker, continuation: Continuation<*>?, val kind: Int) :
    SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    var state = 0

    /**
     * A new instance per continuation keeps each run's state separate; any kind other than 0
     * becomes kind 1.
     */
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> CoroutineWorkerRunner(worker, continuation, 0)
            else -> CoroutineWorkerRunner(worker, continuation, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val b = UnitValue.INSTANCE
        // Kind 0 discards the result and returns Unit. Kind 1 returns whatever invokeSuspend
        // returns, which can be COROUTINE_SUSPENDED.
        return when (kind) {
            0 -> {
                (create(o as CoroutineScope, o1 as Continuation<*>) as CoroutineWorkerRunner).invokeSuspend(b)
                b
            }
            else -> (create(o as CoroutineScope, o1 as Continuation<*>) as CoroutineWorkerRunner).invokeSuspend(b)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> when (state) {
                0 -> {
                    Default.throwOnFailure(o)
                    state = 1
                    Errors.illegalState("Not implemented")
                    return null
                }
                1 -> {
                    Default.throwOnFailure(o)
                    return o
                }
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (state) {
                0 -> {
                    Default.throwOnFailure(o)
                    // state is set before calling worker.a, so that if the call suspends, the
                    // resume carrying its result lands in state 1 and is returned.
                    state = 1
                    val a = worker.a(this)
                    if (a === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                    return a
                }
                1 -> {
                    Default.throwOnFailure(o)
                    return o
                }
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
