/*
 * Backs a server list screen. It publishes a CacheState through a StateFlow, with stateSource as
 * the writable side and uiState as the read-only view, and sends one-off actions through a channel
 * read as eventFlow. At construction it registers ActivityActionReceiver for the app's
 * activity-action broadcast, which onCleared unregisters, and broadcasts a service action with key
 * 1 and empty content. Reloading configs, syncing subscriptions, pinging a group, removing invalid
 * servers and loading subscription names run as coroutines in the view-model scope, with the
 * static $default helpers filling in arguments from a bit mask.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import dev.pribevia.v2box.dto.entities.SubscriptionCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ServerListViewModel extends AndroidViewModel {
    public final Application application;
    public final Flow eventFlow;
    public final ActivityActionReceiver activityReceiver;
    /**
     * Guids of servers whose delay results are awaited; access$collectPendingConfigs reads the set
     * once and sets the field back to null, and null means nothing is pending.
     */
    public volatile Set pendingGuids;
    /**
     * Ids of the delay-test batches still running; ActivityActionReceiver removes each one as its
     * batch ends.
     */
    public final Set<String> pendingRequestIds = ConcurrentHashMap.newKeySet();
    /**
     * When true, access$collectPendingConfigs leaves the currently selected server out of its
     * result.
     */
    public boolean useSelectedGuid;
    public final AtomicInteger refreshCounter;
    public final Channel eventChannel;
    public final MutableStateFlow<CacheState> stateSource;
    /**
     * Set when the Configs tab should scroll to the selected server the next time it shows.
     */
    public boolean initialized;
    /** Keyword the listed servers' remarks, address or type must hold; "" lists them all. */
    public volatile String keywordFilter = "";
    public final StateFlow<CacheState> uiState;

    public ServerListViewModel(final Application application) {
        super(application);
        this.application = application;
        // The first published state has no groups, an empty map, false and null, so the screen
        // starts empty until a reload publishes.
        this.stateSource = StateFlowKt.MutableStateFlow(new CacheState(CollectionsKt.emptyList(), MapsKt.emptyMap(), false, null));
        this.uiState = FlowKt.asStateFlow(this.stateSource);
        // A capacity of Integer.MAX_VALUE is kotlinx's unlimited channel, so sendAction never
        // waits for buffer room.
        final Channel channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        this.eventChannel = channel;
        this.eventFlow = FlowKt.receiveAsFlow(channel);
        SetsKt.setOf("");
        SetsKt.setOf("");
        this.refreshCounter = new AtomicInteger(0);
        this.activityReceiver = new ActivityActionReceiver(this, 0);
        final IntentFilter intentFilter = new IntentFilter("dev.pribevia.v2box.action.activity");
        // Not exported, so only the app's own broadcasts reach it. This receiver is unregistered
        // in onCleared.
        ContextCompat.registerReceiver(application, this.activityReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        try {
            final Intent intent = new Intent();
            intent.setAction("dev.pribevia.v2box.action.service");
            intent.setPackage("dev.pribevia.v2box");
            intent.putExtra("key", 1);
            // The cast selects the putExtra overload that takes a Serializable for the empty
            // content.
            intent.putExtra("content", (Serializable) "");
            // Any exception from building or sending this intent is swallowed, so the view model
            // is still created.
            application.sendBroadcast(intent);
        } catch (Exception e) {
            // ignored
        }
    }

    // Takes the pending guids once and builds the filtered list of configs from them
    public static final List access$collectPendingConfigs(final ServerListViewModel serverListViewModel, final ArrayList list) {
        // The volatile field is read into a local before it is cleared, so a second call returns
        // null until a new set is stored.
        final Set pendingGuids = serverListViewModel.pendingGuids;
        String selectedServerId;
        if (pendingGuids == null) {
            return null;
        }
        serverListViewModel.pendingGuids = null;
        if (serverListViewModel.useSelectedGuid) {
            selectedServerId = ServerStorage.getSelectedServerId();
        }
        else {
            selectedServerId = null;
        }
        // For example, with pending {a, b, c}, b selected and useSelectedGuid true, b is skipped;
        // a with status PING and trafficBytes -1 is returned, and c with trafficBytes 120 is not;
        // with useSelectedGuid false, selectedId is null and no entry is skipped as selected.
        final String selectedId = selectedServerId;
        // Of the pending servers, other than the selected one, those whose test failed; their
        // ids in list order.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.filter(
                SequencesKt.flatMapIterable(CollectionsKt.asSequence(list), group -> ((CacheGroup) group).items),
                entry -> pendingGuids.contains(((CacheEntry) entry).guid) && !((CacheEntry) entry).guid.equals(selectedId)),
                entry -> ((CacheEntry) entry).status == CacheStatus.PING && ((CacheEntry) entry).trafficBytes < 0L),
                entry -> ((CacheEntry) entry).guid));
    }

    /**
     * Each set bit of n swaps one argument for a default: 1 gives a new list, 2 sets b to false
     * and 8 gives an empty list2, while bit 4 set makes b2 true and bit 16 clear makes b3 true;
     * the n = 31 that setSelectedGuid and refreshState pass yields a new list, false, an empty
     * list2, b2 true and b3 false, all handed to ReloadConfigsTask on the IO dispatcher.
     */
    public static void reloadConfigs$default(final ServerListViewModel serverListViewModel, ArrayList list, boolean b, List list2, final int n) {
        if ((n & 0x1) != 0x0) {
            list = new ArrayList();
        }
        if ((n & 0x2) != 0x0) {
            b = false;
        }
        final boolean b2 = (n & 0x4) != 0x0;
        if ((n & 0x8) != 0x0) {
            list2 = CollectionsKt.emptyList();
        }
        final boolean b3 = (n & 0x10) == 0x0;
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(serverListViewModel), Dispatchers.getIO(), null, new ReloadConfigsTask(serverListViewModel, list2, b, list, b2, b3), 2);
    }

    /**
     * Bit 1 of n replaces b with true, and bit 2 set turns b2 false; with n = 0, the given b is
     * kept and b2 is true, and both go to notifyServiceCoroutine on the Default dispatcher.
     */
    public static void syncSubscriptions$default(final ServerListViewModel serverListViewModel, boolean b, final int n) {
        if ((n & 0x1) != 0x0) {
            b = true;
        }
        final boolean b2 = (n & 0x2) == 0x0;
        final boolean testAll = b;
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(serverListViewModel), Dispatchers.getDefault(), null,
                (Function2<Object, Object, Object>) (scope, continuation) -> NotifyServiceCoroutineKt.notifyServiceCoroutine(serverListViewModel, b2, testAll, (kotlin.coroutines.Continuation) continuation), 2);
    }

    public static void updateConfigPings$default(final ServerListViewModel serverListViewModel, final CacheGroup cacheGroup) {
        // An empty group launches no ping task.
        if (((Collection) cacheGroup.items).size() == 0) {
            return;
        }
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(serverListViewModel), Dispatchers.getDefault(), null, new PingTask(serverListViewModel, cacheGroup), 2);
    }

    @Override
    public final void onCleared() {
        try {
            // This undoes the constructor's registration; any exception, such as for a receiver
            // that is not registered, is printed rather than thrown, so clearing completes.
            this.application.unregisterReceiver(this.activityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each stored subscription cache into a GroupItem of its guid and remarks, naming those
     * with empty remarks "Local Configs", then passes the list to CoroutineTaskLambda in the
     * view-model scope.
     */
    public final void loadSubscriptionNames() {
        final ArrayList subscriptionCaches = ServerStorage.getSubscriptionCaches();
        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptionCaches, 10));
        for (final SubscriptionCache next : (ArrayList<SubscriptionCache>) subscriptionCaches) {
            final String guid = next.getGuid();
            String s = next.getSubscription().getRemarks();
            if (s.length() == 0) {
                s = "Local Configs";
            }
            list.add(new GroupItem(guid, s));
        }
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTaskLambda(this, list, 6), 3);
    }

    public final void setSelectedGuid(final String s) {
        // Choosing the server that is already selected does nothing; otherwise storage is updated
        // before the reload starts, so the reload sees the new selection.
        if (!s.equals(ServerStorage.getSelectedServerId())) {
            ServerStorage.selectServer(s);
            reloadConfigs$default(this, null, false, null, 31);
        }
    }

    /**
     * Publishes the state again with the test over, after a batch was cancelled: the list is
     * rebuilt from storage.
     */
    public static void refreshState(final ServerListViewModel serverListViewModel) {
        reloadConfigs$default(serverListViewModel, null, false, null, 31);
    }

    /** Hands a one-off action to the Configs tab through the event channel. */
    public final void sendAction(final Object action) {
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, null,
                (Function2<Object, Object, Object>) (scope, continuation) -> ((Channel<Object>) eventChannel).send(action, (kotlin.coroutines.Continuation) continuation), 2);
    }

    /**
     * Removes every stored server without a valid address and a port from 1 to 65535; the Configs
     * tab hears how many went.
     */
    public final void removeInvalidConfigs() {
        final ArrayList<String> invalid = new ArrayList<>();
        for (final Object id : ServerStorage.getAllProfileIds()) {
            final dev.pribevia.v2box.dto.entities.ProfileItem profile = ServerStorage.getProfile((String) id);
            // Ids whose profile cannot be loaded are skipped, so only loaded profiles that fail
            // the check are removed and counted.
            if (profile != null && !AddressUtils.isValidServer(profile)) {
                invalid.add((String) id);
            }
        }
        // The scan runs on the calling thread, and only the removal itself moves to the IO
        // dispatcher.
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new RemoveServersTask(invalid, this), 2);
    }

    public final List sortByPing(final List list) {
        final Context application = this.application;
        // When the SORT_BY_PING preference is off, the list comes back untouched; it is on when
        // the preference was never stored.
        if (!application.getSharedPreferences("CONFIGS_SETTINGS", 0).getBoolean("SORT_BY_PING", true)) {
            return list;
        }
        for (final CacheGroup cacheGroup : (Iterable<CacheGroup>) list) {
            for (final CacheEntry cacheEntry : (Iterable<CacheEntry>) cacheGroup.items) {
                // Values are refreshed from storage before sorting, and each group then gets a
                // sorted copy; for example, 300, -1, 0 and 120 become 120, 300, -1, 0, because
                // non-positive values count as Long.MAX_VALUE and the stable sort keeps their
                // order.
                cacheEntry.trafficBytes = ServerStorage.getTrafficBytes(cacheEntry.guid);
            }
            // Measured servers first, fastest first; untested and failed ones keep their order
            // after them.
            cacheGroup.items = CollectionsKt.sortedWith((Iterable) cacheGroup.items, (a, b) -> Long.compare(
                    ((CacheEntry) a).trafficBytes > 0L ? ((CacheEntry) a).trafficBytes : Long.MAX_VALUE,
                    ((CacheEntry) b).trafficBytes > 0L ? ((CacheEntry) b).trafficBytes : Long.MAX_VALUE));
        }
        return list;
    }
}
