/*
 * Drives one of four list screens chosen by viewType, and each mode gives its own meaning to the
 * shared fields items, source and extra. Mode 0 lists sortable groups, 1 lists apps with selection
 * switches behind a leading spacer row, 2 lists proxy chain members edited through dropdowns, and
 * 3 lists stored assets matched to files in a folder. onCreateViewHolder inflates a row and checks
 * its required child views, and onBindViewHolder fills it from the element at that position.
 * getItemCount and getItemViewType keep positions aligned with items, and drag moves swap entries
 * in items and notify the observer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.AppInfo;
import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerAdapterBase implements ItemTouchHelperAdapter {
    /**
     * Fixed by the constructor; selects the branch taken in every adapter callback.
     */
    public final int viewType;
    public final Object extra;
    /**
     * Row data: a group list in mode 0, a copied app list in 1, remark strings in 2, and an
     * ObjectAdapter in 3.
     */
    public Object items;
    /**
     * Mode 0 keeps the title, mode 1 the original app list, mode 2 the remark choices offered in
     * each dropdown, and mode 3 the holder of the asset caches the rows show.
     */
    public Object source;

    /**
     * Mode 1: items is a copy of apps, so reordering never touches the caller's list. extra
     * holds the selection state read when binding each switch.
     */
    public MultiTypeAdapter(List<AppInfo> apps, AppSelectionState selectionState) {
        this.viewType = 1;
        this.source = apps;

        this.extra = selectionState;
        this.items = new ArrayList((Collection<? extends AppInfo>) apps);
    }

    /**
     * Mode 2: items is used as given, so edits and moves change the caller's list; source lists
     * the remarks the dropdown offers and extra holds the migrator.
     */
    public MultiTypeAdapter(ArrayList arrayList, List list, PreferenceMigrator preferenceMigrator) {
        this.viewType = 2;
        this.extra = preferenceMigrator;
        this.items = arrayList;
        this.source = list;
    }

    /**
     * Mode 0: starts with an empty group list, so no rows show until items is filled.
     */
    public MultiTypeAdapter(String title, ExtraSource extraSource) {
        this.viewType = 0;
        this.source = title;
        this.extra = extraSource;
        this.items = new ArrayList();
    }

    /**
     * Mode 3: rows come from cacheHolder.caches, and assetDir is searched for each entry's file on
     * every bind.
     */
    public MultiTypeAdapter(AssetCacheHolder cacheHolder, File assetDir, ObjectAdapter objectAdapter) {
        this.viewType = 3;
        this.source = cacheHolder;
        this.extra = assetDir;
        this.items = objectAdapter;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {

        switch (this.viewType) {

            case 0:
                GroupSortViewHolder groupHolder = (GroupSortViewHolder) holder;
                ArrayList groups = (ArrayList) this.items;
                // The name goes into the second view, the tick image gets an ItemActionHandler and
                // the whole row gets a ShareClickListener for this group.
                GroupItem groupItem = (GroupItem) groups.get(position);
                SessionsCallbackHolder groupBinding = groupHolder.binding;
                ((TextView) groupBinding.second).setText(groupItem.name);
                // The divider line is hidden on the last row
                ((View) groupBinding.first).setVisibility(position != groups.size() - 1 ? 0 : 8);
                AppUtils.setOnClick((ImageView) groupBinding.third, new ItemActionHandler(groupItem, 4, this));
                ((ConstraintLayout) groupBinding.root).setOnClickListener(new ShareClickListener(this, 1, groupItem));
                return;

            case 1:
                AppListItemBase holder2 = (AppListItemBase) holder;
                // Row 0 is bound with a plain AppListItemBase holder, so only AppSwitchViewHolder
                // rows are filled.
                if (holder2 instanceof AppSwitchViewHolder) {

                    // Row 0 is an empty spacer view
                    AppInfo appInfo = (AppInfo) ((ArrayList) this.items).get(position - 1);

                    AppSwitchViewHolder appSwitchViewHolder = (AppSwitchViewHolder) holder2;
                    // The holder keeps the app because the holder itself becomes the row's click
                    // listener below.
                    appSwitchViewHolder.appInfo = appInfo;
                    ItemBinding itemBinding = appSwitchViewHolder.binding;
                    ((AppCompatImageView) itemBinding.icon).setImageDrawable(appInfo.getAppIcon());
                    ((AppCompatTextView) itemBinding.name).setText(appInfo.getAppName());
                    // The system tag is VISIBLE (0) for system apps and GONE (8) otherwise; the
                    // switch is then checked when the package is in selectedPackages, so each
                    // rebind shows the current selection.
                    if (appInfo.isSystemApp()) {
                        ((TextView) itemBinding.systemTag).setVisibility(0);
                    } else {
                        ((TextView) itemBinding.systemTag).setVisibility(8);
                    }
                    ((AppCompatTextView) itemBinding.packageName).setText(appInfo.getPackageName());
                    ((Switch) itemBinding.toggle).setChecked(((AppSelectionState) appSwitchViewHolder.host.extra).selectedPackages.contains(appInfo.getPackageName()));
                    appSwitchViewHolder.itemView.setOnClickListener(appSwitchViewHolder);

                }
                return;


            case 2:
                ProxyChainViewHolder proxyChainViewHolder = (ProxyChainViewHolder) holder;
                View view = proxyChainViewHolder.itemView;
                ResponsePair responsePair = proxyChainViewHolder.binding;
                Integer adapterPosition = proxyChainViewHolder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder has no adapter position, and the
                // bound position is then used for the listeners.
                if (adapterPosition == -1) {
                    adapterPosition = null;
                }
                int i = adapterPosition != null ? adapterPosition : position;
                String remark = (String) ((ArrayList) this.items).get(position);
                TextView textView = (TextView) responsePair.fourth;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) responsePair.third;
                // Indexes are shown one-based, so row 0 reads "1".
                textView.setText(String.valueOf(position + 1));
                // A new dropdown adapter over source is built on every bind.
                autoCompleteTextView.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_dropdown_item_1line, (List) this.source));
                autoCompleteTextView.setThreshold(0);
                // Passing false sets the stored remark without starting a filter pass.
                autoCompleteTextView.setText(remark, false);
                // The item and focus listeners capture the position i taken above, and the remove
                // area gets a ShareClickListener for this holder.
                autoCompleteTextView.setOnItemClickListener(new MemberItemClickListener(i, this));
                autoCompleteTextView.setOnFocusChangeListener(new MemberFocusListener(proxyChainViewHolder, i, this));
                autoCompleteTextView.setOnClickListener(new MemberClickListener(proxyChainViewHolder, 0));
                ImageView ivDropdown = (ImageView) responsePair.first;
                ivDropdown.setOnClickListener(new MemberClickListener(proxyChainViewHolder, 1));
                view.setOnClickListener(new MemberClickListener(proxyChainViewHolder, 2));
                LinearLayout layoutRemove = (LinearLayout) responsePair.second;
                layoutRemove.setOnClickListener(new ShareClickListener(proxyChainViewHolder, 6, this));
                return;

            case 3:

                ResponsePair responsePair2 = ((AssetViewHolder) holder).binding;

                AssetCacheHolder assetCacheHolder = (AssetCacheHolder) this.source;
                // getOrNull yields null for a position outside caches, and such a row is left
                // unbound.
                AssetUrlCache assetUrlCache = (AssetUrlCache) ListUtils.getOrNull(position, assetCacheHolder.caches);
                if (assetUrlCache != null) {
                    File file = null;
                    // Looks for the first file in the asset folder whose name equals the entry's
                    // remarks; listFiles returns null when the folder cannot be listed, which
                    // leaves file null.
                    File[] listFiles = ((File) this.extra).listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        int i3 = 0;
                        while (true) {
                            if (i3 < length) {
                                File file2 = listFiles[i3];
                                if (Intrinsics.areEqual(file2.getName(), assetUrlCache.getAssetUrl().getRemarks())) {
                                    file = file2;
                                    break;
                                }
                                i3++;
                            } else {
                                break;
                            }
                        }
                    }
                    TextView textView2 = (TextView) responsePair2.first;
                    CardView cardView = (CardView) responsePair2.fourth;
                    TextView textView3 = (TextView) responsePair2.second;
                    textView2.setText(assetUrlCache.getAssetUrl().getRemarks());

                    if (file != null) {
                        // The properties line reads size, a bullet and the last modified time in
                        // MEDIUM date and time style; with no file it shows the not found message
                        // instead.
                        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(2, 2);
                        textView3.setText(AppUtils.formatByteSize(file.length()) + "  •  " + dateTimeInstance.format(new Date(file.lastModified())));
                    } else {
                        textView3.setText(((LinearLayout) responsePair2.root).getContext().getString(R.string.msg_file_not_found));
                    }
                    // The fourth card, built from layout_edit, is hidden for locked entries and
                    // for local ones whose url is "file"; a null locked flag counts as unlocked.
                    if (Intrinsics.areEqual(assetUrlCache.getAssetUrl().getLocked(), Boolean.TRUE)) {
                        cardView.setVisibility(8);
                    } else {
                        cardView.setVisibility(!Intrinsics.areEqual(assetUrlCache.getAssetUrl().getUrl(), "file") ? 0 : 8);
                    }
                    // CacheClickListener mode 0 goes on the edit card and mode 1 on the delete
                    // card, both with this entry and position.
                    cardView.setOnClickListener(new CacheClickListener(this, assetUrlCache, position, 0));
                    ((CardView) responsePair2.third).setOnClickListener(new CacheClickListener(this, assetUrlCache, position, 1));
                }
                return;

        }
    }

    @Override
    public void onItemMove(int fromRow, int toRow) {
        // A move onto the same row does nothing. Otherwise the two entries in items are swapped
        // and the observer gets a move plus a change for each row, so both rebind; dragging row 2
        // to row 3 swaps those entries and rebinds rows 2 and 3.
        if (fromRow != toRow) {
            Collections.swap((ArrayList) this.items, fromRow, toRow);
            this.observer.onItemMoved(fromRow, toRow);
            this.observer.onItemChanged(fromRow, 1);
            this.observer.onItemChanged(toRow, 1);
        }
    }

    @Override
    public void onItemClear() {

    }

    @Override
    public final int getItemCount() {

        switch (this.viewType) {

            case 0:
                return ((ArrayList) this.items).size();

            case 1:
                // One more than the app count, for the spacer at row 0; three apps give four rows.
                return ((ArrayList) this.items).size() + 1;

            case 2:
                return ((ArrayList) this.items).size();

            default:
                AssetCacheHolder assetCacheHolder = (AssetCacheHolder) this.source;
                return assetCacheHolder.caches.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        switch (this.viewType) {

            case 1:
                // View type 0 marks the spacer row and 1 marks every app row.
                return position == 0 ? 0 : 1;

            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int i2) {

        switch (this.viewType) {

            case 1:
                Context context = parent.getContext();
                if (i2 == 0) {
                    View view = new View(context);
                    // The spacer is full width (-1, MATCH_PARENT) and zero high, so it takes no
                    // space.
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
                    return new AppListItemBase(view);
                }
                ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context), parent);
                return new AppSwitchViewHolder(this, binding);

            case 2:
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_proxy_chain_member, parent, false);
                // i always holds the id of the view being looked up, so when a lookup returns null
                // the log names that missing view; the method then returns null instead of a
                // holder.
                int i = R.id.btn_member_dropdown;
                ImageView ivDropdown = (ImageView) ViewFinder.findView(viewInflate, R.id.btn_member_dropdown);
                if (ivDropdown != null) {
                    i = R.id.info_container;
                    // info_container must exist but is not kept in the binding.
                    if (((LinearLayout) ViewFinder.findView(viewInflate, R.id.info_container)) != null) {
                        LinearLayout linearLayout = (LinearLayout) viewInflate;
                        i = R.id.layout_remove;
                        LinearLayout layoutRemove = (LinearLayout) ViewFinder.findView(viewInflate, R.id.layout_remove);
                        if (layoutRemove != null) {
                            i = R.id.sp_member_remark;
                            AutoCompleteTextView tvRemark = (AutoCompleteTextView) ViewFinder.findView(viewInflate, R.id.sp_member_remark);
                            if (tvRemark != null) {
                                i = R.id.tv_member_index;
                                TextView tvIndex = (TextView) ViewFinder.findView(viewInflate, R.id.tv_member_index);
                                if (tvIndex != null) {
                                    // Takes the root, then the dropdown icon, remove area, remark
                                    // field and index text, the order in which onBindViewHolder
                                    // reads them back as first to fourth.
                                    ResponsePair responsePair = new ResponsePair(linearLayout, ivDropdown, layoutRemove, tvRemark, tvIndex, 3);
                                    return new ProxyChainViewHolder(responsePair);
                                }
                            }
                        }
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(i);
                Logger2.error("Missing required view with ID: ".concat(resourceName));
                return null;

            case 3:
                View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_user_asset, parent, false);
                int i3 = R.id.asset_name;
                TextView assetName = (TextView) ViewFinder.findView(viewInflate2, R.id.asset_name);
                if (assetName != null) {
                    i3 = R.id.asset_properties;
                    TextView assetProperties = (TextView) ViewFinder.findView(viewInflate2, R.id.asset_properties);
                    if (assetProperties != null) {
                        i3 = R.id.config_delete;
                        CardView configDelete = (CardView) ViewFinder.findView(viewInflate2, R.id.config_delete);
                        if (configDelete != null) {
                            i3 = R.id.config_delete_icon;
                            if (((ShapeableImageView) ViewFinder.findView(viewInflate2, R.id.config_delete_icon)) != null) {
                                LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
                                i3 = R.id.item_cardview;
                                if (((CardView) ViewFinder.findView(viewInflate2, R.id.item_cardview)) != null) {
                                    i3 = R.id.layout_edit;
                                    CardView layoutEdit = (CardView) ViewFinder.findView(viewInflate2, R.id.layout_edit);
                                    if (layoutEdit != null) {
                                        // Name, properties, delete card and edit card, matching
                                        // first to fourth in onBindViewHolder.
                                        ResponsePair responsePair2 = new ResponsePair(linearLayout2, assetName, assetProperties, configDelete, layoutEdit, 4);
                                        return new AssetViewHolder(responsePair2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = viewInflate2.getResources().getResourceName(i3);
                Logger2.error("Missing required view with ID: ".concat(resourceName2));
                return null;

            default:
                View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_sort, parent, false);
                int i4 = R.id.item_group_sort_line;
                View line = ViewFinder.findView(viewInflate3, R.id.item_group_sort_line);
                if (line != null) {
                    i4 = R.id.item_group_sort_name;
                    TextView name = (TextView) ViewFinder.findView(viewInflate3, R.id.item_group_sort_name);
                    if (name != null) {
                        i4 = R.id.item_group_sort_tick;
                        ImageView tick = (ImageView) ViewFinder.findView(viewInflate3, R.id.item_group_sort_tick);
                        if (tick != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate3;
                            // Holds the divider line, name and tick that the mode 0 bind reads
                            // back.
                            SessionsCallbackHolder sessionsCallbackHolder = new SessionsCallbackHolder(constraintLayout, line, name, tick, 10);
                            return new GroupSortViewHolder(sessionsCallbackHolder);
                        }
                    }
                }
                String resourceName3 = viewInflate3.getResources().getResourceName(i4);
                Logger2.error("Missing required view with ID: ".concat(resourceName3));
                return null;
        }
    }
}
