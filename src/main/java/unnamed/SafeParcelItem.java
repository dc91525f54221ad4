/*
 * Parcelable holding a version code, flags and a name. writeToParcel stores them as fields 1, 2
 * and 3 inside an object header. CREATOR is a SafeParcelItemCreator built with 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelItem extends SafeParcelableBase {
    public static final Parcelable.Creator<SafeParcelItem> CREATOR = new SafeParcelItemCreator(9);
    public final int flags;
    public final String name;
    public final int versionCode;

    public SafeParcelItem(String name, int versionCode, int flags) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // The value returned here must go to finishObjectHeader after the last field is written.
        // Fields are written in ascending order 1, 2, 3.
        int numElements = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4); // versionCode
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeFieldHeader(parcel, 2, 4); // flags
        parcel.writeInt(this.flags);
        ParcelWriter.writeStringField(parcel, 3, this.name); // name
        ParcelWriter.finishObjectHeader(parcel, numElements);
    }
}
