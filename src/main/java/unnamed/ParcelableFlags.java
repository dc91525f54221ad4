/*
 * Immutable value of two sizes, two booleans and a version, written to a Parcel in the
 * safe-parcelable header layout, with the static CREATOR serving as its Parcelable creator. Field
 * ids are fixed as version 1, isEnabled 2, isHidden 3, width 4 and height 5, each written as a
 * 4-byte int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new IndexedCreator(28);
    public final int width;
    public final int height;
    public final boolean isEnabled;
    public final boolean isHidden;
    public final int version;

    /**
     * Parameter order (version, width, height, isEnabled, isHidden) differs from the parcel
     * field-id order, so callers must match arguments by position.
     */
    public ParcelableFlags(int version, int width, int height, boolean isEnabled, boolean isHidden) {
        this.version = version;
        this.isEnabled = isEnabled;
        this.isHidden = isHidden;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be passed to finishObject, which closes the object
        // after all five fields.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans travel as ints: 1 for true, 0 for false.
        parcel.writeInt(this.isEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.isHidden ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.height);
        ParcelWriter.finishObject(parcel, start);
    }
}
