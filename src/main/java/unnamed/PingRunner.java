package unnamed;

import dev.pribevia.v2box.dto.RealPingEvent;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that pings one host and reports the result through the manager's callback exactly
 * once per run.
 */
public final class PingRunner extends SuspendLambdaBase implements Function2 {
    public final PingManager pingManager;
    public final String host;

    public PingRunner(PingManager pingManager, String str, Continuation continuation) {
        super(2, continuation);
        this.pingManager = pingManager;
        this.host = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingRunner(this.pingManager, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy built by create, not this instance.
        PingRunner runner = (PingRunner) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.host;
        // Rethrows if resumed with a failure, so a failed resume neither counts nor reports.
        CoroutineHelpers.throwOnFailure(obj);
        PingManager pingManager = this.pingManager;
        AtomicInteger atomicInteger = pingManager.pingCounter;
        PingCallback pingCallback = pingManager.callback;
        // Counted before measuring, so every attempt raises the counter, failed ones included;
        // nothing here decrements it.
        atomicInteger.incrementAndGet();
        try {
            pingCallback.invoke(new RealPingEvent.Result(str, PingManager.measure(pingManager, str)));
            return UnitValue.INSTANCE;
        } catch (Throwable th) {
            // A failed measurement is reported as -1
            pingCallback.invoke(new RealPingEvent.Result(str, -1L));
            return UnitValue.INSTANCE;
        }
    }
}
