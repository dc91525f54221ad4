package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The addresses of well-known DNS services, written into the config's hosts map so their names
 * resolve without a query, and the outbound tags every config has.
 */
public final class DnsServerAddresses {
    public static final Set<String> RESERVED_TAGS = Set.of("proxy", "direct", "block");
    public static final List<String> OUTBOUND_TAGS = Arrays.asList("proxy", "direct", "block");

    public static final List<String> ALIDNS = Arrays.asList("223.5.5.5", "223.6.6.6", "2400:3200::1", "2400:3200:baba::1");
    public static final List<String> CISCO = Arrays.asList("146.112.41.2", "2620:119:fc::2");
    public static final List<String> UMBRELLA = Arrays.asList("208.67.220.220", "208.67.222.222", "2620:119:35::35", "2620:119:53::53");
    public static final List<String> CLOUDFLARE_ONE = Arrays.asList("1.1.1.1", "1.0.0.1", "2606:4700:4700::1111", "2606:4700:4700::1001");
    public static final List<String> CLOUDFLARE_DOT = CLOUDFLARE_ONE;
    public static final List<String> CLOUDFLARE_DNS = Arrays.asList("104.16.132.229", "104.16.133.229", "2606:4700::6810:84e5", "2606:4700::6810:85e5");
    public static final List<String> CLOUDFLARE_DNS_HOST = Arrays.asList("104.16.248.249", "104.16.249.249", "2606:4700::6810:f8f9", "2606:4700::6810:f9f9");
    public static final List<String> CLOUDFLARE_CLIENT = Arrays.asList("162.159.192.1", "2606:4700:d0::a29f:c001");
    public static final List<String> DOH_PUB = Arrays.asList("1.12.12.12", "120.53.53.53");
    public static final List<String> DOT_PUB = DOH_PUB;
    public static final List<String> DNS_SB = Arrays.asList("185.222.222.222", "45.11.45.11", "2a09::", "2a11::");
    public static final List<String> GOOGLE = Arrays.asList("8.8.8.8", "8.8.4.4", "2001:4860:4860::8888", "2001:4860:4860::8844");
    public static final List<String> QUAD9 = Arrays.asList("9.9.9.9", "149.112.112.112", "2620:fe::fe", "2620:fe::9");
    public static final List<String> YANDEX = Arrays.asList("77.88.8.8", "77.88.8.1", "2a02:6b8::feed:0ff", "2a02:6b8:0:1::feed:0ff");

    private DnsServerAddresses() {
    }
}
