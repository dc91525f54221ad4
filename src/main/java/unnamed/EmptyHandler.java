/*
 * Declares the interface but adds no fields or methods of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhjt;

public final class EmptyHandler implements zzhjt {
}
