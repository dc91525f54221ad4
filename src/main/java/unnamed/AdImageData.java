/*
 * Snapshots the image fields of an ad image source when constructed: a drawable, a URI, a scale
 * and a pixel size. Each remote getter runs in its own try block, so a RemoteException from one is
 * logged and replaced by a default without losing the other fields. The source itself stays
 * available in adSource.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbks;

public final class AdImageData {
    public final Drawable icon;

    public final Uri imageUri;

    public final double scale;

    public final int width;

    public final int height;

    public final zzbks adSource;

    public AdImageData(zzbks source) {
        Drawable icon;
        Uri imageUri;
        this.adSource = source;
        Drawable drawable = null;
        try {
            IObjectWrapper wrapper = source.b();
            // A null wrapper gives a null icon; otherwise the wrapped object is unwrapped and cast
            // to Drawable.
            icon = wrapper != null ? (Drawable) it1.F0(wrapper) : null;
        } catch (RemoteException remoteException) {
            Logger3.logError("", (Throwable) remoteException);
            icon = drawable;
        }
        this.icon = icon;
        try {
            imageUri = this.adSource.d();
        } catch (RemoteException remoteException) {
            Logger3.logError("", (Throwable) remoteException);
            imageUri = null;
        }
        this.imageUri = imageUri;
        // Scale defaults to 1.0, and width and height default to -1, whenever their getter fails.
        double d = 1.0D;
        try {
            d = this.adSource.h();
        } catch (RemoteException remoteException) {
            Logger3.logError("", (Throwable) remoteException);
        }
        this.scale = d;
        int i = -1;
        try {
            i = this.adSource.c();
        } catch (RemoteException remoteException) {
            Logger3.logError("", (Throwable) remoteException);
        }
        this.width = i;
        int h = -1;
        try {
            h = this.adSource.e();
        } catch (RemoteException remoteException) {
            Logger3.logError("", (Throwable) remoteException);
        }
        this.height = h;
    }
}
