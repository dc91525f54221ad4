/*
 * Serves three unrelated roles, selected by constructor, with the same untyped fields
 * reinterpreted in each. The preferences form records a start time under fixed keys. Variant 1
 * tracks in-flight operations by id against a clock under a ReentrantLock, and can report how long
 * the oldest one has been running. The default form owns a WebView bound to the main looper and
 * runs commands on that looper synchronously. Calling a method meant for another form fails with
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import dev.pribevia.v2box.service.IDialerService;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class HealthMonitor implements IDialerService {
    // The fields hold different objects depending on the constructor used
    public final Object pending;
    public final Object lock;
    public final Object condition;
    /**
     * Preferences form: the time passed in; variant 1: last issued id; default form: starts at
     * 30000.
     */
    public long counter;
    public Object webView;

    @Override
    public void stop() {
        runOnWebThread(new BoundFunction(6, this));
    }

    public HealthMonitor(PrefsProvider prefsProvider, long currentTimeMs) {
        this.pending = prefsProvider;
        Intrinsics.checkNotEmpty("health_monitor");
        // Rejects zero or negative times with an argument check.
        Intrinsics.checkArgument(currentTimeMs > 0L);
        this.webView = "health_monitor:start";
        this.lock = "health_monitor:count";
        this.condition = "health_monitor:value";
        this.counter = currentTimeMs;
    }

    public void recordStartTime() {
        PrefsProvider provider = (PrefsProvider) this.pending;
        provider.ensureReady();
        provider.service.clock.getClass();
        // The stored start is the current wall-clock time, not the time given to the constructor.
        long time = System.currentTimeMillis();
        SharedPreferences.Editor editor = provider.getPreferences().edit();
        // Clearing the count and value keys together with writing the start resets the record in a
        // single asynchronous apply.
        editor.remove((String) this.lock);
        editor.remove((String) this.condition);
        editor.putLong((String) this.webView, time);
        editor.apply();
    }

    /**
     * Variant 1 uses a clock function, a lock with its condition, and an id-to-start map; any
     * other value builds the main-looper WebView form, with webView left null until set elsewhere.
     */
    public HealthMonitor(int variant) {
        switch (variant) {
            case 1: {
                SyntheticFunction clock = new SyntheticFunction(9);
                this.webView = clock;
                ReentrantLock lock = new ReentrantLock();
                this.lock = lock;
                this.condition = lock.newCondition();
                this.pending = new HashMap<>();
                return;
            }
            default:
                this.lock = new Handler(Looper.getMainLooper());
                this.condition = new AtomicLong();
                this.counter = 30000L;
                this.pending = new BoundRunnable(3, this);
                return;
        }
    }

    public long start() {
        long id;
        ReentrantLock lock = (ReentrantLock) this.lock;
        lock.lock();
        try {
            // Ids increase from the counter under the lock, so concurrent starts never share an
            // id; with counter 0 the first id is 1.
            id = ++this.counter;
            ((HashMap) this.pending).put(id, ((Function0) this.webView).invoke());
        } finally {
            lock.unlock();
        }
        return id;
    }

    public void finish(long id) {
        HashMap pending = (HashMap) this.pending;
        ReentrantLock lock = (ReentrantLock) this.lock;
        lock.lock();
        try {
            pending.remove(id);
            // Once the last pending id is removed, every thread waiting on the condition is woken;
            // removing an unknown id changes nothing.
            if (pending.isEmpty()) {
                ((Condition) this.condition).signalAll();
            }
        } finally {
            lock.unlock();
        }
    }

    public long elapsedTime() {
        ReentrantLock lock = (ReentrantLock) this.lock;
        lock.lock();
        try {
            Collection values = ((HashMap) this.pending).values();
            values.getClass();
            Long earliest = (Long) ListUtils.minOrNull((Iterable) values);
            // With nothing pending, the elapsed time is 0.
            if (earliest == null) {
                return 0L;
            }
            long start = earliest;
            long now = ((Number) ((Function0) this.webView).invoke()).longValue();
            // Measured from the earliest start: starts at 100 and 250 with the clock at 400 give
            // 300.
            return now - start;
        } finally {
            lock.unlock();
        }
    }

    public void destroyWebView() {
        ((Handler) this.lock).removeCallbacks((BoundRunnable) this.pending);
        WebView webView = (WebView) this.webView;
        if (webView == null) {
            return;
        }
        // Clearing the field before teardown makes a second call return early.
        this.webView = null;
        try {
            webView.stopLoading();
            webView.pauseTimers();
            webView.onPause();
        } finally {
            // Destroy runs even if stopping or pausing throws.
            webView.destroy();
        }
    }

    public void runOnWebThread(Function0 block) {
        try {
            // Each command gets a fresh, increasing token from the AtomicLong.
            long token = ((AtomicLong) this.condition).incrementAndGet();
            WebViewCommand runnable = new WebViewCommand(this, token, block);
            Looper loop = Looper.myLooper();
            Handler handler = (Handler) this.lock;
            // Already on the handler's looper, the command runs inline; posting and then blocking
            // on it from that same looper would wait forever.
            if (Intrinsics.areEqual(loop, handler.getLooper())) {
                runnable.execute();
                return;
            }
            FutureTask task = new FutureTask(new CallableAdapter(0, runnable));
            // When the looper refuses the post, the command is dropped after logging and the
            // caller returns normally.
            if (!handler.post(task)) {
                LogUtil.e("WebView looper is shutting down");
                return;
            }
            try {
                task.get();
            } catch (ExecutionException e) {
                // The command's own failure is rethrown unwrapped; only a cause-less
                // ExecutionException is rethrown as is.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            } catch (InterruptedException e2) {
                // An interrupted wait cancels the task if it has not started, restores the
                // interrupt flag and rethrows.
                task.cancel(false);
                Thread.currentThread().interrupt();
                throw e2;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged and without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
