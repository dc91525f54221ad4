package unnamed;

import java.util.UUID;

public final class UuidUtils {
    /** A fresh random id for a new stored record. */
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    /** A fresh random id (an exported server without one gets it). */
    public static String randomUuid() {
        return newUuid();
    }
}
