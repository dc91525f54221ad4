/*
 * Saved state that writes one nested Parcelable after the base class's data and reads it back in
 * the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new CreatorFactory(7);
    public Parcelable parcelable;

    public ParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // When no class loader is supplied, the loader of androidx.recyclerview.widget.g is used
        // to read the nested object.
        this.parcelable = parcel.readParcelable(classLoader == null ? androidx.recyclerview.widget.g.class.getClassLoader() : classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.parcelable, 0);
    }
}
