/*
 * Serves as the Parcelable creator for eleven saved-state types, picked by an int fixed at
 * construction. Kind 0 yields the empty state, kinds 1 to 9 yield ParcelState1 to ParcelState9,
 * and any other value yields ParcelState10. Both createFromParcel forms follow this mapping, and
 * the one-argument form passes a null class loader. newArray builds an array of the same type, so
 * a creator instance reads and allocates only one class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        SavedState state;
        switch (this.kind) {
            case 0:
                // Kind 0 accepts a parcel only when its first parcelable is null, then returns the
                // shared EMPTY instance instead of a new object. A non-null super state goes to
                // Errors.fail, and null is returned if that call returns.
                if (parcel.readParcelable(classLoader) != null) {
                    Errors.fail("superState must be null");
                    state = null;
                } else {
                    state = EmptyParcelState.EMPTY;
                }
                return state;
            case 1:
                // The class loader is passed on so the state can resolve any parcelables nested
                // inside it.
                return new ParcelState1(parcel, classLoader);
            case 2:
                return new ParcelState2(parcel, classLoader);
            case 3:
                return new ParcelState3(parcel, classLoader);
            case 4:
                return new ParcelState4(parcel, classLoader);
            case 5:
                return new ParcelState5(parcel, classLoader);
            case 6:
                return new ParcelState6(parcel, classLoader);
            case 7:
                return new ParcelState7(parcel, classLoader);
            case 8:
                return new ParcelState8(parcel, classLoader);
            case 9:
                return new ParcelState9(parcel, classLoader);
            default:
                // Every kind outside 0 to 9, including negative values, ends up here.
                return new ParcelState10(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array's element type follows the same kind mapping as createFromParcel, so arrays
        // hold the class this creator produces.
        switch (this.kind) {
            case 0:
                return new EmptyParcelState[i];
            case 1:
                return new ParcelState1[i];
            case 2:
                return new ParcelState2[i];
            case 3:
                return new ParcelState3[i];
            case 4:
                return new ParcelState4[i];
            case 5:
                return new ParcelState5[i];
            case 6:
                return new ParcelState6[i];
            case 7:
                return new ParcelState7[i];
            case 8:
                return new ParcelState8[i];
            case 9:
                return new ParcelState9[i];
            default:
                return new ParcelState10[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        SavedState state = null;
        switch (i) {
            case 0:
                // With a null loader, readParcelable uses the default class loader.
                if (parcel.readParcelable(null) != null) {
                    Errors.fail("superState must be null");
                    // state is still null here, so a failure reported through Errors.fail yields
                    // null.
                    return state;
                }
                return EmptyParcelState.EMPTY;
            case 1:
                return new ParcelState1(parcel, null);
            case 2:
                return new ParcelState2(parcel, null);
            case 3:
                return new ParcelState3(parcel, null);
            case 4:
                return new ParcelState4(parcel, null);
            case 5:
                return new ParcelState5(parcel, null);
            case 6:
                return new ParcelState6(parcel, null);
            case 7:
                return new ParcelState7(parcel, null);
            case 8:
                return new ParcelState8(parcel, null);
            case 9:
                return new ParcelState9(parcel, null);
            default:
                return new ParcelState10(parcel, null);
        }
    }
}
