/*
 * Builds the value for one slot, chosen by the integer given at construction: each call to a()
 * switches on switchId and returns that slot's object. The slots are a random integer, the
 * share-link scheme table, a dispatcher, a disk cache, a Gson set up for config types, observable
 * state holders with start values, named MMKV stores, a coroutine scope, a view-model factory,
 * coil network strategies and an HTTP call factory. Nothing is cached in this class, so slots
 * built with new give a fresh object on every call to a().
 */
package unnamed;

import coil3.disk.DiskCache;
import coil3.network.CacheStrategy;
import coil3.network.ConcurrentRequestStrategy;

import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.ui.MainActivity;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ServiceFactory2 implements Function0 {
    /**
     * Decides which value a() builds and never changes after construction; any id outside 0 to 28
     * reaches the default OkHttp branch.
     */
    public final int switchId;

    public ServiceFactory2(int i) {
        this.switchId = i;
    }

    public ServiceFactory2(FactoryOwner owner, int i) {
        this.switchId = i;
    }

    @Override
    public final Object a() {
        int id = this.switchId;
        Object obj = null;
        switch (id) {
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts this to
                // 65536 to 2147483647, so the result is never below 65536 and the sum never
                // overflows past Integer.MAX_VALUE.
                obj = RandomUtils.DEFAULT.asJavaRandom().nextInt(2147418112) + 65536;
                break;
            // Several prefixes share one parser: socks, socks4 and socks5 all use SocksParser,
            // pingtunnel and ping use PingTunnelParser, and hysteria2 and hy2 use
            // Hysteria2UrlParser, so every alias reaches the same parse method.
            case 1:
                // Share-link scheme prefixes mapped to their profile parsers
                obj = kotlin.collections.a.M(new ClassPathEntry[]{new ClassPathEntry("vmess://", new ShareLinkParser(1, VmessParser.INSTANCE, VmessParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 8)), new ClassPathEntry("ss://", new ShareLinkParser(1, ShadowsocksParser.INSTANCE, ShadowsocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 9)), new ClassPathEntry("socks://", new ShareLinkParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 10)), new ClassPathEntry("socks4://", new ShareLinkParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 11)), new ClassPathEntry("socks5://", new ShareLinkParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 12)), new ClassPathEntry("trojan://", new ShareLinkParser(1, TrojanParser.INSTANCE, TrojanParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 13)), new ClassPathEntry("vless://", new ShareLinkParser(1, VlessParser.INSTANCE, VlessParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 14)), new ClassPathEntry("wireguard://", new ShareLinkParser(1, WireGuardParser.INSTANCE, WireGuardParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 15)), new ClassPathEntry("hysteria2://", new ShareLinkParser(1, Hysteria2UrlParser.INSTANCE, Hysteria2UrlParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 16)), new ClassPathEntry("masque://", new ShareLinkParser(1, MasqueParser.INSTANCE, MasqueParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 0)), new ClassPathEntry("ssh://", new ShareLinkParser(1, SshParser.INSTANCE, SshParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 1)), new ClassPathEntry("chain://", new ShareLinkParser(1, ChainParser.INSTANCE, ChainParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 2)), new ClassPathEntry("dnstt://", new ShareLinkParser(1, DnsttParser.INSTANCE, DnsttParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 3)), new ClassPathEntry("masterdns://", new ShareLinkParser(1, MasterDnsHandler.INSTANCE, MasterDnsHandler.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 4)), new ClassPathEntry("pingtunnel://", new ShareLinkParser(1, PingTunnelParser.INSTANCE, PingTunnelParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 5)), new ClassPathEntry("ping://", new ShareLinkParser(1, PingTunnelParser.INSTANCE, PingTunnelParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 6)), new ClassPathEntry("hy2://", new ShareLinkParser(1, Hysteria2UrlParser.INSTANCE, Hysteria2UrlParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 7))});
                break;
            case 2:
                DispatcherHolder dispatcherHolder = DispatcherProvider.DEFAULT;
                obj = DispatcherSource.INSTANCE.dispatcher;
                break;
            case 3:
                // The cast assumes DiskCacheHolder.cache yields a coil3 DiskCache from getValue().
                obj = (DiskCache) DiskCacheHolder.cache.getValue();
                break;
            // Slots 4, 5 and 7 return the shared UnitResult.INSTANCE, so callers get no data from
            // them.
            case 4:
                obj = UnitResult.INSTANCE;
                break;
            case 5:
                obj = UnitResult.INSTANCE;
                break;
            case 6:
                // With pretty printing the output is indented, and with HTML escaping off,
                // characters such as < and = stay literal. The adapter is bound to the exact type
                // captured by ConfigTypeToken, so it only applies to values of that type.
                obj = (new GsonBuilder()).setPrettyPrinting().disableHtmlEscaping().registerTypeAdapter(new ConfigTypeToken().getType(), new ConfigTypeAdapter()).create();
                break;
            case 7:
                boolean activityInitialized = MainActivity.initialized;
                obj = UnitResult.INSTANCE;
                break;
            // Each state slot gets a new ObservableValue with its own start value: false,
            // DISCONNECTED, none for the no-argument ones, or -1L for slots 12 and 13.
            case 8:
                obj = new ObservableValue(Boolean.FALSE);
                break;
            case 9:
                obj = new ObservableValue(ConnectionState.DISCONNECTED);
                break;
            case 10:
                obj = new ObservableValue();
                break;
            case 11:
                obj = new ObservableValue();
                break;
            case 12:
                obj = new ObservableValue(-1L);
                break;
            case 13:
                obj = new ObservableValue(-1L);
                break;
            case 14:
                obj = new ObservableValue(new GeoIp(null, null, null, null, 15, null));
                break;
            case 15:
                dispatcherHolder = DispatcherProvider.DEFAULT;
                // Every call builds a new scope from ContextElements.DEFAULT.
                obj = ScopeFactory.create(ContextElements.DEFAULT);
                break;
            case 16:
                // Slots 16 to 24 differ only in the name passed to MMKV.n, so changing a name
                // changes which store that slot returns.
                obj = MMKV.n("MAIN");
                break;
            case 17:
                obj = MMKV.n("PROFILE_FULL_CONFIG");
                break;
            case 18:
                obj = MMKV.n("SERVER_RAW");
                break;
            case 19:
                obj = MMKV.n("SERVER_AFF");
                break;
            case 20:
                obj = MMKV.n("SUB");
                break;
            case 21:
                obj = MMKV.n("ASSET");
                break;
            case 22:
                obj = MMKV.n("SETTING");
                break;
            case 23:
                obj = MMKV.n("BOX_USER");
                break;
            case 24:
                obj = MMKV.n("SERVER_PING");
                break;
            case 25:
                obj = new SessionState();
                break;
            case 26:
                // The factory's single registration maps the AppViewModel class to
                // IndexedInitializer(23) before build() is called.
                MultiFactory factory = new MultiFactory(4, (byte) 0);
                IndexedInitializer initializer = new IndexedInitializer(23);
                factory.add(KClassRegistry.INSTANCE.classOf(AppViewModel.class), initializer);
                obj = factory.build();
                break;
            case 27:
                // Slots 27 and 28 return shared constants from coil3.network rather than new
                // objects.
                obj = CacheStrategy.a_2;
                break;
            case 28:
                obj = ConcurrentRequestStrategy.a;
                break;
            default:
                // Every unlisted id, including negatives and 29 or more, makes a new OkHttpClient
                // for each call and wraps it in OkHttpCallFactory.
                OkHttpClient client = new OkHttpClient();
                obj = new OkHttpCallFactory(client);
                break;
        }

        return obj;
    }
}
