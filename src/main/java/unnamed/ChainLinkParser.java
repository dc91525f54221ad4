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

    public static ProfileItem parseChain(String str) throws URISyntaxException, JSONException {
        ProfileItem item = ProfileItem.Companion.create(ConfigType.CHAIN);
        String encoded = StringNumberUtils.replace(str, "chain://", "");
        String decoded = ContentUtils.decode(encoded);
        JSONObject json = new JSONObject(decoded);
        String remark = json.optString("remark");
        item.setRemarks(remark);
        JSONArray chainArray = json.optJSONArray("chain");
        ArrayList<ServersCache> servers = new ArrayList<>();
        // A missing "chain" array leaves the profile with an empty chain list.
        if (chainArray != null) {
            int lastIndex = chainArray.length() - 1;
            if (lastIndex >= 0) {
                // Visits every element from 0 through lastIndex; the break at lastIndex ends on
                // the last one.
                for (int i = 0; i < lastIndex + 1; i++) {
                    String link = chainArray.get(i).toString();
                    ProfileItem profile = StringNumberUtils.startsWith(link, "vmess://", false) ? VmessParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "ss://", false) ? ShadowsocksParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "socks://", false) ? SocksParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "trojan://", false) ? TrojanParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "vless://", false) ? VlessParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "wireguard://", false) ? WireGuardParser.instance.parseProfileItem(link) : (StringNumberUtils.startsWith(link, "hysteria2://", false) || StringNumberUtils.startsWith(link, "hy2://", false)) ? Hysteria2Parser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "ssh://", false) ? SshParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "pingtunnel://", false) ? ProfileUriParser.instance.parseProfileItem(link) : StringNumberUtils.startsWith(link, "chain://", false) ? parseChain(link) : null;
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
        // The port is always fixed to "443", whatever the chained links carry.
        item.setServerPort("443");
        List<ServersCache> chains = item.getChains();
        String server = null;
        if (chains != null) {
            // Server comes from the entry elementOrNull picks and stays null when no entry or
            // profile exists.
            ServersCache cache = (ServersCache) CollectionOpsKt.elementOrNull(chains);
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
