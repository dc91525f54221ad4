/*
 * Builds a signal and hands it on: c() is called first, then the built value is cast and passed to
 * D on the object held in Y.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziij;

public final class AdSubmitter extends com.google.android.gms.internal.ads.i8 implements zziij {
    public AdSubmitter(com.google.android.gms.internal.ads.j8 delegate) {
        super(delegate);
    }

    public final void submitSignal(SignalBuilder signal) {
        this.c();
        ((com.google.android.gms.internal.ads.x3) this.Y).D((com.google.android.gms.internal.ads.w3) signal.build());
    }
}
