package unnamed;

import dev.pribevia.v2box.dto.entities.ProfileItem;

import java.util.regex.Pattern;

/** Checks of server addresses. */
public final class AddressUtils {
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9A-Fa-f:.]+$");
    private static final Pattern HOST = Pattern.compile("^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)*[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$");

    private AddressUtils() {
    }

    /** A fresh id for a new stored entry. */
    public static String generateGuid() {
        return UuidUtils.newUuid();
    }

    /** Whether the text is an http(s) URL with a host. */
    public static boolean isValidUrl(String url) {
        return NetworkUtils.isValidWebUrl(url);
    }

    /**
     * Whether the text is an IPv4 or IPv6 address (brackets allowed) or a host name; null and ""
     * are not.
     */
    public static boolean isValidAddress(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        String value = address.startsWith("[") && address.endsWith("]") ? address.substring(1, address.length() - 1) : address;
        if (value.contains(":")) {
            return IPV6.matcher(value).matches() && value.indexOf(':') != value.lastIndexOf(':');
        }
        return IPV4.matcher(value).matches() || (!value.matches("^[0-9.]+$") && HOST.matcher(value).matches());
    }

    /** Whether the server has a valid address and a port from 1 to 65535. */
    public static boolean isValidServer(ProfileItem profile) {
        Integer port = kotlin.text.StringsKt.toIntOrNull(profile.getServerPort() == null ? "" : profile.getServerPort());
        return isValidAddress(profile.getServer()) && port != null && port >= 1 && port <= 65535;
    }
}
