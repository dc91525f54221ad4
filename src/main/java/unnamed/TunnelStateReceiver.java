/*
 * Turns the service's broadcasts into ServersViewModel state, choosing the handling by the int
 * extra "key" and reading data from the "content" extra: it drives connection flags, log text, the
 * selected server position, the status GeoIp and two traffic counters. A null intent or an
 * unmatched key changes nothing. (The server list's ping batches go to ActivityActionReceiver.)
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TunnelStateReceiver extends BroadcastReceiver {
    
    /**
     * Only 1 (the connection state) is used.
     */
    public final int kind;
    public final ServersViewModel owner;

    public TunnelStateReceiver(ServersViewModel owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        {
            // Connection branch; fallback, -1, is what a traffic counter shows when its
            // part of the content fails to parse.
            ConnectionState connected = ConnectionState.CONNECTED;
            ConnectionState disconnected = ConnectionState.DISCONNECTED;
            Long fallback = -1L;
            ServersViewModel tmp = owner;
            kotlin.Lazy logFlow = tmp.logText;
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
                                        Pair variable2;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            Serializable content2 = intent.getSerializableExtra("content", Pair.class);
                                            if (content2 instanceof Pair) {
                                                variable2 = (Pair) content2;
                                            } else {
                                                variable2 = null;
                                            }
                                        } else {
                                            Serializable content2 = intent.getSerializableExtra("content");
                                            if (content2 instanceof Pair) {
                                                variable2 = (Pair) content2;
                                            } else {
                                                variable2 = null;
                                            }
                                        }

                                        Object first;
                                        if (variable2 != null) {
                                            first = variable2.getFirst();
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
                                            second = variable2.getSecond();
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
                                            AppPrefs.saveProfilePing(pingMs, guid);
                                        }

                                        // The selected position is recomputed even when
                                        // nothing was saved: it becomes the index of the
                                        // first cached server whose getGuid equals
                                        // selectedGuid, or -1 when none matches; with a null
                                        // guid the search uses selectedGuid's initial value.
                                        MutableLiveData position = (MutableLiveData) tmp.selectedPosition.getValue();
                                        if (guid != null) {
                                            selectedGuid = guid;
                                        }
                                        int index = 0;
                                        Iterator iterator = tmp.filteredServers.iterator();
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
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            if (Intrinsics.areEqual(((ServersCache) server).getGuid(), selectedGuid)) {
                                                break;
                                            }
                                            index = next;
                                        }
                                        position.setValue(index);
                                        return;
                                    }

                                    if ((key == null) || key.intValue() != 74) {

                                        if ((key != null) && key.intValue() == 113) {
                                            // Key 113 carries two traffic figures in content,
                                            // split on '-'; a null content changes nothing.
                                            String content = intent.getStringExtra("content");
                                            if (content != null) {
                                                GeoIp value = tmp.getStatusState().getValue();
                                                String ip = null;
                                                if (value != null) {
                                                    ip = value.getIp();
                                                }
                                                // With no status, or a null or empty IP, a
                                                // placeholder GeoIp is set and GeoIpTask is
                                                // launched in the view model's scope; while the
                                                // status holds a non-empty IP, later traffic updates
                                                // skip this step.
                                                if ((ip == null) || ip.length() == 0) {
                                                    tmp.getStatusState().setValue(new GeoIp("loading...", null, null, null));
                                                    CoroutineHelpers.launch(ViewModelKt.getViewModelScope(tmp), null, null, new GeoIpTask(tmp), 3);
                                                }
                                                // The first part goes to proxyTraffic and the second
                                                // to directTraffic; a part for which toLongOrNull
                                                // gives null is stored as -1, independently of the
                                                // other. Example: if only the first part fails,
                                                // proxyTraffic shows -1 and directTraffic the parsed
                                                // second value.
                                                List split = StringsKt.split(content, new String[]{"-"}, false, 0);
                                                String proxyText = (String) split.get(0);
                                                String directText = (String) split.get(1);
                                                MutableLiveData proxyState = (MutableLiveData) tmp.proxyTraffic.getValue();
                                                Long proxyTraffic = StringsKt.toLongOrNull(proxyText);
                                                proxyState.setValue(proxyTraffic == null ? fallback : proxyTraffic);
                                                MutableLiveData directState = (MutableLiveData) tmp.directTraffic.getValue();
                                                Long directTraffic = StringsKt.toLongOrNull(directText);
                                                directState.setValue(directTraffic != null ? directTraffic : fallback);
                                            }
                                        }

                                    } else {
                                        Object[] args = new Object[1];
                                        args[0] = intent.getStringExtra("content");
                                        Application application = tmp.getApplication();
                                        ((MutableLiveData) logFlow.getValue()).setValue(((AngApplication) application).getString(R.string.connection_runing_task_left, args));

                                    }
                                } else {
                                    ((MutableLiveData) logFlow.getValue()).setValue(intent.getStringExtra("content"));

                                }
                            } else {
                                ((MutableLiveData) logFlow.getValue()).setValue("");
                                // Key 41 empties the log text first and then does what key
                                // 12 does.
                                tmp.runningState().setValue(false);
                                if (!tmp.reconnecting) {
                                    tmp.connectionState().setValue(disconnected);
                                }
                                tmp.getStatusState().setValue(new GeoIp(null, null, null, null));

                            }
                        } else {
                            // Key 32 resets without regard to reconnecting: it always sets
                            // DISCONNECTED, clears reconnecting and resets the status.
                            tmp.runningState().setValue(false);
                            tmp.connectionState().setValue(disconnected);
                            tmp.reconnecting = false;
                            tmp.getStatusState().setValue(new GeoIp(null, null, null, null));

                        }
                    } else {
                        // Key 31 has exactly the same effect as key 11 below.
                        tmp.runningState().setValue(true);
                        tmp.connectionState().setValue(connected);
                        tmp.reconnecting = false;

                    }
                } else {
                    // Key 12: the server list flag becomes false and the status a fresh
                    // GeoIp; the filter state becomes DISCONNECTED only when no reconnect
                    // is under way, so during a reconnect it keeps its current value.
                    tmp.runningState().setValue(false);
                    if (!tmp.reconnecting) {
                        tmp.connectionState().setValue(disconnected);
                    }
                    tmp.getStatusState().setValue(new GeoIp(null, null, null, null));

                }
            } else {
                // Key 11: the server list flag becomes true, the filter state CONNECTED
                // and reconnecting is cleared, which also ends the state in which keys 12
                // and 41 leave the filter untouched.
                tmp.runningState().setValue(true);
                tmp.connectionState().setValue(connected);
                tmp.reconnecting = false;

            }

            return;
        }
    }
}
