/*
 * Builds a runtime exception whose message adds the parcel's current read position and total size.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(buildMessage(message, parcel));
    }

    private static String buildMessage(String message, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        // Capacity is the exact final length: 13 for " Parcel: pos=", 6 for " size=", plus the
        // digits. For example, "bad" at pos 8 with size 120 gives 3+13+1+6+3 = 26.
        StringBuilder sb = new StringBuilder(message.length() + 13 + String.valueOf(dataPosition).length() + 6 + String.valueOf(dataSize).length());
        sb.append(message);
        sb.append(" Parcel: pos=");
        sb.append(dataPosition);
        sb.append(" size=");
        sb.append(dataSize);
        return sb.toString();
    }
}
