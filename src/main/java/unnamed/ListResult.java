/*
 * Holds a list of items and an optional message as a parcelable Result whose status depends only
 * on whether the message is set, and writes both into a parcel as fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class ListResult extends i1 implements Result {
    public static final Parcelable.Creator<ListResult> CREATOR = new fw1(22);
    public final List items;
    public final String message;

    /**
     * The message comes first here, unlike the field and parcel order, and the list is stored as
     * given.
     */
    public ListResult(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.message = str;
    }

    @Override
    public final Status getStatus() {
        return this.message != null ? Status.s0 : Status.u0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call once both fields are written.
        int start = gu3.X(parcel, 20293);
        gu3.K(parcel, 1, this.items);
        gu3.I(parcel, 2, this.message);
        gu3.a0(parcel, start);
    }
}
