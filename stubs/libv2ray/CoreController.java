// Stand-in for the libv2ray proxy core, which is not served: holds one checked config, moves no traffic.
package libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CoreController {
    private final CoreCallbackHandler handler;
    private JSONObject config;
    private boolean running;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    // Throws when the config is not a JSON object; a second start while running is ignored
    public void startLoop(String configJson) throws Exception {
        JSONObject parsed = new JSONObject(configJson);
        synchronized (this) {
            if (running) {
                return;
            }
            config = parsed;
            running = true;
        }
        handler.startup();
    }

    public void stopLoop() {
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            config = null;
        }
        handler.shutdown();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    // "tag,uplink,0;tag,downlink,0" for each outbound tag: the stand-in carries no traffic
    public synchronized String queryAllOutboundTrafficStats() {
        StringBuilder stats = new StringBuilder();
        JSONArray outbounds = config != null ? config.optJSONArray("outbounds") : null;
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.optJSONObject(i);
            String tag = outbound != null ? outbound.optString("tag") : "";
            if (!tag.isEmpty()) {
                stats.append(tag).append(",uplink,0;").append(tag).append(",downlink,0;");
            }
        }
        return stats.toString();
    }

    // The stand-in has no ICMP (pingtunnel) client, so a tunnel never starts: -1
    public long runPingerTunnel(String configJson, String timeout, String key) {
        return -1L;
    }
}
