/*
 * Drives four different RecyclerView lists from one adapter, with the mode fixed by the
 * constructor. Mode 0 shows server groups, mode 1 shows AppInfo rows behind an empty header row,
 * mode 2 shows editable chain members, and any other value (3 from its constructor) shows asset
 * files. The fields source, items and host hold different types in each mode, and every method
 * switches on mode and casts them to match, so a field must not be read with another mode's cast.
 * onCreateViewHolder inflates and checks the row layout for the mode, onBindViewHolder fills rows
 * from items and source, and onItemMove reorders items in place and notifies observers.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.AppInfo;
import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;
import dev.pribevia.v2box.util.IosSwitch;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ConfigRecyclerAdapter extends ViewRefresher implements ItemTouchHelperAdapter {
    /**
     * Set once per constructor: 0 groups, 1 apps, 2 chain members, 3 assets; getItemCount,
     * getItemViewType, onBindViewHolder and onCreateViewHolder all switch on it.
     */
    public final int mode;
    /**
     * Holds the selected group id (String) in mode 0, the list passed in for mode 1, the remark
     * suggestions for the dropdowns in mode 2, and the AssetListModel in mode 3.
     */
    public Object source;
    /**
     * An ArrayList of rows in modes 0 to 2 but the asset directory File in mode 3, so the
     * ArrayList casts used by onItemMove hold only outside mode 3.
     */
    public Serializable items;
    /**
     * Callback or selection object: AppSelection, GroupClickHandler, ChainMemberListener or
     * DispatchingListener, depending on the constructor; app rows read the selected packages from
     * it.
     */
    public final Object host;

    /**
     * Mode 1 keeps the caller's list in source and a separate ArrayList copy in items, so
     * reordering rows leaves the caller's list untouched.
     */
    public ConfigRecyclerAdapter(List apps, AppSelection selection) {
        this.mode = 1;
        this.source = apps;
        this.host = selection;
        Collection collection = (Collection) apps;
        this.items = new ArrayList<>(collection);
    }

    @Override
    public void onItemDismiss() {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Equal positions return early, so no move or change is announced.
        if (fromPosition == toPosition) {
            return;
        }
        // Exchanges the two entries, then announces the move and a change at both positions so
        // each of those rows is bound again. In mode 2 that refreshes the shown index, e.g. moving
        // 0 to 2 rebinds the rows labelled 1 and 3.
        Collections.swap((ArrayList) this.items, fromPosition, toPosition);
        AdapterObservable adapterObservable = this.observable;
        adapterObservable.notifyItemMoved(fromPosition, toPosition);
        adapterObservable.notifyItemRangeChanged(fromPosition, 1);
        adapterObservable.notifyItemRangeChanged(toPosition, 1);
    }

    @Override
    public final int getItemCount() {
        // Mode 1 counts one more than the list for the header row, e.g. 5 apps give 6 rows. Mode 3
        // counts the model's assets, not the files in the directory.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size() + 1;
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return ((AssetListModel) this.source).assets.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Position 0 is the header spacer (type 0); every other row is an app row (type
                // 1).
                return position == 0 ? 0 : 1;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int dividerVisibility;
        int currentMode = this.mode;
        File file = null;
        switch (currentMode) {
            case 0:
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                GroupItem groupItem = (GroupItem) ((ArrayList) this.items).get(position);
                SimpleBinding groupBinding = groupHolder.binding;
                ((TextView) groupBinding.content).setText(groupItem.name);
                ((LinearLayout) groupBinding.root).setOnClickListener(new ConfirmDeleteListener(groupItem, 1, groupHolder.adapter));
                // The row whose id matches the selected id in source gets the blue text and
                // selected background. Every other row gets the neutral style, so a recycled row
                // does not keep a stale highlight.
                if (Equality.areEqual((String) groupHolder.adapter.source, groupItem.id)) {
                    ((TextView) groupBinding.content).setTextColor(((LinearLayout) groupBinding.root).getContext().getColor(R.color.appBlue));
                    ((LinearLayout) groupBinding.root).setBackground(((LinearLayout) groupBinding.root).getContext().getDrawable(R.drawable.shape_groupserver_selected));
                    return;
                } else {
                    ((TextView) groupBinding.content).setTextColor(((LinearLayout) groupBinding.root).getContext().getColor(R.color.colorTextNeutral));
                    ((LinearLayout) groupBinding.root).setBackground(((LinearLayout) groupBinding.root).getContext().getDrawable(R.drawable.shape_groupserver_unselected));
                    return;
                }
            case 1:
                AppListViewHolder appListHolder = (AppListViewHolder) holder;
                // The header at position 0 is a plain AppListViewHolder, so it is left unbound.
                if (appListHolder instanceof AppItemViewHolder) {
                    // Rows are shifted by the header, so position 1 binds items index 0.
                    AppInfo appInfo = (AppInfo) ((ArrayList) this.items).get(position - 1);
                    AppItemViewHolder appHolder = (AppItemViewHolder) appListHolder;
                    appHolder.appInfo = appInfo;
                    RowBinding appBinding = appHolder.binding;
                    ((AppCompatImageView) appBinding.second).setImageDrawable(appInfo.getAppIcon());
                    ((AppCompatTextView) appBinding.third).setText(appInfo.getAppName());
                    // 0 is View.VISIBLE and 8 is View.GONE, so the system-app label appears only
                    // for system apps.
                    if (appInfo.isSystemApp()) {
                        ((TextView) appBinding.fifth).setVisibility(0);
                    } else {
                        ((TextView) appBinding.fifth).setVisibility(8);
                    }
                    ((AppCompatTextView) appBinding.fourth).setText(appInfo.getPackageName());
                    ((IosSwitch) appBinding.first).setChecked(((AppSelection) appHolder.adapter.host).packages.contains(appInfo.getPackageName()));
                    // The holder itself handles clicks and relies on the appInfo stored on it
                    // above, which must be set before any click arrives.
                    appHolder.itemView.setOnClickListener(appHolder);
                    return;
                }
                return;
            case 2:
                ChainMemberViewHolder chainHolder = (ChainMemberViewHolder) holder;
                View view = chainHolder.itemView;
                PanelBinding memberBinding = chainHolder.binding;
                // Uses the holder's current adapter position when it has one and falls back to the
                // bound position when it is -1 (no position); the listeners below capture this
                // value.
                Integer adapterPosition = Integer.valueOf(chainHolder.getAdapterPosition());
                int memberPosition;
                if (!(adapterPosition.intValue() != -1)) {
                    adapterPosition = null;
                }
                if (adapterPosition != null) {
                    memberPosition = adapterPosition.intValue();
                } else {
                    memberPosition = position;
                }
                // The remark text comes from items at the bound position, while the shown index is
                // 1-based, e.g. position 0 shows 1.
                String remark = (String) ((ArrayList) this.items).get(position);
                ((TextView) memberBinding.fourth).setText(String.valueOf(position + 1));
                // Each bind installs a fresh suggestion adapter built from source. It then sets
                // the remark with filtering off (the false argument), so binding does not open the
                // dropdown.
                Context context = view.getContext();
                ((AutoCompleteTextView) memberBinding.third).setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, (List) this.source));
                ((AutoCompleteTextView) memberBinding.third).setThreshold(0);
                ((AutoCompleteTextView) memberBinding.third).setText(remark, false);
                ((AutoCompleteTextView) memberBinding.third).setOnItemClickListener(new MemberItemClickListener(memberPosition, this));
                ((AutoCompleteTextView) memberBinding.third).setOnFocusChangeListener(new MemberFocusListener(chainHolder, memberPosition, this));
                ((AutoCompleteTextView) memberBinding.third).setOnClickListener(new DropDownClickListener(chainHolder, 0));
                ((ImageView) memberBinding.first).setOnClickListener(new DropDownClickListener(chainHolder, 1));
                // The text field, button and whole row each get a DropDownClickListener for the
                // same holder with the distinct codes 0, 1 and 2; the remove layout gets a
                // ConfirmDeleteListener.
                view.setOnClickListener(new DropDownClickListener(chainHolder, 2));
                ((LinearLayout) memberBinding.second).setOnClickListener(new ConfirmDeleteListener(chainHolder, 5, this));
                return;
            default:
                AssetViewHolder assetHolder = (AssetViewHolder) holder;
                RowBinding assetBinding = assetHolder.binding;
                AssetListModel model = (AssetListModel) this.source;
                // getOrNull gives null for a position outside the asset list, in which case the
                // row is left unbound.
                AssetUrlCache assetUrlCache = (AssetUrlCache) ListUtils.getOrNull(position, model.assets);
                if (assetUrlCache != null) {
                    // listFiles returns null when the directory is missing or unreadable; then no
                    // file is found and the row shows the not-found message.
                    File[] files = ((File) this.items).listFiles();
                    if (files != null) {
                        int fileCount = files.length;
                        int fileIndex = 0;
                        while (true) {
                            if (fileIndex >= fileCount) {
                                break;
                            }
                            File candidate = files[fileIndex];
                            // A file matches when its name equals the asset's remarks, and the
                            // first match wins.
                            if (Equality.areEqual(candidate.getName(), assetUrlCache.getAssetUrl().getRemarks())) {
                                file = candidate;
                                break;
                            }
                            fileIndex++;
                        }
                    }
                    ((TextView) assetBinding.first).setText(assetUrlCache.getAssetUrl().getRemarks());
                    if (file != null) {
                        // Medium date and time style (2 is DateFormat.MEDIUM), shown after the
                        // formatted size with a bullet between them.
                        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(2, 2);
                        long size = file.length();
                        String sizeText = FileSizeFormatter.formatFileSize(size);
                        String dateText = dateTimeInstance.format(new Date(file.lastModified()));
                        ((TextView) assetBinding.second).setText(sizeText + "  \u2022  " + dateText);
                    } else {
                        ((TextView) assetBinding.second).setText(((LinearLayout) assetBinding.root).getContext().getString(R.string.msg_file_not_found));
                    }
                    Boolean bool = Boolean.TRUE;
                    // Locked assets hide both the edit card and the delete icon. Unlocked ones
                    // hide the edit card only when the URL is exactly "file".
                    if (Equality.areEqual(assetUrlCache.getAssetUrl().getLocked(), bool)) {
                        ((CardView) assetBinding.fifth).setVisibility(8);
                    } else {
                        ((CardView) assetBinding.fifth).setVisibility(Equality.areEqual(assetUrlCache.getAssetUrl().getUrl(), "file") ? 8 : 0);
                    }
                    ((CardView) assetBinding.fifth).setOnClickListener(new AssetClickListener(this, assetUrlCache, position, 0));
                    ((View) assetBinding.third).setVisibility(Equality.areEqual(assetUrlCache.getAssetUrl().getLocked(), bool) ? 8 : 0);
                    ((View) assetBinding.third).setOnClickListener(new AssetClickListener(this, assetUrlCache, position, 1));
                    // The divider is hidden on the last row, e.g. with 4 assets position 3 gets
                    // GONE (8).
                    if (position == model.assets.size() - 1) {
                        dividerVisibility = 8;
                    } else {
                        dividerVisibility = 0;
                    }
                    ((View) assetBinding.fourth).setVisibility(dividerVisibility);
                    return;
                }
                return;
        }
    }

    /**
     * Each mode inflates its own row and looks up its required child views. If one is missing, it
     * reports that view's resource name through ErrorReporter2 and returns null instead of a
     * holder.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                View groupView = inflater.inflate(R.layout.item_groupserver_configs, viewGroup, false);
                TextView titleView = (TextView) ViewFinder.findRequiredView(groupView, R.id.txtTitle);
                if (titleView != null) {
                    return new GroupViewHolder(this, new SimpleBinding((LinearLayout) groupView, 12, titleView));
                }
                ErrorReporter2.reportMissingView("Missing required view with ID: ".concat(groupView.getResources().getResourceName(R.id.txtTitle)));
                return null;
            case 1:
                Context context = viewGroup.getContext();
                // The header is an empty View with MATCH_PARENT width (-1) and zero height, so
                // position 0 takes no space.
                if (viewType == 0) {
                    View spacer = new View(context);
                    spacer.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
                    return new AppListViewHolder(spacer);
                }
                LayoutInflater appInflater = LayoutInflater.from(context);
                return new AppItemViewHolder(this, RowBinding.inflate(appInflater, viewGroup));
            case 2:
                LayoutInflater chainInflater = LayoutInflater.from(viewGroup.getContext());
                View memberView = chainInflater.inflate(R.layout.item_recycler_proxy_chain_member, viewGroup, false);
                // missingId is advanced before each lookup so the report names the first view that
                // was not found; info_container is checked but not kept in the binding.
                int missingId = R.id.btn_member_dropdown;
                ImageView dropdownButton = (ImageView) ViewFinder.findRequiredView(memberView, R.id.btn_member_dropdown);
                if (dropdownButton != null) {
                    if (((LinearLayout) ViewFinder.findRequiredView(memberView, R.id.info_container)) != null) {
                        missingId = R.id.layout_remove;
                        LinearLayout removeLayout = (LinearLayout) ViewFinder.findRequiredView(memberView, R.id.layout_remove);
                        if (removeLayout != null) {
                            missingId = R.id.sp_member_remark;
                            AutoCompleteTextView remarkView = (AutoCompleteTextView) ViewFinder.findRequiredView(memberView, R.id.sp_member_remark);
                            if (remarkView != null) {
                                missingId = R.id.tv_member_index;
                                TextView indexView = (TextView) ViewFinder.findRequiredView(memberView, R.id.tv_member_index);
                                if (indexView != null) {
                                    return new ChainMemberViewHolder(new PanelBinding((LinearLayout) memberView, dropdownButton, removeLayout, remarkView, indexView, 3));
                                }
                            }
                        }
                    } else {
                        missingId = R.id.info_container;
                    }
                }
                ErrorReporter2.reportMissingView("Missing required view with ID: ".concat(memberView.getResources().getResourceName(missingId)));
                return null;
            default:
                LayoutInflater assetInflater = LayoutInflater.from(viewGroup.getContext());
                View assetView = assetInflater.inflate(R.layout.item_recycler_user_asset, viewGroup, false);
                // Same pattern: missingAssetId always names the lookup that is about to run.
                int missingAssetId = R.id.asset_name;
                TextView nameView = (TextView) ViewFinder.findRequiredView(assetView, R.id.asset_name);
                if (nameView != null) {
                    missingAssetId = R.id.asset_properties;
                    TextView propertiesView = (TextView) ViewFinder.findRequiredView(assetView, R.id.asset_properties);
                    if (propertiesView != null) {
                        missingAssetId = R.id.config_delete_icon;
                        ShapeableImageView deleteIcon = (ShapeableImageView) ViewFinder.findRequiredView(assetView, R.id.config_delete_icon);
                        if (deleteIcon != null) {
                            missingAssetId = R.id.divider;
                            View divider = ViewFinder.findRequiredView(assetView, R.id.divider);
                            if (divider != null) {
                                missingAssetId = R.id.layout_edit;
                                CardView editCard = (CardView) ViewFinder.findRequiredView(assetView, R.id.layout_edit);
                                if (editCard != null) {
                                    // The argument order sets the binding fields: name first,
                                    // properties second, delete icon third, divider fourth, edit
                                    // card fifth. onBindViewHolder relies on this order.
                                    return new AssetViewHolder(new RowBinding((LinearLayout) assetView, nameView, propertiesView, deleteIcon, divider, editCard, 7));
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.reportMissingView("Missing required view with ID: ".concat(assetView.getResources().getResourceName(missingAssetId)));
                return null;
        }
    }

    /**
     * Mode 2 keeps the caller's member list itself rather than a copy, so changes made through
     * this adapter are seen by the caller.
     */
    public ConfigRecyclerAdapter(ArrayList members, List remarks, ChainMemberListener listener) {
        this.mode = 2;
        this.items = members;
        this.source = remarks;
        this.host = listener;
    }

    /**
     * Mode 0: source holds the selected group id, which onBindViewHolder compares against each
     * group's id.
     */
    public ConfigRecyclerAdapter(String selectedId, ArrayList groups, GroupClickHandler handler) {
        this.mode = 0;
        this.source = selectedId;
        this.items = groups;
        this.host = handler;
    }

    /**
     * Mode 3: items is the directory searched for a file named after each asset's remarks.
     */
    public ConfigRecyclerAdapter(AssetListModel model, File assetsDir, DispatchingListener dispatchingListener) {
        this.mode = 3;
        this.source = model;
        this.items = assetsDir;
        this.host = dispatchingListener;
    }
}
