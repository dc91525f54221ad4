/*
 * Parcelable holding a timestamp, an int kind and a second long, written as a header-framed object
 * with three numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTriple extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new SafeParcelCreator(25);
    public final long timeMillis;
    public final int kind;
    public final long durationMillis;

    public ParcelableTriple(int kind, long timestamp, long deltaOrSize) {
        this.timeMillis = timestamp;
        this.kind = kind;
        this.durationMillis = deltaOrSize;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is preceded by a header carrying its field id and size, 8 for the longs and 4
        // for the int; finishObjectHeader closes the frame opened at start.
        int start = UriUtils.beginObjectHeader(parcel, 20293);
        UriUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timeMillis);
        UriUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.kind);
        UriUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.durationMillis);
        UriUtils.finishObjectHeader(parcel, start);
    }
}
