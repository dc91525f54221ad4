/*
 * Parcelable value made of a version, flags and an optional byte payload, written as three
 * numbered fields (1, 2, 3) between the ks4.f0 and ks4.g0 calls; CREATOR is a ParcelCreator built
 * with int 12.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableBytes2 extends i1 {
    public static final Parcelable.Creator<ParcelableBytes2> CREATOR = new ParcelCreator(12);
    public final int version;
    public final int flags;
    public final byte[] payload;

    public ParcelableBytes2(byte[] payload, int version, int flags) {
        this.version = version;
        // Stores a copy, so later changes to the caller's array don't show here; a null payload
        // stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = flags;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // The position returned by f0 goes to g0 only after all three fields, so any new field
        // belongs between these calls with its own id.
        int headerStart = ks4.f0(parcel, 20293);
        ks4.d0(parcel, 1, 4);
        parcel.writeInt(this.version);
        ks4.O(parcel, 2, this.payload);
        ks4.d0(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ks4.g0(parcel, headerStart);
    }

    public ParcelableBytes2() {
        // Defaults: version 1, flags 1, no payload.
        this((byte[]) null, 1, 1);
    }
}
