/*
 * Bundles thirteen unrelated coroutine bodies into one suspending-lambda class, choosing the body
 * by the integer label given at construction and keeping the one captured object in value. Callers
 * use it as a two-argument function: invoke builds a fresh copy through create, bound to the new
 * continuation, then runs invokeSuspend on that copy with EmptyResult as the resume value. No body
 * here suspends, so each runs to completion in one call. Each returns EmptyResult or a computed
 * value: the installed-app list for label 0, and for label 11 a certificate SHA-256 string or
 * null. Label and value never change after construction, and the class keeps no other state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import dev.pribevia.v2box.dto.AppInfo;
import dev.pribevia.v2box.dto.CertSha256Request;
import dev.pribevia.v2box.dto.CertSha256Result;
import dev.pribevia.v2box.dto.TestServiceMessage;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.RoutingEditActivity;
import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.chain.ChainServerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import libv2ray.Libv2ray;

public final class CoroutineTask extends SuspendingLambda implements Function2 {
    /**
     * Selects the body that invokeSuspend runs; any value other than 0 to 11 is handled as the
     * last case, 12.
     */
    public final int label;
    /**
     * The single captured object; its runtime type must match the label, because create and
     * invokeSuspend cast it without checking, e.g. label 7 expects a MainActivity.
     */
    public final Object value;

    public CoroutineTask(Object obj, Continuation continuation, int i) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.label = i;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance with the same label and value, attached to the given
        // continuation, and leaves this one untouched; the obj argument is ignored and the casts
        // only restate the type each label requires.
        int i = this.label;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                return new CoroutineTask((Context) obj2, continuation, 0);
            case 1:
                return new CoroutineTask((ChainServerActivity) obj2, continuation, 1);
            case 2:
                return new CoroutineTask((ServerListViewModel) obj2, continuation, 2);
            case 3:
                return new CoroutineTask((ConstraintState) obj2, continuation, 3);
            case 4:
                return new CoroutineTask((String) obj2, continuation, 4);
            case 5:
                return new CoroutineTask((StateWatcher) obj2, continuation, 5);
            case 6:
                return new CoroutineTask((TunnelSession) obj2, continuation, 6);
            case 7:
                return new CoroutineTask((MainActivity) obj2, continuation, 7);
            case 8:
                return new CoroutineTask((ServersViewModel) obj2, continuation, 8);
            case 9:
                return new CoroutineTask((RoutingEditActivity) obj2, continuation, 9);
            case 10:
                return new CoroutineTask((RoutingSettingActivity) obj2, continuation, 10);
            case 11:
                return new CoroutineTask((ProfileItem) obj2, continuation, 11);
            default:
                return new CoroutineTask((UserAssetActivity) obj2, continuation, 12);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Labels 0, 6 and 11 pass back whatever invokeSuspend returns, while every other label
        // discards it and returns EmptyResult.
        int i = this.label;
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        switch (i) {
            case 0:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
            case 1:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 2:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 3:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 4:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 5:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 6:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
            case 7:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 8:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 9:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 10:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
            case 11:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
            default:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(emptyResult);
                return emptyResult;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch passes the resume value to ResultChecks.throwOnFailure before doing any
        // work.
        switch (this.label) {
            case 0: {
                ResultChecks.throwOnFailure(obj);
                PackageManager packageManager = ((Context) this.value).getPackageManager();
                // Builds one AppInfo per installed package and skips entries whose applicationInfo
                // is null; each label is loaded through the same PackageManager.
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(4096);
                ArrayList list = new ArrayList<>();
                for (PackageInfo info : installedPackages) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    if (applicationInfo == null) {
                        continue;
                    }
                    String label = applicationInfo.loadLabel(packageManager).toString();
                    // The lowest bit of the flags decides isSystem, e.g. flags 0x81 masked with 1
                    // gives 1, so the app counts as a system app.
                    boolean isSystem = (applicationInfo.flags & 1) > 0;
                    list.add(new AppInfo(label, info.packageName, isSystem, 0));
                }
                return list;
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                ChainServerActivity activity = (ChainServerActivity) this.value;
                Handler handler = MessageBanner.handler;
                // Only shows an informational banner; nothing is added to the chain here.
                MessageBanner.show(activity, "Please add server to the chain", MessageLevel.INFO, false);
                return EmptyResult.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(obj);
                ServerListViewModel viewModel = (ServerListViewModel) this.value;
                // Entries and selection are cleared before the test service is messaged and before
                // notifyChanged runs, so observers notified here see an empty list and no
                // selection.
                viewModel.entries.clear();
                viewModel.selection = null;
                Application application = viewModel.application;
                ServiceMessenger.sendToTestService(application, new TestServiceMessage(71, null, null, null, 14, null));
                ServerListViewModel.notifyChanged(viewModel);
                return EmptyResult.INSTANCE;
            }
            case 3: {
                ResultChecks.throwOnFailure(obj);
                String tag = ConstraintLog.TAG;
                ConstraintState state = (ConstraintState) this.value;
                WorkLogger.get().debug(tag, "Constraints changed for " + state);
                return EmptyResult.INSTANCE;
            }
            case 4: {
                ResultChecks.throwOnFailure(obj);
                LazyValue lazyValue = StringTasks.lazyHolder;
                StringTasks.run((String) this.value);
                return EmptyResult.INSTANCE;
            }
            case 5: {
                ResultChecks.throwOnFailure(obj);
                StateWatcher watcher = (StateWatcher) this.value;
                // The active flag is read when the task runs, so an update queued before the
                // watcher went inactive is dropped.
                if (watcher.active.get()) {
                    StateWatcher.update(watcher);
                }
                return EmptyResult.INSTANCE;
            }
            case 6: {
                ResultChecks.throwOnFailure(obj);
                TunnelSession session = (TunnelSession) this.value;
                // Everything below runs under session.lock, and a session that is uninitialized or
                // closed is left untouched.
                synchronized (session.lock) {
                    if (!session.initialized || session.closed) {
                        return EmptyResult.INSTANCE;
                    }
                    try {
                        // lets the catch below compile when the callee does not declare IOException
                        if (false) {
                            throw (IOException) null;
                        }
                        // A trim failure is only recorded in trimFailed; the rebuild check below
                        // still runs afterwards.
                        session.trimToSize();
                    } catch (IOException e) {
                        session.trimFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Rebuilds only once operationCount reaches 2000: a count of 1999 skips
                        // it, and 2000 triggers it.
                        if (session.operationCount >= 2000) {
                            session.rebuild();
                        }
                    } catch (IOException e) {
                        // After a failed rebuild the flag is set and writer is replaced by one
                        // over a DiscardSink, so later writes through session.writer go to that
                        // sink instead of the old writer.
                        session.rebuildFailed = true;
                        DiscardSink sink = new DiscardSink(0);
                        session.writer = new BufferedSinkWriter(sink);
                    }
                }
                return EmptyResult.INSTANCE;
            }
            case 7: {
                ResultChecks.throwOnFailure(obj);
                MainActivity activity = (MainActivity) this.value;
                boolean isActive = MainActivity.isActive;
                try {
                    // Any exception from creating the client or requesting its flow is caught, so
                    // the preference write below still happens.
                    ReviewClient client = ReviewClients.create(activity);
                    PendingTask task = client.requestFlow();
                    task.addListener(new ReviewFlowListener(client, activity));
                } catch (Exception e) {
                    // a failed review request is ignored
                }
                LazyValue lazyValue = SettingsStore.lazyStore;
                // Runs whether or not the review request succeeded, passing -1 and the first-open
                // key to putLong.
                SettingsStore.storage().putLong(-1L, "pref_first_open_timestamp");
                return EmptyResult.INSTANCE;
            }
            case 8: {
                ResultChecks.throwOnFailure(obj);
                ServersViewModel viewModel = (ServersViewModel) this.value;
                // A null or false running state both skip the launch; only an explicit TRUE starts
                // a ViewModelTask with label 8 in the view model's scope on its dispatcher.
                if (Checks.areEqual(viewModel.runningState().currentValue(), Boolean.TRUE)) {
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new ViewModelTask(viewModel, null, 8), 2);
                }
                return EmptyResult.INSTANCE;
            }
            case 9:
                ResultChecks.throwOnFailure(obj);
                ((RoutingEditActivity) this.value).finish();
                return EmptyResult.INSTANCE;
            case 10: {
                ResultChecks.throwOnFailure(obj);
                RoutingSettingActivity activity = (RoutingSettingActivity) this.value;
                // Changes are applied before the toast, so the success toast appears only if
                // applyChanges returns without throwing.
                activity.applyChanges();
                Toasts.show(activity, dev.pribevia.v2box.R.string.toast_success);
                return EmptyResult.INSTANCE;
            }
            case 11: {
                // Yields the server certificate's SHA-256 for Hysteria2 or MASQUE profiles, or for
                // any profile whose security is tls; other profiles, a blank server or a failed
                // fetch all yield null.
                ConfigType masque = ConfigType.MASQUE;
                ResultChecks.throwOnFailure(obj);
                ProfileItem item = (ProfileItem) this.value;
                ConfigType hysteria2 = ConfigType.HYSTERIA2;
                CertSha256Request request = null;
                if (item.getConfigType() == hysteria2 || item.getConfigType() == masque || Checks.areEqual(item.getSecurity(), "tls")) {
                    String server = item.getServer();
                    // The server is trimmed first, so a server made only of spaces gives an empty
                    // host and no request is built.
                    String host = server != null ? StringExt.trim(server).toString() : null;
                    if (host != null && host.length() > 0) {
                        // Port falls back to 443 unless serverPort parses to a positive int:
                        // "8443" gives 8443, while "0", "-1" or "abc" keep 443.
                        int port = 443;
                        String serverPort = item.getServerPort();
                        if (serverPort != null) {
                            Integer parsedPort = NumberParsing.toIntOrNull(serverPort);
                            if (parsedPort != null && parsedPort.intValue() > 0) {
                                port = parsedPort;
                            }
                        }
                        AddressUtils addressUtils = AddressUtils.INSTANCE;
                        // a domain name is resolved first, honouring the IPv6 preference
                        if (!AddressUtils.isIpAddress(host) && AddressUtils.isDomainName(host)) {
                            LazyValue lazyValue = SettingsStore.lazyStore;
                            ArrayList addresses = HostResolver.resolve(host, SettingsStore.storage().getBoolean("pref_prefer_ipv6", false));
                            if (addresses != null) {
                                // Only the first resolved address is used; a null list, an empty
                                // list or a blank first entry keeps the original host name.
                                String address = (String) CollectionExt.firstOrNull(addresses);
                                if (address != null && !StringExt.isBlank(address)) {
                                    host = address;
                                }
                            }
                        }
                        // SNI comes from the profile's sni when it is non-blank, otherwise from
                        // the raw server when that is a domain name, and otherwise it is null.
                        String sni = item.getSni();
                        if (sni == null || StringExt.isBlank(sni)) {
                            sni = item.getServer();
                            if (sni == null || !AddressUtils.isDomainName(sni)) {
                                sni = null;
                            }
                        }
                        // An sni that is an IP literal is dropped, so serverName ends up either a
                        // non-IP name or null.
                        String serverName = sni != null && !AddressUtils.isIpAddress(sni) ? sni : null;
                        request = new CertSha256Request(host, port, serverName, 5000L);
                    }
                }
                String sha256 = null;
                if (request != null) {
                    boolean useQuic;
                    // Hysteria2 always fetches over QUIC and other non-MASQUE types never do;
                    // MASQUE decides from its ALPN list.
                    if (item.getConfigType() == hysteria2) {
                        useQuic = true;
                    } else if (item.getConfigType() == masque) {
                        String alpn = item.getAlpn();
                        // Examples: alpn "h2" gives a TLS fetch, while "h2,h3" or "h3" give QUIC;
                        // a null alpn is split as an empty string, which contains no h2, so it
                        // also gives QUIC.
                        Iterable parts = (Iterable) StringExt.split(alpn == null ? "" : alpn, new String[]{","}, 6);
                        ArrayList protocols = new ArrayList<>(IterableExt.sizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            ListAppender.append(part, protocols);
                        }
                        // QUIC unless only h2 is offered
                        useQuic = !protocols.contains("h2") || protocols.contains("h3");
                    } else {
                        useQuic = false;
                    }
                    CertSha256Result result;
                    try {
                        // The request is serialized to JSON for the native call, and the JSON
                        // answer is parsed back into a CertSha256Result.
                        String json = useQuic
                                ? Libv2ray.fetchQuicCertSha256(JsonUtil.toJson(request))
                                : Libv2ray.fetchTlsCertSha256(JsonUtil.toJson(request));
                        result = (CertSha256Result) JsonUtil.fromJson(json, CertSha256Result.class);
                    } catch (UnsatisfiedLinkError | Exception e) {
                        result = null;
                    }
                    // A hash is accepted only when the error is blank and sha256 is non-blank; in
                    // every other case null is returned.
                    if (result != null && StringExt.isBlank(result.getError())) {
                        String certHash = result.getSha256();
                        if (certHash != null && !StringExt.isBlank(certHash)) {
                            sha256 = certHash;
                        }
                    }
                }
                return sha256;
            }
            default:
                ResultChecks.throwOnFailure(obj);
                ((UserAssetActivity) this.value).reloadAssets();
                return EmptyResult.INSTANCE;
        }
    }
}
