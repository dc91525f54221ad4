/*
 * Manages a list of saved server profiles: it keeps their ids and a filtered list of cached
 * entries, imports pasted JSON configs into storage, rebuilds the filtered list and posts a
 * refresh, and exposes observable values built from ServiceFactory2 objects. Static helpers load
 * and show one interstitial ad through shared state in Checks. onCleared unregisters the receiver,
 * calls c(null) on jobs reached from the scope's Job and closes the GeoIP lookups.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.box.BoxUserModel;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.PatternSyntaxException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ServersViewModel extends AppViewModel {
    public final String filterText;
    /**
     * Rebuilt under the lock on this in reloadServers; imports insert at index 0 so new servers
     * appear first.
     */
    public final ArrayList<ServersCache> filteredServers;
    public final LazyNotification filterFlow;
    public final ContextElement repository;
    public final ServiceReceiver receiver;
    public final LazyNotification pingFlow;
    public final LazyNotification routeFlow;
    public final LazyNotification scopeFlow;
    public final LazyNotification selectionFlow;
    public final LazyNotification serverListFlow;
    public final LazyNotification statusFlow;
    public final LazyNotification updateFlow;
    public boolean loading;
    public static volatile boolean registered;
    public ArrayList<String> serverIds;
    public final String subscriptionId;

    public ServersViewModel(Application application) {
        super(application);
        application.getClass();
        LazyNotification migrationData = AppPrefs.lazyStore;
        this.serverIds = AppPrefs.getServerList();
        // Both are fixed to empty here, so importConfig stores profiles with an empty subscription
        // id and reloadServers reads the full server list with no filter applied.
        this.subscriptionId = "";
        this.filterText = "";
        this.filteredServers = new ArrayList<>();
        // Each flow wraps a ServiceFactory2 with its own number from 8 to 15; the constructor
        // never calls getValue, and the getters below cast the result to ObservableValue, or to
        // CoroutineScope for scopeFlow.
        ServiceFactory2 serviceFactory2 = new ServiceFactory2(8);
        this.serverListFlow = new LazyNotification(serviceFactory2);
        ServiceFactory2 serviceFactory2_1 = new ServiceFactory2(9);
        this.filterFlow = new LazyNotification(serviceFactory2_1);
        ServiceFactory2 serviceFactory2_2 = new ServiceFactory2(10);
        this.updateFlow = new LazyNotification(serviceFactory2_2);
        ServiceFactory2 serviceFactory2_3 = new ServiceFactory2(11);
        this.selectionFlow = new LazyNotification(serviceFactory2_3);
        ServiceFactory2 serviceFactory2_4 = new ServiceFactory2(12);
        this.pingFlow = new LazyNotification(serviceFactory2_4);
        ServiceFactory2 serviceFactory2_5 = new ServiceFactory2(13);
        this.routeFlow = new LazyNotification(serviceFactory2_5);
        ServiceFactory2 serviceFactory2_6 = new ServiceFactory2(14);
        this.statusFlow = new LazyNotification(serviceFactory2_6);
        ServiceFactory2 serviceFactory2_7 = new ServiceFactory2(15);
        this.scopeFlow = new LazyNotification(serviceFactory2_7);
        this.repository = new ContextElement(ElementKey.INSTANCE);
        this.receiver = new ServiceReceiver(this,1);
    }

    public static void loadInterstitial(BaseActivity activity) {
        // Keeps at most one load at a time: it runs only when ads are enabled, none is loading and
        // none is cached, and adLoading is set before the request so a second call made before the
        // callback does nothing.
        if (Checks.adsEnabled) {
            if(!Checks.adLoading && Checks.interstitialAd == null) {
                Checks.adLoading = true;
                Context context = activity.getApplicationContext();
                AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
                String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                AdRequest request = new AdRequest(requestBuilder);
                // The application context is used rather than the activity, and the load callback
                // gets that same context.
                InterstitialLoader.load(context, adId, request, new InterstitialLoadCallback(context));
            }
        }
    }

    public static void showInterstitial(BaseActivity activity) {
        // The cached ad is shown only when remote config enables it, a user record exists and that
        // user has not removed ads; with no user record nothing is shown.
        if (RemoteConfig.interstitialSetting.isEnabled()) {
            if (Checks.interstitialAd != null) {
                BoxUserModel user = BoxUserModel.Companion.getUserFromDatabase();
                if (user != null) {
                    if (!user.isRemoveAds()) {
                        InterstitialAdHandle ad = Checks.interstitialAd;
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
        Application application = this.application;
        application.getClass();
        ((AngApplication) application).unregisterReceiver(this.receiver);
        // The Job is found through JobKey in the scope's context; when there is none, nothing
        // further is done to the scope.
        Job job = (Job)((CoroutineScope)this.scopeFlow.getValue()).w().h(JobKey.INSTANCE);
        if(job != null) {
            for (Iterator iterator = job.q().iterator(); iterator.hasNext();) {
                Job job2 = (Job) iterator.next();
                job2.c(null);
            }
        }
        GeoIpLookup.instance.closeAll();
    }

    public final boolean importConfig(String config) {
        Object error;
        // Picks the parser: text containing outbounds, or lacking a quoted protocol key, is a full
        // config and must also contain inbounds and routing, while text with a protocol key but no
        // outbounds is parsed by V2RayJsonParser; for example, text with outbounds but no routing
        // returns false.
        if(StringUtils.contains(config, "outbounds", false) || !StringUtils.contains(config, "\"protocol\"", false)) {
            if(StringUtils.contains(config, "inbounds", false)) {
                if(StringUtils.contains(config, "outbounds", false)) {
                    if(StringUtils.contains(config, "routing", false)) {
                        try {
                            ProfileItem serverItem = FullConfigParser.INSTANCE.parseProfile(config);
                            serverItem.setSubscriptionId(this.subscriptionId);
                            LazyNotification prefs = AppPrefs.lazyStore;
                            // saveServer returns the key the profile was stored under, and the raw
                            // text is saved under that same key.
                            String key2 = AppPrefs.saveServer("", serverItem);
                            AppPrefs.saveRawConfig(key2, config);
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
            LazyNotification prefs = AppPrefs.lazyStore;
            // Unlike the full-config path, only the parsed profile is stored here; no raw text is
            // saved.
            String key = AppPrefs.saveServer("", serverItem);
            this.serverIds.add(0, key);
            this.filteredServers.add(0, new ServersCache(key, serverItem));
        }
        catch(Exception exception) {
            error = exception;
            return false;
        }

        return true;
    }

    public final ObservableValue getFilterState() {
        return (ObservableValue)this.filterFlow.getValue();
    }

    public final ObservableValue getStatusState() {
        return (ObservableValue)this.statusFlow.getValue();
    }

    public final ObservableValue getServerListState() {
        return (ObservableValue)this.serverListFlow.getValue();
    }

    public final void reloadServers() {
        ArrayList<String> list;
        // With no subscription id every stored server is read; otherwise only that subscription's
        // list is read.
        if(this.subscriptionId.length() == 0) {
            LazyNotification prefs = AppPrefs.lazyStore;
            list = AppPrefs.getServerList();
        }
        else {
            LazyNotification prefs2 = AppPrefs.lazyStore;
            list = AppPrefs.getSubscriptionServers(this.subscriptionId);
        }

        this.serverIds = list;
        // The filtered list is cleared and refilled while holding the lock on this, so readers
        // that lock this never see a half-built list.
        synchronized (this) {
            this.filteredServers.clear();

            String filterText = StringUtils.trimmed(this.filterText).toString();
            kotlin.text.Regex pattern = null;
            try {
                if(filterText.length() > 0) {
                    // The filter is compiled as a case-insensitive regular expression; text that
                    // is not a valid pattern, such as an unclosed bracket, leaves pattern null,
                    // and matchesFilter still gets the raw text.
                    pattern = new kotlin.text.Regex(filterText, ConfigMapBase.setOf(kotlin.text.RegexOption.IGNORE_CASE));
                }
            }
            catch(PatternSyntaxException ignored) {
                pattern = null;
            }

            for(String serverId : this.serverIds) {
                LazyNotification prefs3 = AppPrefs.lazyStore;
                ProfileItem server = AppPrefs.getServer(serverId);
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

        ((ObservableValue)this.updateFlow.getValue()).post(-1);
    }

    /**
     * Broadcasts the service action with key 6 and empty content; setPackage limits delivery to
     * the app's own package, and any failure to send is ignored.
     */
    public final void sendServiceIntent() {
        Context context = this.application;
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
