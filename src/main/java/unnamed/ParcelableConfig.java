/*
 * Holds a configuration object, two flags, two int arrays and a count, and writes them into a
 * Parcel as one object with numbered fields 1 to 6; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new IndexedCreator(22);
    public final ConfigurationData config;
    public final boolean flagA;
    public final boolean flagB;
    public final int[] ids;
    public final int count;
    public final int[] extraIds;

    public ParcelableConfig(ConfigurationData config, boolean flagA, boolean flagB, int[] ids, int count, int[] extraIds) {
        this.config = config;
        this.flagA = flagA;
        this.flagB = flagB;
        this.ids = ids;
        this.count = count;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // pos marks where the object starts, so finishObjectHeader can close the object after all
        // fields are written.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.config, flags);
        // The flags and count are fixed 4-byte ints, so each is preceded by a header giving its
        // field number and size 4; flagA set to true is written as 1.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.flagA ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.flagB ? 1 : 0);
        ParcelWriter.writeIntArray(dest, 4, this.ids);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeIntArray(dest, 6, this.extraIds);
        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
