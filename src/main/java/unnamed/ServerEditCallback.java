/*
 * Runs when a server is chosen for a chain slot. It replaces the entry at the stored index in the
 * activity's chain adapter, refreshes the list, tells the activity the servers changed and closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;

import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.ui.chain.ChainServerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServerEditCallback implements Function2 {
    public final ChainServerActivity activity;
    public final Dialog dialog;
    public final int index;

    public ServerEditCallback(ChainServerActivity chainServerActivity, int index, Dialog dialog) {
        this.activity = chainServerActivity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object position, Object server) {
        ((Integer) position).getClass();
        // The position argument is only null-checked; the slot that is written is the index
        // captured at construction.
        ServersCache serversCache = (ServersCache) server;
        ChainServerActivity chainServerActivity = this.activity;
        ServerConfigAdapter serverConfigAdapter = chainServerActivity.getChainAdapter();
        if (serverConfigAdapter != null) {
            serverConfigAdapter.servers.set(this.index, serversCache);
        }
        // Fetches the adapter again for the refresh. If the activity has no adapter, both the
        // replacement and the refresh are skipped, but onServersChanged and dismiss still run.
        ServerConfigAdapter serverConfigAdapter2 = chainServerActivity.getChainAdapter();
        if (serverConfigAdapter2 != null) {
            serverConfigAdapter2.notifyDataSetChanged();
        }
        chainServerActivity.onServersChanged();
        this.dialog.dismiss();
        // Returns Unit because a Kotlin function with no result must still return an object
        // through Function2.
        return Unit.INSTANCE;
    }
}
