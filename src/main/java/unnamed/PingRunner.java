/*
 * A coroutine body that pings one host. It counts the attempt on the tester's shared counter, then
 * passes a result event with the measured delay to the tester's listener.
 */
package unnamed;

import dev.pribevia.v2box.dto.RealPingEvent;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PingRunner extends SuspendLambdaBase implements Function2 {
    public final RealPingTester pingManager;
    public final String host;

    public PingRunner(RealPingTester pingManager, String str, Continuation continuation) {
        super(2, continuation);
        this.pingManager = pingManager;
        this.host = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh runner with the same tester and host, bound to the given continuation.
        return new PingRunner(this.pingManager, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh runner's invokeSuspend is called directly with Unit as its resume value. Its
        // return value is discarded, and Unit is returned.
        PingRunner runner = (PingRunner) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.host;
        // If the resume value is a failure result, this rethrows it before any counting happens.
        kotlin.ResultKt.throwOnFailure(obj);
        RealPingTester pingManager = this.pingManager;
        AtomicInteger atomicInteger = pingManager.completedCount;
        kotlin.jvm.functions.Function1<RealPingEvent, Unit> pingCallback = pingManager.listener;
        // The counter goes up before measuring, so it counts every attempt whether or not it
        // succeeds.
        atomicInteger.incrementAndGet();
        try {
            // If the listener itself throws here, the catch below calls it a second time with -1.
            pingCallback.invoke(new RealPingEvent.Result(str, RealPingTester.measureDelay(pingManager, str)));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // A failed measurement is reported as -1
            pingCallback.invoke(new RealPingEvent.Result(str, -1L));
            return Unit.INSTANCE;
        }
    }
}
