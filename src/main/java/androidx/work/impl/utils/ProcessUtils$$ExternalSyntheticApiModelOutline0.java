/*
 * Static one-line helpers that build platform objects (a job trigger content URI, a codec crypto
 * pattern, a delegate-last class loader) or start a foreground service, passing their arguments
 * through unchanged; the overloads named m differ only by parameter types.
 */
package androidx.work.impl.utils;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class ProcessUtils$$ExternalSyntheticApiModelOutline0 {
    public static /* bridge */ /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* bridge */ /* synthetic */ MediaCodec.CryptoInfo.Pattern m(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static /* bridge */ /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * Empty body, so a call has no effect.
     */
    public static /* bridge */ /* synthetic */ void m() {
    }

    public static /* bridge */ /* synthetic */ void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        // The int i2 goes to the three-argument startForeground overload as the foreground service
        // type.
        systemForegroundService.startForeground(i, notification, i2);
    }

    /**
     * Also empty; a call does nothing.
     */
    public static /* bridge */ /* synthetic */ void m$1() {
    }
}
