/*
 * When a() runs, invokes e with a null receiver, passing a.a and the flag read from context.o.a at
 * construction. It then calls c() on the data holder and hands the returned long to the holder's
 * Y, both under the holder's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTask extends ju3 {
    public final boolean configFlag;

    public ReflectiveTask(rt3 context, er3 reporter, int i) {
        super(context, "bor0O3H3y0qG5UIppgg8bI1z9WuHvZ9oSRl8MpYl5RU5HMZyWKOlyAU+eSAgxME2", "IUDkN9+rDzK4GSONwoR6w/25ruQD7QnRgetY7oPkg7w=", reporter, i, 61);
        this.configFlag = context.o.a;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // A null result would fail on unboxing with NullPointerException; reflection exceptions
        // propagate to the caller.
        long startTime = ((Long) e.invoke(null, a.a, this.configFlag)).longValue();
        com.google.android.gms.internal.ads.s7 dataHolder = this.d;
        synchronized (dataHolder) {
            dataHolder.c();
            ((com.google.android.gms.internal.ads.s0) dataHolder.Y).c0(startTime);
        }
    }
}
