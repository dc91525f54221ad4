/*
 * Parcelable holder for an int code and a byte array. writeToParcel lays out numbered fields
 * between UriUtils header calls, and the creator from ParcelableCreatorFactory(5) builds instances
 * back from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytes extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableBytes> CREATOR = new ParcelableCreatorFactory(5);
    public final int code;
    public final byte[] data;

    public ParcelableBytes(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishHeader, and both fields are written
        // between those two calls.
        int start = UriUtils.beginHeader(parcel, 20293);
        UriUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        UriUtils.writeByteArray(parcel, 2, this.data);
        UriUtils.finishHeader(parcel, start);
    }
}
