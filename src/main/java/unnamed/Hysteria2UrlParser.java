package unnamed;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.dto.entities.ProfileItem;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public final class Hysteria2UrlParser extends ProfileParserBase {
    public static final Hysteria2UrlParser INSTANCE = new Hysteria2UrlParser();

    public final ProfileItem parse(String str) throws IOException, URISyntaxException {
        str.getClass();
        MMKV mmkv = AppPrefs.getMmkv();
        boolean allowInsecure = mmkv.decodeBool("pref_allow_insecure", false);
        ProfileItem profileItemCreate = ProfileItem.Companion.create(ConfigType.HYSTERIA2);
        // A malformed link throws URISyntaxException here.
        URI uri = new URI(NetworkUtils.escapeUrlChars(str));
        String fragment = uri.getFragment();
        if (fragment == null) {
            fragment = "";
        }
        // A missing or empty fragment yields the remarks "none".
        String strUrlDecode = NetworkUtils.urlDecode(fragment);
        if (strUrlDecode.length() == 0) {
            strUrlDecode = "none";
        }
        profileItemCreate.setRemarks(strUrlDecode);
        profileItemCreate.setServer(UriUtils.getHost(uri));
        // getPort returns -1 when the link has no port, so 443 is used.
        profileItemCreate.setServerPort(String.valueOf(uri.getPort() == -1 ? 443 : uri.getPort()));
        profileItemCreate.setPassword(uri.getUserInfo());
        // Set up front so a link without a query still gets them.
        profileItemCreate.setSecurity("tls");
        profileItemCreate.setNetwork("hysteria");
        String rawQuery = uri.getRawQuery();
        // All later fields come only from the query; with none, the defaults above stay.
        if (rawQuery != null && rawQuery.length() != 0) {
            HashMap mapParseQuery = ProfileParserBase.parseQuery(uri);
            ProfileParserBase.applyOptions(profileItemCreate, mapParseQuery, allowInsecure);
            String str2 = (String) mapParseQuery.get("security");
            if (str2 == null) {
                str2 = "tls";
            }
            // A security key in the query overrides the default; without one it falls back to tls
            // again.
            profileItemCreate.setSecurity(str2);
            profileItemCreate.setObfsPassword((String) mapParseQuery.get("obfs-password"));
            String str3 = (String) mapParseQuery.get("obfs");
            if (str3 != null && str3.equalsIgnoreCase("none")) {
                str3 = null;
            }
            profileItemCreate.setObfs(str3);
            profileItemCreate.setMinPacketSize((String) mapParseQuery.get("minPacketSize"));
            profileItemCreate.setMaxPacketSize((String) mapParseQuery.get("maxPacketSize"));
            // Only for gecko obfs: empty packet sizes default to 512 and 1200, while values from
            // the query are kept.
            if (profileItemCreate.isGeckoObfs()) {
                String minPacketSize = profileItemCreate.getMinPacketSize();
                if (minPacketSize == null || minPacketSize.length() == 0) {
                    profileItemCreate.setMinPacketSize("512");
                }
                String maxPacketSize = profileItemCreate.getMaxPacketSize();
                if (maxPacketSize == null || maxPacketSize.length() == 0) {
                    profileItemCreate.setMaxPacketSize("1200");
                }
            }
            // Whitespace is stripped and colons become dashes, so " 20000:30000 " becomes
            // "20000-30000"; an empty result is stored as null.
            String strReplace = (String) mapParseQuery.get("mport");
            if (strReplace != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < strReplace.length(); i++) {
                    char ch = strReplace.charAt(i);
                    if (!Character.isWhitespace(ch)) {
                        sb.append(ch);
                    }
                }
                strReplace = sb.toString().replace(':', '-');
                strReplace.getClass();
                if (strReplace.length() == 0) {
                    strReplace = null;
                }
            }
            profileItemCreate.setPortHopping(strReplace);
            // The hop interval is read only when a port range was set.
            if (UriUtils.isNotEmpty(profileItemCreate.getPortHopping())) {
                profileItemCreate.setPortHoppingInterval((String) mapParseQuery.get("mportHopInt"));
            }
            // pinSHA256 wins; without it the profile's pinned CA value is reused as the pin.
            String str4 = (String) mapParseQuery.get("pinSHA256");
            if (str4 == null) {
                str4 = profileItemCreate.getPinnedCA256();
            }
            profileItemCreate.setHysteria2Pin(str4);
            profileItemCreate.setDeviceID((String) mapParseQuery.get("deviceID"));
        }
        return profileItemCreate;
    }
}
