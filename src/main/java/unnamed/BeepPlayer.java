/*
 * Plays a short beep from a raw resource through a new MediaPlayer on each call. It also acts as a
 * provider whose a_3 passes the stored application context and enabled flag to a service factory.
 * The activity constructor routes the volume keys to a stream and keeps only the application
 * context, not the activity. Playback is prepared synchronously before it starts. On an I/O
 * failure the player is reset and released at once; on success, cleanup is left to the completion
 * and error listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.journeyapps.barcodescanner.CaptureActivity;

import dev.pribevia.v2box.R;

import java.io.IOException;

public final class BeepPlayer implements zzg {
    public boolean enabled;
    public final Context appContext;

    public BeepPlayer(CaptureActivity activity) {
        this.enabled = true;
        // Makes the hardware volume keys act on stream 3 while this activity is in front.
        activity.setVolumeControlStream(3);
        appContext = activity.getApplicationContext();
    }

    public void playBeepSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mediaPlayer.setAudioAttributes(audioAttributes);
        BeepCompletionListener onCompletionListener = new BeepCompletionListener();
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        BeepErrorListener onErrorListener = new BeepErrorListener();
        mediaPlayer.setOnErrorListener(onErrorListener);
        try {
            // The descriptor is closed in the finally block once setDataSource has read its offset
            // and length, whether or not that call throws.
            AssetFileDescriptor fileDescriptor = appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            // A fixed gain of 0.1 is applied to both the left and right channels.
            float volume = 0.1f;
            mediaPlayer.setVolume(volume, volume);
            // prepare blocks until the player is ready, so start can follow at once; an
            // IOException from here skips start and goes to the cleanup below.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.w("mk", e);
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * This constructor takes the flag from the caller and leaves the volume stream untouched.
     */
    public BeepPlayer(Context context, boolean enabled) {
        appContext = context;
        this.enabled = enabled;
    }

    @Override
    public Object a_3() {
        // Each call passes the current value of enabled, so changes to the public field after
        // construction are seen here.
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0(appContext, enabled);
    }
}
