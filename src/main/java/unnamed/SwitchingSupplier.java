/*
 * A single Function0 whose invoke produces a different value depending on the index fixed at
 * construction. The values include a bounded random number, the URI-scheme parser table, a
 * main-looper Handler, a serializer, coroutine scopes, a network request, reflectively looked-up
 * SQLiteDatabase methods, a Gson instance, initial MutableValue holders and named MMKV stores.
 * Cases such as 2, 4, 5, 11 and 13 to 19 build a new object on every call, so callers wanting one
 * shared instance must cache the result themselves. The index is never validated: every value
 * below 0 or above 28 reaches the default branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.net.NetworkRequest;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import coil3.disk.DiskCache;

import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.box.BoxPurchaseResponseModel;
import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.service.CoreVpnService;
import dev.pribevia.v2box.ui.MainActivity;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
    public final int index;

    public SwitchingSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 gives a result from
                // 65536 up to 2147483647, Integer.MAX_VALUE, so the sum never overflows.
                return SecureRandomProvider.INSTANCE.getRandom().nextInt(2147418112) + 65536;
            case 1:
                // Pairs each URI scheme prefix with a ProfileUriParser bound to one parser
                // object's parse method, and passes the array to a.L. Several prefixes share a
                // parser: socks, socks4 and socks5 use SocksParser, pingtunnel and ping use
                // PingTunnelParser, and hysteria2 and hy2 use Hysteria2Parser. No prefix is a
                // string prefix of another, since each ends in "://".
                return kotlin.collections.a.L(new Parser[]{
                        new Parser("vmess://", new ProfileUriParser(1, VmessParser.INSTANCE, VmessParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 7)),
                        new Parser("ss://", new ProfileUriParser(1, SsParser.INSTANCE, SsParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 8)),
                        new Parser("socks://", new ProfileUriParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 9)),
                        new Parser("socks4://", new ProfileUriParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 10)),
                        new Parser("socks5://", new ProfileUriParser(1, SocksParser.INSTANCE, SocksParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 11)),
                        new Parser("trojan://", new ProfileUriParser(1, TrojanParser.INSTANCE, TrojanParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 12)),
                        new Parser("vless://", new ProfileUriParser(1, VlessParser.INSTANCE, VlessParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 13)),
                        new Parser("wireguard://", new ProfileUriParser(1, WireguardParser.INSTANCE, WireguardParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 14)),
                        new Parser("hysteria2://", new ProfileUriParser(1, Hysteria2Parser.INSTANCE, Hysteria2Parser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 15)),
                        new Parser("ssh://", new ProfileUriParser(1, SshParser.INSTANCE, SshParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 0)),
                        new Parser("chain://", new ProfileUriParser(1, ChainParser.INSTANCE, ChainParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 1)),
                        new Parser("dnstt://", new ProfileUriParser(1, DnsttParser.INSTANCE, DnsttParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 2)),
                        new Parser("masterdns://", new ProfileUriParser(1, MasterDnsParser.INSTANCE, MasterDnsParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 3)),
                        new Parser("pingtunnel://", new ProfileUriParser(1, PingTunnelParser.INSTANCE, PingTunnelParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 4)),
                        new Parser("ping://", new ProfileUriParser(1, PingTunnelParser.INSTANCE, PingTunnelParser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 5)),
                        new Parser("hy2://", new ProfileUriParser(1, Hysteria2Parser.INSTANCE, Hysteria2Parser.class, "parse", "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, 6))});
            case 2:
                return new Handler(Looper.getMainLooper());
            case 3:
                return BoxPurchaseResponseModel.Companion.serializer();
            case 4: {
                // The concurrency setting is stored as text. A missing or non-numeric value falls
                // back to 16.
                String concurrency = AppPrefs.settingsStorage().e("pref_real_ping_concurrency");
                Integer intOrNull;
                int intValue;
                if (concurrency != null && (intOrNull = StringExtensions.toIntOrNull(concurrency)) != null) {
                    intValue = intOrNull;
                } else {
                    intValue = 16;
                }
                // The parsed value passes through RangeUtils.coerceIn with bounds 1 and 128 before
                // sizing the pool. Each call creates a new thread pool and a new scope over it.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(RangeUtils.coerceIn(intValue, 1, 128));
                return CoroutineScopes.scopeOf(new ExecutorDispatcher(newFixedThreadPool));
            }
            case 5: {
                int stable = CoreVpnService.$stable;
                // Each call builds a fresh NetworkRequest that requires both capabilities 12 and
                // 13.
                return new NetworkRequest.Builder().addCapability(12).addCapability(13).build();
            }
            case 6:
                try {
                    // getThreadSession is looked up among SQLiteDatabase's declared methods and
                    // made accessible. Any throwable, including a missing method or a refused
                    // setAccessible, yields null instead of propagating.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class[]) null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 7:
                try {
                    // Uses the method held by SqliteMethods.beginTransactionLazy and looks up
                    // beginTransaction on its return type with the parameters int,
                    // SQLiteTransactionListener, int and CancellationSignal. A null method, a null
                    // return type or any throwable yields null.
                    Method method = (Method) SqliteMethods.beginTransactionLazy.getValue();
                    String[] stringTable = SqliteMethods.stringTable;
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 8:
                // Returns whatever DiskCacheHolder.lazyDiskCache holds rather than building a new
                // cache.
                return (DiskCache) DiskCacheHolder.lazyDiskCache.getValue();
            case 9:
            // Cases 9 and 10 both return UnitValue.INSTANCE, and case 12 does the same.
            case 10:
                return UnitValue.INSTANCE;
            case 11:
                // Builds a new Gson on each call with pretty printing, HTML escaping disabled and
                // DoubleAdapter registered for the type captured by DoubleAdapterType.
                return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
                        .registerTypeAdapter(new DoubleAdapterType().getType(), new DoubleAdapter()).create();
            case 12: {
                int stable = MainActivity.$stable;
                return UnitValue.INSTANCE;
            }
            case 13:
                // Cases 13 to 19 each create a fresh holder with its own start value: false,
                // DISCONNECTED, the no-argument constructor for 15 and 16, -1 for 17 and 18, and a
                // GeoIp built from null arguments and 15.
                return new MutableValue(Boolean.FALSE);
            case 14:
                return new MutableValue(ConnectionState.DISCONNECTED);
            case 15:
                return new MutableValue();
            case 16:
                return new MutableValue();
            case 17:
                return new MutableValue(Long.valueOf(-1L));
            case 18:
                return new MutableValue(Long.valueOf(-1L));
            case 19:
                return new MutableValue(new GeoIp(null, null, null, null, 15, null));
            case 20: {
                BaseDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                // Builds a new scope over DefaultDispatcher.INSTANCE on every call.
                return CoroutineScopes.scopeOf(DefaultDispatcher.INSTANCE);
            }
            case 21:
                // Cases 21 to 28 and the default each pass a fixed store name to MMKV.n. The
                // default's name, SERVER_PING, therefore also serves every out-of-range index.
                return MMKV.n("MAIN");
            case 22:
                return MMKV.n("PROFILE_FULL_CONFIG");
            case 23:
                return MMKV.n("SERVER_RAW");
            case 24:
                return MMKV.n("SERVER_AFF");
            case 25:
                return MMKV.n("SUB");
            case 26:
                return MMKV.n("ASSET");
            case 27:
                return MMKV.n("SETTING");
            case 28:
                return MMKV.n("BOX_USER");
            default:
                return MMKV.n("SERVER_PING");
        }
    }

    /**
     * The ConstructorMarker is ignored. The index is set exactly as in the one-argument
     * constructor.
     */
    public SwitchingSupplier(ConstructorMarker marker, int i) {
        this.index = i;
    }
}
