/*
 * Immutable pair of an optional byte array and an optional string, with field-wise equality,
 * hashing and toString. Either field may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class PlainValue {
    public final byte[] rawBytes;
    public final String rawValue;

    public PlainValue(String rawValue, byte[] rawBytes) {
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlainValue)) {
            return false;
        }
        PlainValue plainValue = (PlainValue) obj;
        if (!Intrinsics.areEqual(this.rawBytes, plainValue.rawBytes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawValue, plainValue.rawValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        // Null fields add 0 to the hash. For example, null rawBytes and rawValue "a", whose hash
        // is 97, give 0*31+97 = 97.
        int hashCode = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints "null" for a null array and the bracketed element list otherwise.
        return "Plain(rawBytes=" + Arrays.toString(this.rawBytes) + ", rawValue=" + this.rawValue + ")";
    }
}
