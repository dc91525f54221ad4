/*
 * Supplies a per-thread initial value chosen by kind: a GMT date formatter, a Random, an executor
 * for the current looper, Boolean.FALSE, a 32-byte buffer, 0L, or a seeded SecureRandom for any
 * other kind.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // Locale.US keeps day and month names in English on any device, and lenient mode
                // is off so out-of-range fields fail instead of rolling over.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(Util.TIME_ZONE);
                return dateFormat;
            case 1:
                return new Random();
            case 2:
                // The main thread gets the main-thread executor, another looper thread gets an
                // executor posting to its own looper, and a thread without a looper gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return Executors2.mainThreadExecutor();
                }
                if (Looper.myLooper() != null) {
                    return new HandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
            case 3:
                return Boolean.FALSE;
            case 4:
                // Each thread gets its own 32-byte buffer, so callers on different threads never
                // share one.
                return ByteBuffer.allocate(32);
            case 5:
                return 0L;
            default:
                // SHA1PRNG from the preferred provider, then from Conscrypt, else the platform default
                Provider preferred = ObjectUtils.getProvider();
                SecureRandom secureRandom = null;
                if (preferred != null) {
                    try {
                        secureRandom = SecureRandom.getInstance("SHA1PRNG", preferred);
                    } catch (GeneralSecurityException unused) {
                    }
                }
                if (secureRandom == null) {
                    Provider conscrypt = null;
                    try {
                        // The provider is loaded reflectively and any failure is swallowed, so a
                        // missing library only skips this step.
                        conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
                    } catch (Throwable unused2) {
                    }
                    if (conscrypt != null) {
                        try {
                            secureRandom = SecureRandom.getInstance("SHA1PRNG", conscrypt);
                        } catch (GeneralSecurityException unused3) {
                        }
                    }
                    if (secureRandom == null) {
                        secureRandom = new SecureRandom();
                    }
                }
                // Drawing one value up front makes the generator seed itself now rather than on
                // the caller's first use.
                secureRandom.nextLong();
                return secureRandom;
        }
    }
}
