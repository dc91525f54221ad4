/*
 * Computes the current media volume as a fraction from 0 to 1 by dividing the stream volume by the
 * stream maximum, reading stream 3 (AudioManager.STREAM_MUSIC). When the volumeCacheEnabled flag
 * is on, calculateVolume shares one process-wide result through the static cachedVolume and
 * lastUpdateTime, and refreshes it under volumeLock once the configured TTL has passed. When the
 * flag is off, it asks the AudioManager on every call. The instance volume field is read
 * separately by getVolume, under the object's own monitor.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioVolumeHelper {
    public static final Object volumeLock = new Object();
    /**
     * -1 marks an empty cache; any other value counts as cached while its age is under the TTL.
     * Volatile lets the unlocked fast path see values written under volumeLock.
     */
    public static volatile float cachedVolume = -1.0f;
    public static volatile long lastUpdateTime = 0;
    public boolean initialized;
    public float volume;

    public static float calculateVolume(Context context) {
        BooleanFlag cacheFlag = ConfigFlags.volumeCacheEnabled;
        AdsModule adsModule = AdsModule.INSTANCE;
        if (((Boolean)adsModule.flags.get(cacheFlag)).booleanValue()) {
            AdsServices services = AdsServices.INSTANCE;
            services.clock.getClass();
            // now and lastUpdateTime are both wall-clock milliseconds, so the TTL is compared in
            // milliseconds: with ttl 5000, a value stored at 1000 is served until now reaches
            // 5999.
            long now = System.currentTimeMillis();
            BooleanFlag ttlFlag = ConfigFlags.volumeCacheTtl;
            int ttl = ((Integer)adsModule.flags.get(ttlFlag)).intValue();
            if (cachedVolume != -1.0F && now - lastUpdateTime < (long)ttl) {
                return cachedVolume;
            } else {
                synchronized(AudioVolumeHelper.volumeLock) {
                    services.clock.getClass();
                    now = System.currentTimeMillis();
                    // Re-check under the lock in case another thread refreshed the cache meanwhile
                    if (cachedVolume != -1.0F && now - lastUpdateTime < (long)ttl) {
                        return cachedVolume;
                    } else {
                        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                        if (audioManager == null) {
                            // A missing AudioManager is cached as silence for a full TTL instead
                            // of being retried on each call.
                            cachedVolume = 0.0F;
                            lastUpdateTime = now;
                            return 0.0F;
                        } else {
                            int maxVolume = audioManager.getStreamMaxVolume(3);
                            int streamVolume = audioManager.getStreamVolume(3);
                            float result;
                            // A zero maximum would divide to NaN, so it maps to 0; otherwise, for
                            // example, stream volume 6 of maximum 15 gives 0.4.
                            if (maxVolume == 0) {
                                result = 0.0F;
                            } else {
                                result = (float)streamVolume / (float)maxVolume;
                            }
                            cachedVolume = result;
                            lastUpdateTime = now;
                            result = cachedVolume;
                            return result;
                        }
                    }
                }
            }
        } else {
            // Uncached path: the same computation, with no shared state and no locking.
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            if (audioManager == null) {
                return 0.0F;
            } else {
                int maxVolume = audioManager.getStreamMaxVolume(3);
                int streamVolume = audioManager.getStreamVolume(3);
                return maxVolume == 0 ? 0.0F : (float)streamVolume / (float)maxVolume;
            }
        }
    }

    public final float getVolume() {
        synchronized (this) {
            float current = this.volume;
            // A negative or unset volume falls back to full volume
            if (!(current >= 0.0F)) {
                // Because the test is negated, NaN also fails it and returns 1.0.
                return 1.0F;
            }
            return current;
        }
    }

}
