/*
 * Measures real-ping delay for saved profiles, using a coroutine scope that runs on a fixed thread
 * pool sized by a preference. measureDelay loads the profile for a guid. It either probes an SSH
 * server directly through libv2ray, or builds a speed-test core config and probes through a target
 * derived from that config's SOCKS port. A result of -1 means the profile, the config context or a
 * working config could not be obtained.
 */
package unnamed;

import dev.pribevia.v2box.dto.ConfigResult;
import dev.pribevia.v2box.dto.CoreConfigContext;
import dev.pribevia.v2box.dto.RealPingEvent;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.V2rayConfigKt;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.service.CoreTestService;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import libv2ray.Libv2ray;

import org.json.JSONException;

public final class RealPingTester {
    public final CoreTestService coreTestService;
    public final List profiles;
    public final Function1<RealPingEvent, Unit> listener;
    public final CoroutineDispatcher dispatcher;
    public final ExecutorCoroutineDispatcher executor;
    public final CoroutineScope scope;
    public final AtomicInteger completedCount;
    public final AtomicInteger runningCount;

    public RealPingTester(CoreTestService coreTestService, List profiles, Function1<RealPingEvent, Unit> listener) {
        this.coreTestService = coreTestService;
        this.profiles = profiles;
        this.listener = listener;
        dispatcher = Dispatchers.getDefault();
        String concurrency = AppPrefs.mmkv().getString("pref_real_ping_concurrency");
        Integer parsed;
        int threadCount;
        // A missing or non-numeric preference falls back to 16 threads.
        if (concurrency != null && (parsed = StringsKt.toIntOrNull(concurrency)) != null) {
            threadCount = parsed;
        } else {
            threadCount = 16;
        }
        // The count is clamped to 1..128, so "200" gives 128 and "0" gives 1.
        ExecutorService service = Executors.newFixedThreadPool(RangesKt.coerceIn(threadCount, 1, 128));
        executor = ExecutorsKt.from(service);
        // Adding the executor after the default dispatcher replaces it in the context, so work
        // launched in this scope runs on the fixed pool.
        scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(executor).plus(new CoroutineName("RealPingBatchWorker")));
        completedCount = new AtomicInteger(0);
        runningCount = new AtomicInteger(0);
    }

    /**
     * Static, with the tester passed in explicitly; only the tester's CoreTestService is used.
     */
    public static final long measureDelay(RealPingTester tester, String guid) throws JSONException {
        ProfileItem item = AppPrefs.getProfile(guid);
        if (item != null) {
            // The stored value is an endpoint key, not a URL; the null fallback is a full URL,
            // which no key below matches.
            String endpoint = AppPrefs.mmkv().getStringOrDefault("speed_test_endpoint", "google");
            if (endpoint == null) {
                endpoint = "https://www.gstatic.com/generate_204";
            }
            int timeout = AppPrefs.mmkv().getInt(5, "speed_test_timeout");
            List<V2rayConfig.OutboundBean.OutSettingsBean.ServersBean> sshConfig = item.getSSHConfig();
            V2rayConfig.OutboundBean.OutSettingsBean.ServersBean server;
            if (sshConfig != null) {
                // Only the first SSH server of the profile is used.
                server = CollectionsKt.firstOrNull(sshConfig);
            } else {
                server = null;
            }
            // SSH profiles are measured directly through libv2ray
            if (server != null) {
                // The SSH config listens on a loopback address, with the port taken from
                // findFreePort.
                String sshJson = V2rayConfigKt.toSSHConfigJson(server, "127.0.0.1:" + NetworkUtils.findFreePort(java.util.Collections.singletonList(0)), "", "");
                Pair[] endpoints = {new Pair<>("google", "https://www.google.com/generate_204"),
                        new Pair<>("cloudflare", "https://cp.cloudflare.com"), new Pair<>("baidu", "https://baidu.com")};
                HashMap map = MapsKt.hashMapOf(endpoints);
                // Unknown keys, including a stored URL, fall back to the default key's URL.
                String url = (String) map.get(endpoint);
                return Libv2ray.measureSshDelay(sshJson, timeout, url != null ? url : "https://www.google.com/generate_204");
            }
            // A null context, or a config whose status is false, drops through to -1.
            CoreConfigContext context = CoreConfigContextFactory.create(tester.coreTestService, guid, null);
            if (context != null) {
                ConfigResult result = V2rayConfigBuilder.getSpeedtestConfig(context, guid, item);
                if (result.getStatus()) {
                    Triple<String, String, String> auth = DelayTestSupport.buildTarget(item, result.getSocksPort());
                    String content = result.getContent();
                    String testUrl = AppPrefs.mmkv().getString("pref_delay_test_url");
                    // A custom delay-test URL from preferences wins; otherwise a built-in URL is
                    // used.
                    String url = testUrl == null ? "https://www.gstatic.com/generate_204" : testUrl;
                    String address = auth.getFirst();
                    String username = auth.getSecond();
                    String password = auth.getThird();
                    // The timeout argument is 30 when the profile has a non-empty password and 5
                    // otherwise.
                    return AppInitializer.measureDelay(content, url, password.length() > 0 ? 30L : 5L, address, username, password);
                }
            }
        }
        return -1L;
    }
}
