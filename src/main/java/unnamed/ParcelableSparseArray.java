/*
 * A SparseArray whose values are Parcelables and which writes itself to a Parcel as a count, a key
 * array and a value array. The parcel constructor reads the same three items in the same order and
 * puts the keys and values back pair by pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
    public static final Creator<ParcelableSparseArray> CREATOR = new ParcelCreator(6);

    public ParcelableSparseArray() {
    }

    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        Parcelable[] values;
        // The count is read first because readIntArray needs an array whose length matches the one
        // that was written.
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        values = parcel.readParcelableArray(classLoader);
        // Keys and values are matched by index, so this relies on the writer putting both arrays
        // in the same order.
        for (int i = 0; i < readInt; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keyAt(index);
            // A stored value that is not Parcelable makes this cast throw ClassCastException
            // before anything is written.
            values[index] = (Parcelable) valueAt(index);
        }
        // Count, keys, values: this order must match the reads in the parcel constructor.
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
