package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One setting of the MasterDNS config and the key names it may stand under (keys, tried in
 * order); jsonName and textName are the names a new entry gets in JSON and in "key = value" text.
 */
public enum ConfigKeyGroup {
    DOMAIN("domain"),
    KEY("key"),
    RESOLVERS("resolvers"),
    METHOD("method"),
    PROTOCOL("protocol"),
    PORT("listenPort");

    public final List<String> keys;
    public final String jsonName;
    public final String textName;

    ConfigKeyGroup(String name) {
        this.keys = Collections.singletonList(name);
        this.jsonName = name;
        this.textName = name;
    }
}
