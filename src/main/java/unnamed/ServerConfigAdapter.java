/*
 * Shows server slots in a RecyclerView, optionally interleaved with divider rows. The servers list
 * holds the slots, with null for an empty one. getItemCount, getItemViewType and onBindViewHolder
 * turn a row position into either a slot or a divider, and each divider is dimmed or coloured
 * according to whether the slot before it is filled. onCreateViewHolder inflates each layout and
 * checks its required views, logging the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServerConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function2 onServerAction;
    public final Function1 onServerSelected;
    /**
     * Slot list in display order. Null marks an empty slot, which getServers skips and which dims
     * the divider after it when exactly three slots exist.
     */
    public ArrayList<ServersCache> servers;
    public final boolean hasFooter;
    public final boolean hasHeader;

    public ServerConfigAdapter(Function2 onServerAction, Function1 onServerSelected, int flags) {
        // Bit 4 sets hasFooter, while bit 8 is inverted, so hasHeader, which turns on divider
        // rows, holds unless bit 8 is set. For example, flags 0 gives hasFooter false and
        // hasHeader true, and flags 12 gives true and false.
        boolean hasFooter = (flags & 4) != 0;
        boolean hasHeader = (flags & 8) == 0;
        this.onServerAction = onServerAction;
        this.onServerSelected = onServerSelected;
        this.hasFooter = hasFooter;
        this.hasHeader = hasHeader;

        // Starts with three empty slots, so the divider styling in onBindViewHolder applies from the
        // first bind.
        servers = CollectionsKt.arrayListOf(new ServersCache[]{null, null, null});
    }

    /**
     * n + 2 rows equals n slots plus n − 1 dividers only when n is 3, which the constructor sets
     * up: 3 slots give 5 rows, with slots at 0, 2 and 4 and dividers at 1 and 3. Without
     * hasHeader, each row is one slot.
     */
    @Override
    public final int getItemCount() {
        // Dividers sit between the server slots
        return this.hasHeader ? (servers.size() + 2) : servers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Odd positions are dividers (type 1) only when hasHeader is true; every other row is a
        // server (type 0), matching the two branches of onCreateViewHolder.
        return (position % 2 == 0 || !hasHeader) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ServerViewHolder) {
            // Without hasHeader the position is the slot index itself, so it must be below
            // servers.size().
            if (hasHeader) {
                // Row 4 maps to slot 2 and row 2 to slot 1; a slot past the list end binds as null
                // rather than throwing.
                int i = position / 2;
                ServersCache itemI;

                itemI = (i >= 0 && i < servers.size()) ?
                        servers.get(i) : null;

                ((ServerViewHolder) viewHolder).bind(itemI, i);
            } else
                ((ServerViewHolder) viewHolder).bind(servers.get(position), position);
        } else if (viewHolder instanceof DividerViewHolder) {
            ViewBindingHolder binding = ((DividerViewHolder) viewHolder).binding;
            // Reads the adapter stored in the holder, which onCreateViewHolder sets to this
            // adapter.
            ServerConfigAdapter adapter = ((DividerViewHolder) viewHolder).adapter;

            // Dim the divider after an empty slot
            if (adapter.servers.size() == 3) {
                // With slots [A, null, B], row 1 gets full alpha and colorAccent, while row 3 gets
                // alpha 0.5 and colorText. When the list size is not 3 nothing is set, so a
                // recycled divider keeps its previous look.
                if (position == 1 && adapter.servers.get(0) == null) {
                    ((ImageView) binding.view).setAlpha(0.5f);
                    ((ImageView) binding.view).setColorFilter(((RelativeLayout) binding.root).getContext().getColor(R.color.colorText));
                } else if (position == 3 && adapter.servers.get(1) == null) {
                    ((ImageView) binding.view).setAlpha(0.5f);
                    ((ImageView) binding.view).setColorFilter(((RelativeLayout) binding.root).getContext().getColor(R.color.colorText));
                } else {
                    ((ImageView) binding.view).setAlpha(1.0f);
                    ((ImageView) binding.view).setColorFilter(((RelativeLayout) binding.root).getContext().getColor(R.color.colorAccent));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a server row; any other type builds a divider row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chain_server_config, parent, false);

            int id = R.id.config_actions;
            LinearLayout configActions = (LinearLayout) ViewBindings.findChildViewById(view, id);

            // Each (id = …) != 0 stores the next view's id before its lookup. When a lookup
            // returns null, id therefore still names that view for the error message below.
            if (configActions != null && (id = R.id.config_delete) != 0) {
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);

                // The delete icon only has to exist; it is not passed into the binding.
                if (cardView != null && (id = R.id.config_delete_icon) != 0 && (ShapeableImageView) ViewBindings.findChildViewById(view, id) != null && (id = R.id.config_description) != 0) {
                    TextView configDescription = (TextView) ViewBindings.findChildViewById(view, id);

                    if (configDescription != null && (id = R.id.configItemView) != 0) {
                        LinearLayout configItemView = (LinearLayout) ViewBindings.findChildViewById(view, id);

                        if (configItemView != null && (id = R.id.config_ping) != 0) {
                            TextView configPing = (TextView) ViewBindings.findChildViewById(view, id);

                            if (configPing != null && (id = R.id.config_progressbar) != 0) {
                                TextView configProgress = (TextView) ViewBindings.findChildViewById(view, id);

                                if (configProgress != null && (id = R.id.config_title) != 0) {
                                    TextView configTitle = (TextView) ViewBindings.findChildViewById(view, id);

                                    if (configTitle != null && (id = R.id.constraintLayout) != 0) {
                                        LinearLayout cl = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                        if (cl != null) {
                                            id = R.id.linEmptyServer;
                                            LinearLayout linEmptyServer = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                            if (linEmptyServer != null) {
                                                id = R.id.tv_protocol;
                                                TextView tvProtocol = (TextView) ViewBindings.findChildViewById(view, id);

                                                if (tvProtocol != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // root view must be one.
                                                    ServerConfigItemBinding binding =
                                                        new ServerConfigItemBinding(
                                                            (LinearLayout) view,
                                                            configActions,
                                                            cardView,
                                                            configDescription,
                                                            configItemView,
                                                            configPing,
                                                            configProgress,
                                                            configTitle,
                                                            cl,
                                                            linEmptyServer,
                                                            tvProtocol
                                                        );
                                                    return new ServerViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when any required child is null. The message names the first missing view,
            // and the method returns null instead of a holder.
            String str = "Missing required view with ID: ";
            String message = str.concat(view.getResources().getResourceName(id));
            V2boxLog.i(message);

            return null;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chain_server_config_divider, parent, false);

            int id = R.id.iconChain;
            ImageView iconChain = (ImageView) ViewBindings.findChildViewById(view, id);

            // The divider root must be a RelativeLayout and must contain iconChain.
            if (iconChain != null)
                return new DividerViewHolder(this, new ViewBindingHolder((RelativeLayout) view, 13, iconChain));

            String str = "Missing required view with ID: ";
            String message = str.concat(view.getResources().getResourceName(id));

            V2boxLog.i(message);
            return null;
        }
    }

    public final ArrayList<ServersCache> getServers() {
        // Copies the filled slots in order into a new list, leaving servers unchanged: [A, null,
        // B] gives [A, B], and the initial three nulls give an empty list.
        ArrayList<ServersCache> arrayList = new ArrayList<>();
        Iterator it = this.servers.iterator();
        while (it.hasNext()) {
            ServersCache next = (ServersCache) it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
