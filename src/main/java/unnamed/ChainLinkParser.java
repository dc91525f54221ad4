/*
 * Turns a chain link into a CHAIN profile: the scheme is stripped, the rest is Base64-decoded into
 * JSON, and each link in its "chain" array goes to the parser whose scheme prefix matches. Parsed
 * hops are wrapped in ServersCache entries in array order, and a nested chain link recurses back
 * into parseChain. The resulting profile takes its remark from the JSON, a fixed port and the
 * first hop's server.
 */
package unnamed;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChainLinkParser {
    public static final ChainLinkParser instance = new ChainLinkParser();

    public static ProfileItem parseChain(String str) throws Exception {
        ProfileItem item = ProfileItem.Companion.create(ConfigType.CHAIN);
        // replace drops every occurrence of the scheme text, not only a leading one.
        String encoded = str.replace("chain://", "");
        String decoded = NetworkUtils.decodeBase64(encoded);
        JSONObject json = new JSONObject(decoded);
        String remark = json.optString("remark");
        item.setRemarks(remark);
        JSONArray chainArray = json.optJSONArray("chain");
        ArrayList<ServersCache> servers = new ArrayList<>();
        if (chainArray != null) {
            // For an empty array lastIndex is -1, so no hop is read and the chain list stays
            // empty; with three links, i runs 0, 1, 2 and stops after 2.
            int lastIndex = chainArray.length() - 1;
            if (lastIndex >= 0) {
                for (int i = 0; i < lastIndex + 1; i++) {
                    String link = chainArray.get(i).toString();
                    // Links with no recognised prefix give null and are skipped; both hysteria2
                    // and hy2 go to the same parser.
                    ProfileItem profile = link.startsWith("vmess://") ? VmessParser.INSTANCE.parse(link) : link.startsWith("ss://") ? ShadowsocksParser.INSTANCE.parse(link) : link.startsWith("socks://") ? SocksParser.INSTANCE.parse(link) : link.startsWith("trojan://") ? TrojanParser.INSTANCE.parse(link) : link.startsWith("vless://") ? VlessParser.INSTANCE.parse(link) : link.startsWith("wireguard://") ? WireGuardParser.INSTANCE.parse(link) : (link.startsWith("hysteria2://") || link.startsWith("hy2://")) ? Hysteria2UrlParser.INSTANCE.parse(link) : link.startsWith("ssh://") ? SshParser.INSTANCE.parse(link) : link.startsWith("pingtunnel://") ? PingTunnelParser.INSTANCE.parse(link) : link.startsWith("chain://") ? parseChain(link) : null;
                    if (profile != null) {
                        servers.add(new ServersCache("", profile));
                    }
                    if (i == lastIndex) {
                        break;
                    }
                }
            }
        }
        item.setChains(servers);
        item.setServerPort("443");
        List<ServersCache> chains = item.getChains();
        String server = null;
        if (chains != null) {
            // Server comes from the first entry and stays null when no entry or
            // profile exists.
            ServersCache cache = kotlin.collections.CollectionsKt.firstOrNull(chains);
            if (cache != null) {
                ProfileItem cachedProfile = cache.getProfile();
                if (cachedProfile != null) {
                    server = cachedProfile.getServer();
                }
            }
        }
        item.setServer(server);
        return item;
    }
}
