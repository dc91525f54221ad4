/*
 * Thin subclass that passes the message to its superclass and adds the zziij interface with no
 * code of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziij;

public final class AdsMessageAdapter extends com.google.android.gms.internal.ads.i8 implements zziij {
    public AdsMessageAdapter(com.google.android.gms.internal.ads.j8 message) {
        super(message);
    }
}
