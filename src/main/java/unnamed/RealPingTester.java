package unnamed;

import dev.pribevia.v2box.dto.ConfigResult;
import dev.pribevia.v2box.dto.CoreConfigContext;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.V2rayConfigKt;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.service.CoreTestService;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import libv2ray.Libv2ray;

import org.json.JSONException;

/**
 * Holds a fixed thread pool and a coroutine scope for delay tests over the given profiles, plus
 * two counters that both start at zero.
 */
public final class RealPingTester {
    public final CoreTestService coreTestService;
    public final List profiles;
    public final PingListener listener;
    public final PingDispatcher dispatcher;
    public final ExecutorDispatcher executor;
    public final PingScope scope;
    public final AtomicInteger completedCount;
    public final AtomicInteger runningCount;

    public RealPingTester(CoreTestService coreTestService, List profiles, PingListener listener) {
        this.coreTestService = coreTestService;
        this.profiles = profiles;
        this.listener = listener;
        dispatcher = DefaultDispatchers.get();
        // A missing or non-numeric concurrency preference falls back to 16 threads.
        String concurrency = SettingsManager.settings().getString("pref_real_ping_concurrency");
        Integer parsed;
        int threadCount;
        if (concurrency != null && (parsed = StringReplacer.toIntOrNull(concurrency)) != null) {
            threadCount = parsed;
        } else {
            threadCount = 16;
        }
        // The thread count is bounded to 1..128 by coerceIn, so "0" gives a pool of 1 and "500"
        // gives a pool of 128.
        ExecutorService service = Executors.newFixedThreadPool(Logger3.coerceIn(threadCount, 1, 128));
        executor = new ExecutorDispatcher(service);
        // The scope runs on the pool-backed dispatcher and is named "RealPingBatchWorker".
        scope = CoroutineUtils.createScope(kotlin.coroutines.e.c(dispatcher, executor).i(new NamedContext("RealPingBatchWorker")));
        completedCount = new AtomicInteger(0);
        runningCount = new AtomicInteger(0);
    }

    /**
     * Returns the measured delay, or -1 when the profile cannot be decoded, no context is created,
     * or the config build fails.
     */
    public static final long measureDelay(RealPingTester tester, String guid) throws JSONException {
        ProfileItem item = SettingsManager.decodeProfile(guid);
        if (item != null) {
            String endpoint = SettingsManager.settings().getStringOrDefault("speed_test_endpoint", "google");
            // The endpoint is only used as a key into the SSH URL table. A full URL there matches
            // no key, so SSH tests then use the google URL.
            if (endpoint == null) {
                endpoint = "https://www.gstatic.com/generate_204";
            }
            // The timeout setting, with 5 as the default argument, is passed only to the SSH
            // measurement.
            int timeout = SettingsManager.settings().getInt(5, "speed_test_timeout");
            List<V2rayConfig.OutboundBean.OutSettingsBean.ServersBean> sshConfig = item.getSSHConfig();
            V2rayConfig.OutboundBean.OutSettingsBean.ServersBean server;
            if (sshConfig != null) {
                server = (V2rayConfig.OutboundBean.OutSettingsBean.ServersBean) CollectionUtils.firstOrNull(sshConfig);
            } else {
                server = null;
            }
            // SSH profiles are measured directly through libv2ray
            if (server != null) {
                kotlin.text.a pattern = PortUtils.pattern;
                String sshJson = V2rayConfigKt.toSSHConfigJson(server, "127.0.0.1:" + PortUtils.format(NetUtils.findFreePort(0)), "", "");
                KeyValuePair[] endpoints = {new KeyValuePair("google", "https://www.google.com/generate_204"),
                        new KeyValuePair("cloudflare", "https://cp.cloudflare.com"), new KeyValuePair("baidu", "https://baidu.com")};
                // Maps endpoint names to URLs. An unknown name falls back to the google URL.
                HashMap map = new HashMap<>(kotlin.collections.a.K(3));
                kotlin.collections.a.M(map, endpoints);
                String url = (String) map.get(endpoint);
                return Libv2ray.measureSshDelay(sshJson, timeout, url != null ? url : "https://www.google.com/generate_204");
            }
            CoreConfigContext context = CoreConfigs.createContext(tester.coreTestService, guid, null);
            if (context != null) {
                ConfigResult result = CoreConfigBuilder.build(context, guid, item);
                if (result.getStatus()) {
                    ProxyAuth auth = ProxyAuthFactory.create(item, result.getSocksPort());
                    AtomicBoolean running = DelayMeasurer.running;
                    String content = result.getContent();
                    String testUrl = SettingsManager.settings().getString("pref_delay_test_url");
                    // Non-SSH tests read a separate preference, with the gstatic URL as the
                    // default.
                    String url = testUrl == null ? "https://www.gstatic.com/generate_204" : testUrl;
                    String address = auth.address;
                    String username = auth.username;
                    String password = auth.password;
                    // The timeout is 30 when the proxy auth has a non-empty password, otherwise 5.
                    return DelayMeasurer.measure(content, url, password.length() > 0 ? 30L : 5L, address, username, password);
                }
            }
        }
        return -1L;
    }
}
