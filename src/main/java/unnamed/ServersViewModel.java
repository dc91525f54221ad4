/*
 * Manages a list of saved server profiles: it keeps their ids and a filtered list of cached
 * entries, imports pasted JSON configs into storage, rebuilds the filtered list and posts a
 * refresh, and exposes the connection state the service broadcasts (running flag, connection
 * state, delay-test text, traffic, public address) as live values. Static helpers load and show
 * one interstitial ad through shared state in InterstitialAdState. onCleared unregisters the receiver, cancels
 * the jobs of its scope and closes the GeoIP lookups.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.box.BoxUserModel;
import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.PatternSyntaxException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class ServersViewModel extends AndroidViewModel {
    public final String filterText;
    /**
     * Rebuilt under the lock on this in reloadServers; imports insert at index 0 so new servers
     * appear first.
     */
    public final ArrayList<ServersCache> filteredServers;
    public final Lazy<MutableLiveData<ConnectionState>> connectionFlow;
    public final TunnelStateReceiver tunnelReceiver;
    public final Lazy<MutableLiveData<Long>> proxyTraffic;
    public final Lazy<MutableLiveData<Long>> directTraffic;
    public final Lazy<CoroutineScope> scopeFlow;
    public final Lazy<MutableLiveData<String>> logText;
    public final Lazy<MutableLiveData<Boolean>> runningFlow;
    public final Lazy<MutableLiveData<GeoIp>> statusFlow;
    public final Lazy<MutableLiveData<Integer>> selectedPosition;
    public boolean loading;
    /**
     * Set while the service restarts, so the stop broadcasts in between do not show the
     * connection as stopped.
     */
    public boolean reconnecting;
    /**
     * Set by MainActivity.runStartupChecks before the automatic subscription update runs, so it
     * runs at most once per process.
     */
    public static volatile boolean autoUpdateChecked;
    public ArrayList<String> serverIds;
    public final String subscriptionId;

    public ServersViewModel(Application application) {
        super(application);
        application.getClass();
        this.serverIds = AppPrefs.getProfileIds();
        // Both are fixed to empty here, so importConfig stores profiles with an empty subscription
        // id and reloadServers reads the full server list with no filter applied.
        this.subscriptionId = "";
        this.filterText = "";
        this.filteredServers = new ArrayList<>();
        // Each value is made on first use with its own start value: not running, DISCONNECTED,
        // none for the list position and the test text, -1 for both traffic values and an empty
        // address; the getters below read them as live data, and scopeFlow as a coroutine scope.
        this.runningFlow = LazyKt.lazy(() -> new MutableLiveData<>(Boolean.FALSE));
        this.connectionFlow = LazyKt.lazy(() -> new MutableLiveData<>(ConnectionState.DISCONNECTED));
        this.selectedPosition = LazyKt.lazy(() -> new MutableLiveData<>());
        this.logText = LazyKt.lazy(() -> new MutableLiveData<>());
        this.proxyTraffic = LazyKt.lazy(() -> new MutableLiveData<>(-1L));
        this.directTraffic = LazyKt.lazy(() -> new MutableLiveData<>(-1L));
        this.statusFlow = LazyKt.lazy(() -> new MutableLiveData<>(new GeoIp(null, null, null, null)));
        this.scopeFlow = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
        this.tunnelReceiver = new TunnelStateReceiver(this, 1);
    }

    public static void loadInterstitial(BaseActivity activity) {
        // Keeps at most one load at a time: it runs only when ads are enabled, none is loading and
        // none is cached, and adLoading is set before the request so a second call made before the
        // callback does nothing.
        if (InterstitialAdState.adsEnabled) {
            if(!InterstitialAdState.adLoading && InterstitialAdState.interstitialAd == null) {
                InterstitialAdState.adLoading = true;
                Context context = activity.getApplicationContext();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                AdRequest request = requestBuilder.build();
                // The application context is used rather than the activity, and the load callback
                // gets that same context.
                InterstitialAd.load(context, adId, request, new InterstitialLoadCallback(context));
            }
        }
    }

    public static void showInterstitial(BaseActivity activity) {
        // The cached ad is shown only when remote config enables it, a user record exists and that
        // user has not removed ads; with no user record nothing is shown.
        if (RemoteConfig.interstitialSetting.isEnabled()) {
            if (InterstitialAdState.interstitialAd != null) {
                BoxUserModel user = BoxUserModel.Companion.getUserFromDatabase();
                if (user != null) {
                    if (!user.isRemoveAds()) {
                        InterstitialAd ad = InterstitialAdState.interstitialAd;
                        if (ad != null) {
                            ad.show(activity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCleared() {
        Application application = getApplication();
        application.getClass();
        ((AngApplication) application).unregisterReceiver(this.tunnelReceiver);
        // The Job is found through Job.Key in the scope's context; when there is none, nothing
        // further is done to the scope.
        Job job = this.scopeFlow.getValue().getCoroutineContext().get(Job.Key);
        if(job != null) {
            for (Iterator iterator = job.getChildren().iterator(); iterator.hasNext();) {
                Job job2 = (Job) iterator.next();
                job2.cancel(null);
            }
        }
        GeoIpLookup.INSTANCE.closeAll();
    }

    public final boolean importConfig(String config) {
        Object error;
        // Picks the parser: text containing outbounds, or lacking a quoted protocol key, is a full
        // config and must also contain inbounds and routing, while text with a protocol key but no
        // outbounds is parsed by V2RayJsonParser; for example, text with outbounds but no routing
        // returns false.
        if(StringsKt.contains(config, "outbounds", false) || !StringsKt.contains(config, "\"protocol\"", false)) {
            if(StringsKt.contains(config, "inbounds", false)) {
                if(StringsKt.contains(config, "outbounds", false)) {
                    if(StringsKt.contains(config, "routing", false)) {
                        try {
                            ProfileItem serverItem = CustomConfigParser.INSTANCE.parse(config);
                            serverItem.setSubscriptionId(this.subscriptionId);
                            // saveProfile returns the key the profile was stored under, and the
                            // raw text is saved under that same key.
                            String key2 = AppPrefs.saveProfile("", serverItem);
                            AppPrefs.getRawProfileStorage().encode(key2, config);
                            // Both lists get the new entry at index 0, so for imports the id list
                            // and the filtered list stay in the same order.
                            this.serverIds.add(0, key2);
                            this.filteredServers.add(0, new ServersCache(key2, serverItem));
                        } catch(Exception exception) {
                            error = exception;
                            return false;
                        }

                        return true;
                    }
                }
            }

            return false;
        }

        try {
            ProfileItem serverItem = V2RayJsonParser.INSTANCE.parseProfile(config);
            // A null profile counts as failure, and nothing is saved.
            if(serverItem == null) {
                return false;
            }

            serverItem.setSubscriptionId(this.subscriptionId);
            // Unlike the full-config path, only the parsed profile is stored here; no raw text is
            // saved.
            String key = AppPrefs.saveProfile("", serverItem);
            this.serverIds.add(0, key);
            this.filteredServers.add(0, new ServersCache(key, serverItem));
        }
        catch(Exception exception) {
            error = exception;
            return false;
        }

        return true;
    }

    public final MutableLiveData<ConnectionState> connectionState() {
        return this.connectionFlow.getValue();
    }

    public final MutableLiveData<GeoIp> getStatusState() {
        return this.statusFlow.getValue();
    }

    public final MutableLiveData<Boolean> runningState() {
        return this.runningFlow.getValue();
    }

    public final void reloadServers() {
        ArrayList<String> list;
        // With no subscription id every stored server is read; otherwise only that subscription's
        // list is read.
        if(this.subscriptionId.length() == 0) {
            list = AppPrefs.getProfileIds();
        }
        else {
            list = ServerStorage.getSubscriptionServerIds(this.subscriptionId);
        }

        this.serverIds = list;
        // The filtered list is cleared and refilled while holding the lock on this, so readers
        // that lock this never see a half-built list.
        synchronized (this) {
            this.filteredServers.clear();

            String filterText = StringsKt.trim((CharSequence) this.filterText).toString();
            kotlin.text.Regex pattern = null;
            try {
                if(filterText.length() > 0) {
                    // The filter is compiled as a case-insensitive regular expression; text that
                    // is not a valid pattern, such as an unclosed bracket, leaves pattern null,
                    // and matchesFilter still gets the raw text.
                    pattern = new kotlin.text.Regex(filterText, SetsKt.setOf(kotlin.text.RegexOption.IGNORE_CASE));
                }
            }
            catch(PatternSyntaxException ignored) {
                pattern = null;
            }

            for(String serverId : this.serverIds) {
                ProfileItem server = AppPrefs.getProfile(serverId);
                // Ids whose profile can no longer be loaded are skipped, so the filtered list can
                // be shorter than serverIds even with no filter.
                if(server == null) {
                    continue;
                }

                if(filterText.length() == 0) {
                    this.filteredServers.add(new ServersCache(serverId, server));
                }
                else {
                    String remarks = server.getRemarks();
                    String serDis = server.getDescription();
                    if(serDis == null) {
                        serDis = "";
                    }

                    String host = server.getServer();
                    if(host == null) {
                        host = "";
                    }

                    String configType = server.getConfigType().name();
                    // A server is kept if its remarks, description, host or config type name
                    // matches; a missing description or host is matched as empty text.
                    if(!UriUtils.matchesFilter(remarks, pattern, filterText) && !UriUtils.matchesFilter(serDis, pattern, filterText) && !UriUtils.matchesFilter(host, pattern, filterText) && !UriUtils.matchesFilter(configType, pattern, filterText)) {
                        continue;
                    }

                    this.filteredServers.add(new ServersCache(serverId, server));
                }
            }
        }

        this.selectedPosition.getValue().postValue(-1);
    }

    /**
     * Broadcasts the service action with key 6 and empty content; setPackage limits delivery to
     * the app's own package, and any failure to send is ignored.
     */
    public final void sendServiceIntent() {
        Context context = getApplication();
        context.getClass();
        try {
            Intent intent = new Intent();
            intent.setAction("dev.pribevia.v2box.action.service");
            intent.setPackage("dev.pribevia.v2box");
            intent.putExtra("key", 6);
            intent.putExtra("content", (Serializable) "");
            context.sendBroadcast(intent);
        }
        catch(Exception ignored) {
        }
    }
}
