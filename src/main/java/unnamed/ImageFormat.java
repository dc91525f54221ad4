/*
 * Lists image formats, each tied to a fixed integer number. toString gives a diagnostic form with
 * the class name, identity hash, number and name instead of the plain constant name.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzje;

public enum ImageFormat implements zzje {
    FORMAT_UNKNOWN(0),
    FORMAT_LUMINANCE(1),
    FORMAT_RGB8(2),
    FORMAT_MONOCHROME(3);

    public final int number;

    ImageFormat(int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        return "<" + ImageFormat.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }
}
