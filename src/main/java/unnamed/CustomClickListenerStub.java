/*
 * Receives custom-click callbacks for native custom-template ads over Binder and passes them to a
 * click target held in a LogItemBinding. dispatchTransaction decodes transaction code 1 into an ad
 * interface and a string, then calls b2. b2 wraps the ad at most once per holder, caches the
 * wrapper there and hands it with the string to the target.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.formats.zzd;
import com.google.android.gms.internal.ads.zzblm;
import com.google.android.gms.internal.ads.zzblw;

public final class CustomClickListenerStub extends BinderStub implements zzblw {
    public final LogItemBinding listener;

    public CustomClickListenerStub(LogItemBinding holder) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        this.listener = holder;
    }

    @Override
    public final void b2(zzblm ad, String str) {
        LogItemBinding holder = this.listener;
        // With no target the click is dropped before any wrapper is built.
        if ((zzd) holder.target == null) {
            return;
        }
        CustomTemplateAdWrapper wrapper;
        // The wrapper is created once and reused for later clicks.
        synchronized (holder) {
            wrapper = (CustomTemplateAdWrapper) holder.cached;
            if (wrapper == null) {
                wrapper = new CustomTemplateAdWrapper(ad);
                holder.cached = wrapper;
            }
        }
        ((zzd) holder.target).a(wrapper, str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only code 1 is decoded; any other code returns false and reads nothing from the parcel.
        if (i != 1) {
            return false;
        }
        zzblm ad = null;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            // A binder from this process yields its local ad object, and a remote one is wrapped
            // in a proxy. A null binder leaves ad null, which b2 still receives.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (queryLocalInterface instanceof zzblm) {
                ad = (zzblm) queryLocalInterface;
            } else {
                ad = new CustomTemplateAdProxy(readStrongBinder);
            }
        }
        // The string is read after the binder, matching the order in which the two values sit in
        // the parcel.
        String readString = parcel.readString();
        ParcelUtil.finishReading(parcel);
        b2(ad, readString);
        parcel2.writeNoException();
        return true;
    }
}
