/*
 * Sends a list across a binder: T3 writes it with writeTypedList into a parcel from obtainParcel
 * and hands that parcel to sendParcel with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbqn;

import java.util.List;

public final class TypedListProxy extends RemoteParcelable implements zzbqn {
    public TypedListProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void T3(List list) {
        Parcel parcel = this.obtainParcel();
        parcel.writeTypedList(list);
        this.sendParcel(parcel, 1);
    }
}
