/*
 * Face-detection modes, each paired with an explicit integer number used by the zzje interface.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzje;

public enum FaceDetectorMode implements zzje {
    MODE_UNKNOWN(0),
    MODE_ACCURATE(1),
    MODE_FAST(2),
    MODE_SELFIE(3);
    
    /**
     * Set explicitly per constant rather than taken from ordinal(), so reordering constants keeps
     * each number.
     */
    public final int number;

    FaceDetectorMode(int i) {
        this.number = i;
    }

    @Override
    public final String toString() {
        // Includes the identity hash, so the text differs between runs and between processes.
        return "<" + FaceDetectorMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }
}
