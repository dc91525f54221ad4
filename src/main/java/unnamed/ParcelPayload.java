/*
 * Holds two strings and two parcelable payloads and writes them into a Parcel as one headered
 * object whose fields are numbered 1 to 4; objects are created back from a Parcel through the
 * shared IndexedCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new IndexedCreator(21);
    public final PayloadPart firstPayload;
    public final PayloadExtra secondPayload;
    public final String firstText;
    public final String secondText;

    public ParcelPayload(String str, String str2, PayloadPart payload1, PayloadExtra payload2) {
        this.firstText = str;
        this.secondText = str2;
        this.firstPayload = payload1;
        this.secondPayload = payload2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here is handed to finishObjectHeader once all four fields
        // are written, so the header can be completed after the object's size is known.
        int headerPosition = UriUtils.beginObjectHeader(parcel, 20293);
        UriUtils.writeString(parcel, 1, this.firstText);
        UriUtils.writeString(parcel, 2, this.secondText);
        UriUtils.writeParcelable(parcel, 3, this.firstPayload, i);
        UriUtils.writeParcelable(parcel, 4, this.secondPayload, i);
        UriUtils.finishObjectHeader(parcel, headerPosition);
    }
}
