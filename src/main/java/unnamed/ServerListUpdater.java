/*
 * Rebuilds the server list shown by SubscriptionViewModel as a coroutine body. It loads each saved
 * profile by guid and groups the profiles by subscription id. It then builds a local group for
 * profiles with an empty subscription id and one group per visible subscription, and lets the view
 * model sort the groups. Items with an invalid address or port are marked EMPTY, and the result is
 * written into uiState with a compare-and-set loop. Afterwards, pending items go to a
 * CoroutineTask, and then either groups are refreshed or, when filterActive is set, the list is
 * published again.
 */
package unnamed;

import android.content.Context;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ServerListUpdater extends CoroutineLambda implements Function2 {
    public final SubscriptionViewModel viewModel;
    public final List pendingItems;
    public final boolean refreshAll;
    public final List groupIds;
    public final boolean keepSelection;
    public final boolean filterActive;

    public ServerListUpdater(SubscriptionViewModel viewModel, List pendingItems, boolean refreshAll, List groupIds, boolean keepSelection, boolean filterActive, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.pendingItems = pendingItems;
        this.refreshAll = refreshAll;
        this.groupIds = groupIds;
        this.keepSelection = keepSelection;
        this.filterActive = filterActive;
    }

    /**
     * Copies every captured argument into a new instance bound to the given continuation, so each
     * run starts from its own copy.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServerListUpdater(viewModel, pendingItems, refreshAll, groupIds, keepSelection, filterActive, continuation);
    }

    /**
     * invokeSuspend always returns UnitResult.INSTANCE here, so invoke returns that value after
     * running the fresh instance's body.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ServerListUpdater updater = (ServerListUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        ArrayList guids = AppPrefs.serverGuids();
        ArrayList localConfigs = new ArrayList<>();
        Iterator iterator = guids.iterator();
        while (iterator.hasNext()) {
            String guid = (String) iterator.next();
            ProfileItem profile = AppPrefs.loadProfile(guid);
            ServersCache cache = null;
            // A guid whose profile can't be loaded is dropped rather than shown as an empty entry.
            if (profile != null) {
                cache = new ServersCache(guid, profile);
            }
            if (cache != null) {
                localConfigs.add(cache);
            }
        }

        SubscriptionViewModel viewModel = this.viewModel;
        StateHolder uiState = viewModel.uiState;
        ArrayList subscriptions = AppPrefs.subscriptions();

        // group the local configs by the subscription they belong to
        LinkedHashMap configsBySubscription = new LinkedHashMap<>();
        for (Object config : localConfigs) {
            String subscriptionId = ((ServersCache) config).getProfile().getSubscriptionId();
            Object configs = configsBySubscription.get(subscriptionId);
            if (configs == null) {
                configs = new ArrayList<>();
                configsBySubscription.put(subscriptionId, configs);
            }
            ((List) configs).add(config);
        }

        // String.valueOf turns a null selection into the text "null", which is what each item's
        // guid is then compared against.
        String selectedGuid = String.valueOf(AppPrefs.selectedServerGuid());
        MutableListBuilder groups = ListFactory.newBuilder();
        // Profiles with an empty subscription id form the local group; when there are none, the
        // group is built from an empty list.
        List localList = (List) configsBySubscription.get("");
        List emptyList = EmptyLists.INSTANCE;
        if (localList == null) {
            localList = emptyList;
        }

        Context context = viewModel.context;
        // ACTIVE_ID decides which groups appear. Null shows the local group and every
        // subscription. "" shows the local group and only a subscription whose guid is also "".
        // Any other value shows just the subscription with that guid.
        String activeId = context.getSharedPreferences("SUBSCRIPTIONS", 0).getString("ACTIVE_ID", null);
        LoadState pingState = LoadState.PING;
        if (activeId == null || activeId.equals("")) {
            // For example, three local configs give the title "Local (3)".
            String title = StringConcat.concat("Local (", localList.size(), ")");
            ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(localList, 10));
            for (ServersCache cache : (Iterable<ServersCache>) localList) {
                String guid = cache.getGuid();
                String configType = cache.getProfile().getConfigType().label;
                String remarks = cache.getProfile().getRemarks();
                String server = cache.getProfile().getServer();
                if (server == null) {
                    server = "";
                }
                boolean selected = selectedGuid.equals(cache.getGuid());
                LazyHolder holder = AppPrefs.holder;
                long delay = AppPrefs.pingDelay(cache.getGuid());
                boolean locked = cache.getProfile().isLocked();
                items.add(new ServerItem(guid, configType, remarks, server, pingState, delay, selected, cache, locked));
            }
            boolean expanded = AppPrefs.settings().getBoolean("pref_is_local_group_expanded", true);
            groups.add(new SubscriptionGroup("", title, "Custom configs", items, expanded, false, false, false, 480));
        }

        for (SubscriptionCache subscription : (ArrayList<SubscriptionCache>) subscriptions) {
            List configs = (List) configsBySubscription.get(subscription.getGuid());
            if (configs == null) {
                configs = emptyList;
            }
            if (activeId == null || activeId.equals(subscription.getGuid())) {
                String groupId = subscription.getGuid();
                String title = subscription.getSubscription().getRemarks() + " (" + configs.size() + ")";
                ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(configs, 10));
                for (ServersCache cache : (Iterable<ServersCache>) configs) {
                    LazyHolder holder = AppPrefs.holder;
                    long delay = AppPrefs.pingDelay(cache.getGuid());
                    String guid = cache.getGuid();
                    String configType = cache.getProfile().getConfigType().label;
                    String remarks = cache.getProfile().getRemarks();
                    String server = cache.getProfile().getServer();
                    if (server == null) {
                        server = "";
                    }
                    boolean selected = selectedGuid.equals(cache.getGuid());
                    // A server is locked when either its own profile or its whole subscription is
                    // locked.
                    boolean locked = cache.getProfile().isLocked() || subscription.getSubscription().isLocked();
                    items.add(new ServerItem(guid, configType, remarks, server, pingState, delay, selected, cache, locked));
                }
                boolean expanded = subscription.getSubscription().isExpanded();
                boolean loading = subscription.getSubscription().isLoading();
                boolean locked = subscription.getSubscription().isLocked();
                boolean pinned = subscription.getSubscription().isPinned();
                SubscriptionGroup group = new SubscriptionGroup(groupId, title, "No Information", items, expanded, loading, locked, pinned, 32);
                // Pinned groups are inserted at index 0, so of two pinned groups the later one
                // comes first before sorting.
                if (subscription.getSubscription().isPinned()) {
                    groups.add(0, group);
                } else {
                    groups.add(group);
                }
            }
        }

        List sortedGroups = viewModel.sortGroups(ListFactory.build(groups));
        Iterator groupIterator = sortedGroups.iterator();
        while (groupIterator.hasNext()) {
            for (ServerItem item : (List<ServerItem>) ((SubscriptionGroup) groupIterator.next()).servers) {
                kotlin.text.a pattern = AddressUtils.pattern;
                // An item keeps the PING state only if its address passes isValidAddress and its
                // port parses to 1..65535. For example, "443" keeps PING, while "0", "70000",
                // "abc" or a missing port make it EMPTY.
                if (AddressUtils.isValidAddress(item.server)) {
                    String serverPort = item.cache.getProfile().getServerPort();
                    if (serverPort != null) {
                        Integer port = StringParsing.toIntOrNull(serverPort);
                        if (port != null) {
                            int portValue = port;
                            if (1 <= portValue && portValue < 65536) {
                                continue;
                            }
                        }
                    }
                }
                item.state = LoadState.EMPTY;
            }
        }

        Object state;
        // The loop re-reads uiState and retries whenever another writer changed it between the
        // read and the compare-and-set, so the copy is always made from the latest state.
        while (!uiState.compareAndSet(state = uiState.getValue(), ServiceGroup.copy((ServiceGroup) state, sortedGroups, false, null, 6))) {}

        List pending = pendingItems;
        // Pending items are handled on the default dispatcher in the view model's scope, once the
        // new list has been published.
        if (!((Collection) pending).isEmpty() && !pending.isEmpty()) {
            CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), CoroutineDispatchers.DEFAULT, null, new CoroutineTask(viewModel, pending, null, 2), 2);
        }

        if (refreshAll) {
            List ids = groupIds;
            // With group ids given, only the sorted groups whose id is listed are refreshed, in
            // sorted order. With none, the address cache is cleared and a ServerRefreshTask
            // refreshes everything, carrying keepSelection on.
            if (!((Collection) ids).isEmpty()) {
                ArrayList matching = new ArrayList<>();
                for (Object group : sortedGroups) {
                    if (ids.contains(((SubscriptionGroup) group).id)) {
                        matching.add(group);
                    }
                }
                for (SubscriptionGroup group : (ArrayList<SubscriptionGroup>) matching) {
                    SubscriptionViewModel.refreshGroup(viewModel, group);
                }
            } else {
                AddressUtils.clearCache();
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), CoroutineDispatchers.DEFAULT, null, new ServerRefreshTask(viewModel, keepSelection, null), 2);
            }
        } else if (filterActive) {
            Object current;
            // Without a refresh, filterActive publishes the same sorted groups again, passing 2 as
            // the last argument where the first update passed 6.
            while (!uiState.compareAndSet(current = uiState.getValue(), ServiceGroup.copy((ServiceGroup) current, sortedGroups, false, null, 2))) {}
        }
        return UnitResult.INSTANCE;
    }
}
