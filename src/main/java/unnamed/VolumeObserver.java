/*
 * Reacts to content change notifications by submitting a VolumeSyncTask to its own single-thread
 * executor. The pending flag keeps a burst of notifications to a single submitted task.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Handler handler;
    public final Context context;
    public final VolumeListener listener;
    public final ExecutorService executor;

    public final AtomicReference<Float> lastVolume = new AtomicReference<>(-1f);
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public VolumeObserver(Handler handler, Context context, VolumeListener listener) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
        // A single thread runs the submitted tasks one at a time, in order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void onChange(boolean selfChange) {
        // getAndSet lets only the first notification submit a task. Later ones return early until
        // pending is set back to false.
        if (pending.getAndSet(true)) {
            return;
        }
        executor.submit(new VolumeSyncTask(4, this));
    }
}
