package unnamed;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;

/** Resolves a host name through the system resolver. */
public final class HostResolver {
    private HostResolver() {
    }

    /** The host's addresses, IPv6 ones first when preferIpv6 (IPv4 first otherwise); empty when it does not resolve. */
    public static ArrayList<String> resolve(String host, boolean preferIpv6) {
        ArrayList<String> v4 = new ArrayList<>();
        ArrayList<String> v6 = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        ArrayList<String> result = new ArrayList<>(preferIpv6 ? v6 : v4);
        result.addAll(preferIpv6 ? v4 : v6);
        return result;
    }
}
