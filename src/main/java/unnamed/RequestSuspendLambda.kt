/*
 * Runs one of two coroutine bodies chosen by kind. Kind 0 waits 15 seconds and then abandons a
 * pending socket call unless a shared flag was already set. Kind 1 runs an image request through
 * the registry's interceptors. create copies the five captured arguments into a fresh instance
 * with a new completion, invoke runs that copy from the start, and invokeSuspend uses label as its
 * step counter.
 */
package unnamed

import coil3.Image

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import okhttp3.WebSocket

class RequestSuspendLambda(
    firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?,
    completion: Continuation<*>?,
    kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 before the first run and 1 after one suspension; any other value on resume is reported as
     * an illegal state.
     */
    @JvmField
    var label = 0

    @JvmField
    val kind: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    @JvmField
    val fifthArg: Any?

    init {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Makes a new instance with the same arguments and kind, so every invocation starts with its
     * own label at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> = when (kind) {
        0 -> RequestSuspendLambda(
            firstArg as AtomicBoolean?,
            secondArg as UnaryCallState?,
            thirdArg as SocketClient?,
            fourthArg as CallRequest?,
            fifthArg as WebSocket?,
            completion,
            0
        )

        else -> RequestSuspendLambda(
            firstArg as LoadRequest?,
            secondArg as LoaderContext?,
            thirdArg as TargetSize?,
            fourthArg as LoadListener?,
            fifthArg as Image?,
            completion,
            1
        )
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = when (kind) {
        0 -> (create(scope, continuation) as RequestSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
        else -> (create(scope, continuation) as RequestSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val callState = secondArg as UnaryCallState
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // Wait for the unary payload before giving up on it.
                    if (Timing.delay(15000L, this) == suspended) {
                        return suspended
                    }
                }
                // compareAndSet lets only the first caller that flips the flag act. If it is
                // already true, nothing is cleared or closed. Otherwise pending state is dropped
                // and the socket is closed with 1000, the WebSocket normal-closure code.
                if ((firstArg as AtomicBoolean).compareAndSet(false, true)) {
                    callState.pendingPayload = null
                    callState.pendingCallback = null
                    callState.closeSocket(fifthArg as WebSocket, 1000, "unary payload timeout")
                }
                return UnitValue.INSTANCE
            }

            else -> {
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = firstArg as LoadRequest
                    // The last argument is true only when fifthArg holds an image.
                    val chain = coil3.intercept.d(
                        request,
                        (secondArg as LoaderContext).registry.interceptors,
                        0,
                        request,
                        thirdArg as TargetSize,
                        fourthArg as LoadListener,
                        fifthArg as Image? != null
                    )
                    // Set before the call so that, if it suspends, the resumed run takes the label
                    // 1 branch and returns the delivered value.
                    label = 1
                    outcome = chain.b(this)
                }
                return outcome
            }
        }
    }
}
