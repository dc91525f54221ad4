/*
 * Turns broadcast intents into view-model state updates, choosing the handling by the int extra
 * "key" and reading data from the "content" and "requestId" extras. With kind 0 it follows a batch
 * of ping requests: each result is saved through AppPrefs and written into the matching server of
 * the uiState groups, and finished ids are removed from pendingRequestIds. When the batch ends,
 * any stored pendingUrls are ordered and handed to a MultiStepCoroutine on the IO context. With
 * any other kind it drives connection flags, log text, the selected server position, the status
 * GeoIp and two traffic counters. Writes to uiState go through compare-and-set retry loops, and a
 * null intent or an unmatched key changes nothing.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TunnelStateReceiver extends BroadcastReceiver {
    
    /**
     * Chooses the handler for every broadcast: 0 for the ping-batch branch, any other value for
     * the connection branch; it cannot change after construction.
     */
    public final int kind;
    /**
     * Cast on each broadcast to ServerListViewModel when kind is 0 and to ServersViewModel
     * otherwise, so pairing an owner with the wrong kind throws ClassCastException at the first
     * cast.
     */
    public final AppViewModel owner;
    
    public TunnelStateReceiver(AppViewModel owner, int i) {
        kind = i;
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        
        int i = kind;
        
        switch (i) {
            case 0: 
                {
                    // Enum constants are captured once; the comparisons below use ==, which is
                    // correct because enum constants are singletons.
                    PingState loading = PingState.LOADING;
                    PingState ping = PingState.PING;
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
                                if ((key != null) && (key.intValue() == 75) && !((ServerListViewModel) owner).pendingRequestIds.isEmpty()) {
                                    ServerListViewModel tmp = (ServerListViewModel) owner;
                                    tmp.pendingRequestIds.clear();
                                    tmp.pendingUrls = null;
                                    ServerListViewModel.refreshState(tmp);
                                }
                                
                            } else {
                                
                                // Key 74 marks one request finished. The work below runs only when
                                // remove returns true and the set is then empty, so unknown or
                                // duplicate ids and every completion but the last are ignored.
                                final String idGuid = intent.getStringExtra("requestId");
                                if (idGuid != null && ((ServerListViewModel) owner).pendingRequestIds.remove(idGuid)
                                        && ((ServerListViewModel) owner).pendingRequestIds.isEmpty()) {
                                    
                                    // New lists are built for the groups and their servers instead
                                    // of editing the lists held by uiState, and this rebuilt value
                                    // is what gets written below.
                                    final Iterable cfgItems = (Iterable) ((ConfigsUiState) ((ServerListViewModel) owner).uiState.getValue()).groups;
                                    final ArrayList cfgItems$1 = new ArrayList(Iterables.sizeOrDefault(cfgItems, 10));
                                    
                                    for (Object item : cfgItems) {
                                        final Iterable cfgItems$2 = (Iterable) ((ConfigEntry) item).servers;
                                        final ArrayList servers = new ArrayList(Iterables.sizeOrDefault(cfgItems$2, 10));
                                        
                                        for (Object server : cfgItems$2) {
                                            ServerItem res = (ServerItem) server;
                                            // A server still LOADING when the last request ends
                                            // never got a result, so it becomes PING with -1 as
                                            // its value; a server already at PING keeps its
                                            // measured value. Example: servers at LOADING and
                                            // PING/85 end as PING/-1 and PING/85.
                                            if (res.pingState == loading)
                                                res = ServerItem.copy(res, ping, -1L, 463);
                                            servers.add(res);
                                        }
                                        
                                        cfgItems$1.add(ConfigEntry.copy((ConfigEntry) item, servers, 4087));
                                    }
                                    
                                    ServerListViewModel tmp = (ServerListViewModel) owner;
                                    // pendingUrls is set to null before ordering, so the follow-up
                                    // coroutine starts at most once per stored set even if another
                                    // completion arrives later; with no stored URLs, ordered stays
                                    // null and nothing is launched.
                                    Set urls = tmp.pendingUrls;
                                    List ordered;
                                    
                                    if (urls == null) {
                                        ordered = null;
                                    } else {
                                        tmp.pendingUrls = null;
                                        // The preferred order from AppPrefs is passed to
                                        // ConfigOrdering.select only when usePreferredOrder is
                                        // set; otherwise that argument is null.
                                        ordered = ConfigOrdering.select(cfgItems$1, urls, tmp.usePreferredOrder ? AppPrefs.getPreferredOrder() : null);
                                    }
                                    
                                    MutableState stateFlow = tmp.uiState;
                                    Object oldValue;
                                    Object update;
                                    // Compare-and-set retry: every attempt reads the latest value
                                    // and builds the replacement from it, so a write by another
                                    // thread between the read and the swap forces another attempt
                                    // rather than being lost. Here the groups go through
                                    // withFilter, the boolean is false and the guid is null.
                                    do {
                                        oldValue = stateFlow.getValue();
                                        update = ConfigsUiState.copy((ConfigsUiState) oldValue, tmp.withFilter(cfgItems$1), false, null, 2);
                                    } while (!stateFlow.compareAndSet(oldValue, update));
                                    
                                    // The launch comes only after uiState already holds the
                                    // rebuilt groups.
                                    if (ordered != null) {
                                        Scope scope = ViewModelScopes.scopeOf(tmp);
                                        TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                        // Runs in the view model's scope on BackgroundContext.IO,
                                        // taking the ordered list and the view model.
                                        CoroutineLauncher.launch(scope, BackgroundContext.IO, null, new MultiStepCoroutine(ordered, tmp, null, 5), 2);
                                    }
                                }
                                
                            }
                            
                        } else {
                            
                            // Key 72 delivers one ping result. A result without a requestId is
                            // accepted; one with an id must still be in pendingRequestIds, which
                            // drops results for cancelled or already-finished requests.
                            final String idGuid = intent.getStringExtra("requestId");
                            if ((idGuid == null) || ((ServerListViewModel) owner).pendingRequestIds.contains(idGuid)) {
                                ClassPathEntry content;
                                // The typed getSerializableExtra overload exists only from API 33;
                                // earlier releases use the untyped form, and both results are cast
                                // to ClassPathEntry.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    final Serializable content$0 = intent.getSerializableExtra("content", ClassPathEntry.class);
                                    content = (ClassPathEntry) content$0;
                                } else {
                                    final Serializable content$0 = intent.getSerializableExtra("content");
                                    content = (ClassPathEntry) content$0;
                                }
                                
                                // first carries the server guid and second the ping as any Number,
                                // read as a long; the ping is stored through AppPrefs.savePing
                                // before the displayed list is rebuilt.
                                String guid = (String) content.first;
                                long pingMs = ((Number) content.second).longValue();
                                final LazyNotification lazyNotification = AppPrefs.PRINT_PING;
                                AppPrefs.savePing(pingMs, guid);
                                
                                final Iterable cfgItems = (Iterable) ((ConfigsUiState) ((ServerListViewModel) owner).uiState.getValue()).groups;
                                final ArrayList cfgItems$1 = new ArrayList(Iterables.sizeOrDefault(cfgItems, 10));
                                // Example: groups A [s1, s2] and B [s2] with guid s2: A's entry at
                                // index 1 becomes PING with pingMs, yes turns true, and B is
                                // copied across unchanged.
                                boolean yes = false;
                                
                                // Only the first group that holds the server gets the new ping
                                for (Object entry : cfgItems) {
                                    ConfigEntry item = (ConfigEntry) entry;
                                    if (!yes) {
                                        final Iterator iterator = item.servers.iterator();
                                        // Linear search by guid; index ends at -1 when the group
                                        // has no such server, and such a group is added as it is.
                                        int index = 0;
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                index = -1;
                                                break;
                                            }
                                            if (Checks.areEqual(((ServerItem) iterator.next()).guid, guid)) {
                                                break;
                                            }
                                            index++;
                                        }
                                        if (index >= 0) {
                                            // Only the matched position is replaced, so the other
                                            // servers keep their order and values.
                                            final ArrayList mutableCfgs = ListUtils.toMutableList((Collection) item.servers);
                                            mutableCfgs.set(index, ServerItem.copy((ServerItem) mutableCfgs.get(index), ping, pingMs, 463));
                                            item = ConfigEntry.copy(item, mutableCfgs, 4087);
                                            yes = true;
                                        }
                                    }
                                    
                                    cfgItems$1.add(item);
                                }
                                
                                // Still busy while requests are pending or any server is loading
                                boolean y;
                                // Outstanding ids decide the answer without a scan; otherwise the
                                // labelled break stops at the first LOADING server, and groups
                                // whose servers form an empty collection are skipped before
                                // iterating.
                                if (!((ServerListViewModel) owner).pendingRequestIds.isEmpty()) {
                                    y = true;
                                } else {
                                    y = false;
                                    groupsWithPending:
                                    for (Object configEntry : cfgItems$1) {
                                        Iterable servers = (Iterable) ((ConfigEntry) configEntry).servers;
                                        if (servers instanceof Collection && ((Collection) servers).isEmpty()) {
                                            continue;
                                        }
                                        for (Object obj : servers) {
                                            if (((ServerItem) obj).pingState == loading) {
                                                y = true;
                                                break groupsWithPending;
                                            }
                                        }
                                    }
                                }
                                
                                final MutableState stateFlow = ((ServerListViewModel) owner).uiState;
                                Object oldValue;
                                Object update;
                                do {
                                    oldValue = stateFlow.getValue();
                                    // Same retry loop as for key 74, but the groups are stored
                                    // without withFilter, together with the busy flag and this
                                    // result's guid.
                                    update = ConfigsUiState.copy((ConfigsUiState) oldValue, cfgItems$1, y, guid, 2);
                                } while (!stateFlow.compareAndSet(oldValue, update));
                                
                                // Stored URLs are handled only when the batch is no longer busy,
                                // so of three results only the one that leaves no id pending and
                                // no server LOADING starts the follow-up.
                                if (!y) {
                                    
                                    ServerListViewModel tmp = (ServerListViewModel) owner;
                                    final Set urls = tmp.pendingUrls;
                                    List ordered = null;
                                    
                                    if (urls != null) {
                                        tmp.pendingUrls = null;
                                        List ordered$1;
                                        if (tmp.usePreferredOrder) {
                                            ordered$1 = ConfigOrdering.select(cfgItems$1, urls, AppPrefs.getPreferredOrder());
                                        } else {
                                            ordered$1 = ConfigOrdering.select(cfgItems$1, urls, null);
                                        }
                                        ordered = ordered$1;
                                    }
                                    
                                    if (ordered != null) {
                                        Scope scope = ViewModelScopes.scopeOf(tmp);
                                        TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                        CoroutineLauncher.launch(scope, BackgroundContext.IO, null, new MultiStepCoroutine(ordered, tmp, null, 5), 2);
                                    }
                                }
                            }
                        }
                        
                    }
                    return;
                }
            default: 
                {
                    // Connection branch; fallback, -1, is what a traffic counter shows when its
                    // part of the content fails to parse.
                    TunnelState connected = TunnelState.CONNECTED;
                    TunnelState disconnected = TunnelState.DISCONNECTED;
                    Long fallback = -1L;
                    ServersViewModel tmp = (ServersViewModel) owner;
                    LazyNotification logFlow = tmp.logText;
                    Integer key;
                    if (intent != null)
                        key = intent.getIntExtra("key", 0);
                    else key = null;
                    
                    if ((key == null) || key.intValue() != 11) {
                        
                        if ((key == null) || key.intValue() != 12) {
                            
                            if ((key == null) || key.intValue() != 31) {
                                
                                if ((key == null) || key.intValue() != 32) {
                                    
                                    String selectedGuid = "";
                                    if ((key == null) || key.intValue() != 41) {
                                        
                                        // Key 61 replaces the log text with the content extra as
                                        // sent, null included.
                                        if ((key == null) || key.intValue() != 61) {
                                            
                                            // Key 72 brings the same guid and ping pair as in kind
                                            // 0 but is read leniently: missing content or wrong
                                            // types leave guid or pingMs null, and the ping is
                                            // saved only when both are present.
                                            if ((key != null) && key.intValue() == 72) {
                                                ClassPathEntry variable2;
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    Serializable content2 = intent.getSerializableExtra("content", ClassPathEntry.class);
                                                    if (content2 instanceof ClassPathEntry) {
                                                        variable2 = (ClassPathEntry) content2;
                                                    } else {
                                                        variable2 = null;
                                                    }
                                                } else {
                                                    Serializable content2 = intent.getSerializableExtra("content");
                                                    if (content2 instanceof ClassPathEntry) {
                                                        variable2 = (ClassPathEntry) content2;
                                                    } else {
                                                        variable2 = null;
                                                    }
                                                }
                                                
                                                Object first;
                                                if (variable2 != null) {
                                                    first = variable2.first;
                                                } else {
                                                    first = null;
                                                }
                                                String guid;
                                                if (first instanceof String) {
                                                    guid = (String) first;
                                                } else {
                                                    guid = null;
                                                }
                                                Object second;
                                                if (variable2 != null) {
                                                    second = variable2.second;
                                                } else {
                                                    second = null;
                                                }
                                                Long pingMs;
                                                if (second instanceof Long) {
                                                    pingMs = (Long) second;
                                                } else {
                                                    pingMs = null;
                                                }
                                                if (guid != null && pingMs != null) {
                                                    LazyNotification lazyNotification = AppPrefs.PRINT_PING;
                                                    AppPrefs.savePing(pingMs, guid);
                                                }
                                                
                                                // The selected position is recomputed even when
                                                // nothing was saved: it becomes the index of the
                                                // first cached server whose getGuid equals
                                                // selectedGuid, or -1 when none matches; with a null
                                                // guid the search uses selectedGuid's initial value.
                                                LiveValue position = (LiveValue) tmp.selectedPosition.getValue();
                                                if (guid != null) {
                                                    selectedGuid = guid;
                                                }
                                                int index = 0;
                                                Iterator iterator = tmp.servers.iterator();
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        index = -1;
                                                        break;
                                                    }
                                                    Object server = iterator.next();
                                                    int next = index + 1;
                                                    // Guards the counter against wrapping past
                                                    // Integer.MAX_VALUE into negative values.
                                                    if (index < 0) {
                                                        IndexChecks.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    if (Checks.areEqual(((ServersCache) server).getGuid(), selectedGuid)) {
                                                        break;
                                                    }
                                                    index = next;
                                                }
                                                position.set(index);
                                                return;
                                            }
                                            
                                            if ((key == null) || key.intValue() != 74) {
                                                
                                                if ((key != null) && key.intValue() == 113) {
                                                    // Key 113 carries two traffic figures in content,
                                                    // split on '-'; a null content changes nothing.
                                                    String content = intent.getStringExtra("content");
                                                    if (content != null) {
                                                        GeoIp value = (GeoIp) tmp.getStatusState().get();
                                                        String ip = null;
                                                        if (value != null) {
                                                            ip = value.getIp();
                                                        }
                                                        // With no status, or a null or empty IP, a
                                                        // placeholder GeoIp is set and CoroutineTask is
                                                        // launched in the view model's scope; while the
                                                        // status holds a non-empty IP, later traffic updates
                                                        // skip this step.
                                                        if ((ip == null) || ip.length() == 0) {
                                                            tmp.getStatusState().set(new GeoIp("loading...", null, null, null, 14, null));
                                                            CoroutineLauncher.launch(ViewModelScopes.scopeOf(tmp), null, null, new CoroutineTask(tmp, null, 8), 3);
                                                        }
                                                        // The first part goes to proxyTraffic and the second
                                                        // to directTraffic; a part for which toLongOrNull
                                                        // gives null is stored as -1, independently of the
                                                        // other. Example: if only the first part fails,
                                                        // proxyTraffic shows -1 and directTraffic the parsed
                                                        // second value.
                                                        List split = StringUtils.split(content, new String[]{"-"}, 6);
                                                        String proxyText = (String) split.get(0);
                                                        String directText = (String) split.get(1);
                                                        LiveValue proxyState = (LiveValue) tmp.proxyTraffic.getValue();
                                                        Long proxyTraffic = StringUtils2.toLongOrNull(proxyText);
                                                        proxyState.set(proxyTraffic == null ? fallback : proxyTraffic);
                                                        LiveValue directState = (LiveValue) tmp.directTraffic.getValue();
                                                        Long directTraffic = StringUtils2.toLongOrNull(directText);
                                                        directState.set(directTraffic != null ? directTraffic : fallback);
                                                    }
                                                }
                                                
                                            } else {
                                                Object[] args = new Object[1];
                                                args[0] = intent.getStringExtra("content");
                                                Application application = tmp.application;
                                                ((AngApplication) application).getString(R.string.connection_runing_task_left, args);
                                                
                                            }
                                        } else {
                                            ((LiveValue) logFlow.getValue()).set(intent.getStringExtra("content"));
                                            
                                        }
                                    } else {
                                        ((LiveValue) logFlow.getValue()).set("");
                                        // Key 41 empties the log text first and then does what key
                                        // 12 does.
                                        tmp.getServerListState().set(false);
                                        if (!tmp.reconnecting) {
                                            tmp.getFilterState().set(disconnected);
                                        }
                                        tmp.getStatusState().set(new GeoIp(null, null, null, null, 15, null));
                                        
                                    }
                                } else {
                                    // Key 32 resets without regard to reconnecting: it always sets
                                    // DISCONNECTED, clears reconnecting and resets the status.
                                    tmp.getServerListState().set(false);
                                    tmp.getFilterState().set(disconnected);
                                    tmp.reconnecting = false;
                                    tmp.getStatusState().set(new GeoIp(null, null, null, null, 15, null));
                                    
                                }
                            } else {
                                // Key 31 has exactly the same effect as key 11 below.
                                tmp.getServerListState().set(true);
                                tmp.getFilterState().set(connected);
                                tmp.reconnecting = false;
                                
                            }
                        } else {
                            // Key 12: the server list flag becomes false and the status a fresh
                            // GeoIp; the filter state becomes DISCONNECTED only when no reconnect
                            // is under way, so during a reconnect it keeps its current value.
                            tmp.getServerListState().set(false);
                            if (!tmp.reconnecting) {
                                tmp.getFilterState().set(disconnected);
                            }
                            tmp.getStatusState().set(new GeoIp(null, null, null, null, 15, null));
                            
                        }
                    } else {
                        // Key 11: the server list flag becomes true, the filter state CONNECTED
                        // and reconnecting is cleared, which also ends the state in which keys 12
                        // and 41 leave the filter untouched.
                        tmp.getServerListState().set(true);
                        tmp.getFilterState().set(connected);
                        tmp.reconnecting = false;
                        
                    }
                    
                    return;
                }
        }
    }
}
