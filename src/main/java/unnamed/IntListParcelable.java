/*
 * Holds a list of integer codes and writes it to a Parcel as a single safe-parcel field; the
 * static CREATOR reads it back. of() maps each raw code through CodeMapper before storing it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new ParcelableCreatorFactory(18);
    public final List values;

    public IntListParcelable(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Keeps the input order, and no arguments give an empty list.
     */
    public static IntListParcelable of(int ... codes) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>(codes.length);
        for (int value : codes) {
            arrayList.add(Integer.valueOf(CodeMapper.map(value)));
        }
        return new IntListParcelable(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The list is written as field 1 between the header calls. finishObjectHeader must get the
        // position that beginObjectHeader returned.
        SafeParcelWriter.S(parcel, 1, this.values);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
