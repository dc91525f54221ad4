/*
 * Builds a ProfileItem of ConfigType.PING from a URI string: host gives the server, port (or "0")
 * the port, decoded fragment (or "none") the remarks, and query parameters type and password set
 * mode and password. An empty host yields null.
 */
package unnamed;

import dev.pribevia.v2box.dto.entities.ProfileItem;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public final class ProfileUriParser extends ProfileParserBase {
    public static final ProfileUriParser instance = new ProfileUriParser();

    public final ProfileItem parseProfileItem(String str) throws URISyntaxException {
        // A null input throws NullPointerException here, before any parsing; a string still
        // invalid after escaping makes the URI constructor throw URISyntaxException.
        str.getClass();
        ProfileItem profileItem = ProfileItem.Companion.create(ConfigType.PING);
        URI uri = new URI(NetworkUtils.escapeUrlChars(str));
        if (UriUtils.getHost(uri).length() == 0) {
            return null;
        }
        String fragment = uri.getFragment();
        if (fragment == null) {
            fragment = "";
        }
        String defaultName = NetworkUtils.urlDecode(fragment);
        if (defaultName.length() == 0) {
            defaultName = "none";
        }
        profileItem.setRemarks(defaultName);
        profileItem.setServer(UriUtils.getHost(uri));
        // getPort is -1 when no port is given, which is stored as "0"; host:1080 stores "1080".
        profileItem.setServerPort(uri.getPort() < 0 ? "0" : String.valueOf(uri.getPort()));
        String rawQuery = uri.getRawQuery();
        if (rawQuery == null || rawQuery.length() == 0) {
            profileItem.setMode("Socks5");
        } else {
            Map query = parseQuery(uri);
            String type = (String) query.get("type");
            if (type == null) {
                type = "Socks5";
            }
            profileItem.setMode(type);
            String password = (String) query.get("password");
            if (password == null) {
                password = "0";
            }
            profileItem.setPassword(password);
        }
        return profileItem;
    }
}
