/*
 * A lifecycle observer that, on the first resume it sees, schedules a DelayedTask on the main
 * looper 500 ms later and then unregisters itself.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DelayedResumeObserver implements DefaultLifecycleObserver {
    public final ObservedLifecycle lifecycleRegistry;

    public DelayedResumeObserver(EmojiCompatInitializer emojiCompatInitializer, ObservedLifecycle lifecycle) {
        this.lifecycleRegistry = lifecycle;
    }

    // Posts the delayed task on the main thread once, then stops observing.
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                .postDelayed(new DelayedTask(0), 500L);
        // Removing itself inside the callback keeps later resumes from posting again. On API 28
        // and up the handler comes from AsyncHandlers.create instead of a plain Handler.
        this.lifecycleRegistry.removeObserver(this);
    }
}
