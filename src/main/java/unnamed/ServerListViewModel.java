package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import dev.pribevia.v2box.dto.entities.SubscriptionCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServerListViewModel extends AppViewModel {
    public final Application application;
    public final ReceiveFlow eventFlow;
    public final ActivityActionReceiver activityReceiver;
    /**
     * This is volatile so the worker that reads and clears it sees writes made on other threads.
     */
    public volatile Set pendingGuids;
    public boolean useSelectedGuid;
    public final AtomicInteger refreshCounter;
    public final MessageChannel eventChannel;
    public final MutableStateSource stateSource;
    public boolean initialized;
    public final ReadOnlyState uiState;

    public ServerListViewModel(final Application application) {
        super(application);
        this.application = application;
        final EmptyItemList emptyList = EmptyItemList.INSTANCE;
        final EmptyEntryMap emptyMap = EmptyEntryMap.INSTANCE;
        this.stateSource = AsyncUtils.mutableStateFlow(new CacheState(emptyList, emptyMap, false, null));
        this.uiState = new ReadOnlyState(this.stateSource);
        // The channel has a capacity of Integer.MAX_VALUE.
        final MessageChannel channel = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
        this.eventChannel = channel;
        this.eventFlow = new ReceiveFlow(channel, kotlin.coroutines.f.X, -3, OverflowStrategy.SUSPEND);
        CollectionBuilders.setOf(new String[]{""});
        CollectionBuilders.setOf(new String[]{""});
        this.refreshCounter = new AtomicInteger(0);
        this.activityReceiver = new ActivityActionReceiver(this, 0);
        final IntentFilter intentFilter = new IntentFilter("org.example.proxyclient.action.activity");
        // The flag passed depends on the API level: 2 from 33 on, otherwise 4. This receiver is
        // unregistered in onCleared.
        ContextHelper.registerReceiver(application, this.activityReceiver, intentFilter, null, Build.VERSION.SDK_INT >= 33 ? 2 : 4);
        try {
            // The broadcast goes only to the named package. Any exception is swallowed, so a
            // failed send never stops the view model from being built.
            final Intent intent = new Intent();
            intent.setAction("org.example.proxyclient.action.service");
            intent.setPackage("org.example.proxyclient");
            intent.putExtra("key", 1);
            intent.putExtra("content", (Serializable) "");
            application.sendBroadcast(intent);
        } catch (Exception e) {
            // ignored
        }
    }

    // Takes the pending guids once and builds the filtered list of configs from them
    public static final List access$collectPendingConfigs(final ServerListViewModel serverListViewModel, final ArrayList list) {
        // The set is read once into a local and then cleared, so each pending set is consumed by
        // one call only. Null means there is nothing to collect.
        final Set pendingGuids = serverListViewModel.pendingGuids;
        String selectedServerId;
        if (pendingGuids == null) {
            return null;
        }
        serverListViewModel.pendingGuids = null;
        // The selected server id is only passed to the guid filter when useSelectedGuid is set.
        if (serverListViewModel.useSelectedGuid) {
            selectedServerId = ServerStorage.getSelectedServerId();
        }
        else {
            selectedServerId = null;
        }
        return SequenceUtils.toList(new MapSequence(new FilterSequence(new FilterSequence(new FlatMapSequence(new ListSequence(1, list), new PredicateHolder(3), IteratorFunctions.ITERATE), true, new GuidFilter(pendingGuids, 1, selectedServerId)), true, new PredicateHolder(4)), new PredicateHolder(5)));
    }

    public static void reloadConfigs$default(final ServerListViewModel serverListViewModel, ArrayList list, boolean b, List list2, final int n) {
        // Bits in n pick defaults. With n = 31, all five bits are set: a new list, b false, b2
        // true, list2 empty and b3 false.
        if ((n & 0x1) != 0x0) {
            list = new ArrayList();
        }
        if ((n & 0x2) != 0x0) {
            b = false;
        }
        final boolean b2 = (n & 0x4) != 0x0;
        if ((n & 0x8) != 0x0) {
            list2 = EmptyItemList.INSTANCE;
        }
        final boolean b3 = (n & 0x10) == 0x0;
        CoroutineHelpers.launch(ScopeUtils.viewModelScope(serverListViewModel), IoDispatcher.INSTANCE, null, new ReloadConfigsTask(serverListViewModel, list2, b, list, b2, b3, null), 2);
    }

    public static void syncSubscriptions$default(final ServerListViewModel serverListViewModel, boolean b, final int n) {
        if ((n & 0x1) != 0x0) {
            b = true;
        }
        // Bit 0x2 clear means b2 is true. For example, n = 1 forces b to true and leaves b2 true.
        final boolean b2 = (n & 0x2) == 0x0;
        ContentUtils.prepare();
        CoroutineHelpers.launch(ScopeUtils.viewModelScope(serverListViewModel), DispatcherPool.BACKGROUND, null, new NotifyServiceCoroutine(serverListViewModel, b2, b, null), 2);
    }

    public static void updateConfigPings$default(final ServerListViewModel serverListViewModel, final CacheGroup cacheGroup) {
        ContentUtils.prepare();
        // An empty group launches no ping task. prepare() still runs first.
        if (((Collection) cacheGroup.items).size() == 0) {
            return;
        }
        CoroutineHelpers.launch(ScopeUtils.viewModelScope(serverListViewModel), DispatcherPool.BACKGROUND, null, new PingTask(serverListViewModel, cacheGroup, null, 1), 2);
    }

    @Override
    public final void onCleared() {
        try {
            // Exceptions here are printed rather than thrown, so clearing the view model does not
            // fail when unregistering does, for example if the receiver is already gone.
            this.application.unregisterReceiver(this.activityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSubscriptionNames() {
        final ArrayList subscriptionCaches = ServerStorage.getSubscriptionCaches();
        // The list is presized to the collection's size, or to 10 if the size is unknown.
        final ArrayList list = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(subscriptionCaches, 10));
        for (final SubscriptionCache next : (ArrayList<SubscriptionCache>) subscriptionCaches) {
            final String guid = next.getGuid();
            String s = next.getSubscription().getRemarks();
            // An empty remark is shown as "Local Configs".
            if (s.length() == 0) {
                s = "Local Configs";
            }
            list.add(new GroupItem(guid, s));
        }
        CoroutineHelpers.launch(ScopeUtils.viewModelScope(this), null, null, new CoroutineTaskLambda(this, list, null, 6), 3);
    }

    /**
     * s must not be null. Storage is written and configs reloaded only when the selection actually
     * changes.
     */
    public final void setSelectedGuid(final String s) {
        if (!s.equals(ServerStorage.getSelectedServerId())) {
            ServerStorage.selectServer(s);
            reloadConfigs$default(this, null, false, null, 31);
        }
    }

    public final List sortByPing(final List list) {
        final Context application = this.application;
        // Sorting is on by default. When it is switched off, the input list is returned unchanged.
        if (!application.getSharedPreferences("CONFIGS_SETTINGS", 0).getBoolean("SORT_BY_PING", true)) {
            return list;
        }
        for (final CacheGroup cacheGroup : (Iterable<CacheGroup>) list) {
            for (final CacheEntry cacheEntry : (Iterable<CacheEntry>) cacheGroup.items) {
                // Each entry's traffic bytes are refreshed in place before its group's items are
                // replaced by a sorted copy. The returned list is the input instance.
                cacheEntry.trafficBytes = ServerStorage.getTrafficBytes(cacheEntry.guid);
            }
            cacheGroup.items = IterableUtils.sortedWith((Iterable) cacheGroup.items, new ComparatorFactory(2));
        }
        return list;
    }
}
