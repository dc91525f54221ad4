/*
 * Parcelable view state that adds a position and an enabled flag after the superclass state. The
 * parcel constructor must read the fields in exactly the order writeToParcel writes them, after
 * the superclass part.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(10);
    public boolean enabled;
    public int position;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
        // The flag travels as an int, 1 for true and 0 for false; any nonzero value reads back as
        // true.
        this.enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Fresh state keeps the defaults, position 0 and enabled false, until they are assigned.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
