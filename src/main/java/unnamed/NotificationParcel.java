/*
 * Carries a keyed notification payload across a Parcel: the constructor reads fields back in
 * exactly the order writeToParcel writes them.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationParcel implements Parcelable {
    public final String key;
    public final NotificationPayload payload;

    public NotificationParcel(Parcel parcel) {
        super();
        this.key = parcel.readString();
        int id = parcel.readInt();
        int versionCode = parcel.readInt();
        // Uses this class's loader so the Notification class can be resolved when unparceling.
        Notification notification = (Notification)parcel.readParcelable(NotificationParcel.class.getClassLoader());
        this.payload = new NotificationPayload(id, versionCode, notification);
    }

    @Override
    public int describeContents() {
        // Zero: no special objects such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeInt(this.payload.id);
        dest.writeInt(this.payload.versionCode);
        dest.writeParcelable(this.payload.notification, flags);
    }

    public static final Parcelable.Creator<NotificationParcel> CREATOR = new ParcelCreatorFactory(26);
}
