/*
 * Receiver of ServerListViewModel: follows a batch of ping requests. Each result is saved through
 * AppPrefs and written into the matching server of the state's groups, and finished batch ids are
 * removed from pendingRequestIds. When the batch ends, the failed servers among the pending ones
 * are removed (RemoveServersTask on the IO context). Writes to the state go through
 * compare-and-set retry loops, and a null intent or an unmatched key changes nothing.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActivityActionReceiver extends BroadcastReceiver {
    /**
     * Only 0 (the server list) is used.
     */
    public final int kind;
    public final ServerListViewModel owner;

    public ActivityActionReceiver(ServerListViewModel owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        {
            // Enum constants are captured once; the comparisons below use ==, which is
            // correct because enum constants are singletons.
            CacheStatus loading = CacheStatus.LOADING;
            CacheStatus ping = CacheStatus.PING;
            Integer key;
            // A missing extra reads as 0, which matches no branch; a null intent leaves
            // key null, which also matches none, so both pass through without effect.
            if (intent != null)
                key = intent.getIntExtra("key", 0);
            else key = null;

            // Key 61 reaches only the empty else of this test, so it is received without
            // changing anything in this branch.
            if ((key == null) || (key.intValue() != 61)) {
                if ((key == null) || (key.intValue() != 72)) {
                    if ((key == null) || (key.intValue() != 74)) {
                        // Key 75 cancels the batch, but only while requests are
                        // outstanding: the pending ids and stored URLs are dropped and
                        // refreshState runs; with nothing pending it does nothing. A later
                        // result that carries a cleared requestId is then rejected by the
                        // key-72 check.
                        if ((key != null) && (key.intValue() == 75) && !owner.pendingRequestIds.isEmpty()) {
                            owner.pendingRequestIds.clear();
                            owner.pendingGuids = null;
                            ServerListViewModel.refreshState(owner);
                        }

                    } else {

                        // Key 74 marks one request finished. The work below runs only when
                        // remove returns true and the set is then empty, so unknown or
                        // duplicate ids and every completion but the last are ignored. A batch
                        // without an id (started from the speed-test screen) ends like a last one
                        // when none of the list's own is pending, as its results are accepted.
                        final String idGuid = intent.getStringExtra("requestId");
                        if ((idGuid == null || owner.pendingRequestIds.remove(idGuid))
                                && owner.pendingRequestIds.isEmpty()) {

                            // New lists are built for the groups and their servers instead
                            // of editing the lists held by uiState, and this rebuilt value
                            // is what gets written below.
                            MutableStateFlow stateFlow = owner.stateSource;
                            Object oldValue;
                            Object update;
                            ArrayList newGroups;
                            // Compare-and-set retry: every attempt reads the latest value
                            // and builds the replacement from it, so a write by another
                            // thread between the read and the swap forces another attempt
                            // rather than being lost. Here the groups are sorted by ping,
                            // the test is over and the guid is null.
                            do {
                                oldValue = stateFlow.getValue();
                            final Iterable oldGroups = (Iterable) ((CacheState) oldValue).getGroups();
                            newGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldGroups, 10));

                            for (Object item : oldGroups) {
                                final Iterable groupServers = (Iterable) ((CacheGroup) item).items;
                                final ArrayList servers = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupServers, 10));

                                for (Object server : groupServers) {
                                    CacheEntry res = (CacheEntry) server;
                                    // A server still LOADING when the last request ends
                                    // never got a result, so it becomes PING with -1 as
                                    // its value; a server already at PING keeps its
                                    // measured value. Example: servers at LOADING and
                                    // PING/85 end as PING/-1 and PING/85.
                                    if (res.status == loading)
                                        res = new CacheEntry(res.guid, res.profile, -1L, ping, res.selected, res.locked);
                                    servers.add(res);
                                }

                                newGroups.add(((CacheGroup) item).withItems(servers));
                            }

                                CacheState old = (CacheState) oldValue;
                                update = new CacheState(owner.sortByPing(newGroups), old.getPings(), false, null);
                            } while (!stateFlow.compareAndSet(oldValue, update));

                            // The failed servers among the pending ones; the pending set is
                            // cleared as it is read, so the follow-up coroutine starts at most
                            // once per set even if another completion arrives later, and with
                            // nothing pending ordered is null and nothing is launched.
                            List ordered = ServerListViewModel.access$collectPendingConfigs(owner, newGroups);

                            // The launch comes only after the state already holds the
                            // rebuilt groups.
                            if (ordered != null) {
                                // Runs in the view model's scope on the IO dispatcher, taking the
                                // failed servers and the view model.
                                CoroutineHelpers.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO(), null, new RemoveServersTask(ordered, owner), 2);
                            }
                        }

                    }

                } else {

                    // Key 72 delivers one ping result. A result without a requestId is
                    // accepted; one with an id must still be in pendingRequestIds, which
                    // drops results for cancelled or already-finished requests.
                    final String idGuid = intent.getStringExtra("requestId");
                    if ((idGuid == null) || owner.pendingRequestIds.contains(idGuid)) {
                        Pair content;
                        // The typed getSerializableExtra overload exists only from API 33;
                        // earlier releases use the untyped form, and both results are cast
                        // to Pair.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            final Serializable extra = intent.getSerializableExtra("content", Pair.class);
                            content = (Pair) extra;
                        } else {
                            final Serializable extra = intent.getSerializableExtra("content");
                            content = (Pair) extra;
                        }

                        // first carries the server guid and second the ping as any Number,
                        // read as a long; the ping is stored through AppPrefs.saveProfilePing
                        // before the displayed list is rebuilt.
                        String guid = (String) content.getFirst();
                        long pingMs = ((Number) content.getSecond()).longValue();
                        AppPrefs.saveProfilePing(pingMs, guid);

                        final MutableStateFlow stateFlow = owner.stateSource;
                        Object oldValue;
                        Object update;
                        ArrayList newGroups;
                        boolean busy;
                        do {
                            oldValue = stateFlow.getValue();
                        final Iterable oldGroups = (Iterable) ((CacheState) oldValue).getGroups();
                        newGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldGroups, 10));
                        // Example: groups A [s1, s2] and B [s2] with guid s2: A's entry at
                        // index 1 becomes PING with pingMs, matched turns true, and B is
                        // copied across unchanged.
                        boolean matched = false;

                        // Only the first group that holds the server gets the new ping
                        for (Object entry : oldGroups) {
                            CacheGroup item = (CacheGroup) entry;
                            if (!matched) {
                                final Iterator iterator = item.items.iterator();
                                // Linear search by guid; index ends at -1 when the group
                                // has no such server, and such a group is added as it is.
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(((CacheEntry) iterator.next()).guid, guid)) {
                                        break;
                                    }
                                    index++;
                                }
                                if (index >= 0) {
                                    // Only the matched position is replaced, so the other
                                    // servers keep their order and values.
                                    final List mutableCfgs = CollectionsKt.toMutableList((Collection) item.items);
                                    CacheEntry old = (CacheEntry) mutableCfgs.get(index);
                                    mutableCfgs.set(index, new CacheEntry(old.guid, old.profile, pingMs, ping, old.selected, old.locked));
                                    item = item.withItems(mutableCfgs);
                                    matched = true;
                                }
                            }

                            newGroups.add(item);
                        }

                        // Still busy while requests are pending or any server is loading
                        // Outstanding ids decide the answer without a scan; otherwise the
                        // labelled break stops at the first LOADING server, and groups
                        // whose servers form an empty collection are skipped before
                        // iterating.
                        if (!owner.pendingRequestIds.isEmpty()) {
                            busy = true;
                        } else {
                            busy = false;
                            groupsWithPending:
                            for (Object configEntry : newGroups) {
                                Iterable servers = (Iterable) ((CacheGroup) configEntry).items;
                                if (servers instanceof Collection && ((Collection) servers).isEmpty()) {
                                    continue;
                                }
                                for (Object obj : servers) {
                                    if (((CacheEntry) obj).status == loading) {
                                        busy = true;
                                        break groupsWithPending;
                                    }
                                }
                            }
                        }

                            // Same retry loop as for key 74, but the groups are stored
                            // unsorted, together with the busy flag and this
                            // result's guid.
                            CacheState old = (CacheState) oldValue;
                            update = new CacheState(newGroups, old.getPings(), busy, guid);
                        } while (!stateFlow.compareAndSet(oldValue, update));

                        // Pending servers are handled only when the batch is no longer busy,
                        // so of three results only the one that leaves no id pending and
                        // no server LOADING starts the follow-up.
                        if (!busy) {

                            // The failed servers among the pending ones, or null when nothing was
                            // pending; the pending set is consumed here.
                            List ordered = ServerListViewModel.access$collectPendingConfigs(owner, newGroups);

                            if (ordered != null) {
                                // Runs in the view model's scope on the IO dispatcher, taking the
                                // failed servers and the view model.
                                CoroutineHelpers.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO(), null, new RemoveServersTask(ordered, owner), 2);
                            }
                        }
                    }
                }

            }
            return;
        }
    }
}
