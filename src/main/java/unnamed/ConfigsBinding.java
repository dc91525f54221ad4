package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;

/** Views of fragment_configs that the Configs tab binds, looked up once after inflating. */
public final class ConfigsBinding {
    public final LinearLayout root;
    public final ImageView premiumButton;
    public final ImageView importButton;
    public final ImageView addButton;
    public final ImageView scanButton;
    public final ImageView clipboardButton;
    public final ImageView updateButton;
    public final ImageView menuButton;
    public final ImageView searchButton;
    public final ImageView sortButton;
    public final ImageView pingButton;
    public final TextView actionButton;
    public final ProgressBar loadingIndicator;
    public final RecyclerView groupsList;
    public final RecyclerView configList;
    public final TextView emptyView;

    private ConfigsBinding(View view) {
        root = (LinearLayout) view;
        premiumButton = find(view, R.id.premium_button);
        importButton = find(view, R.id.import_button);
        addButton = find(view, R.id.addconfig);
        scanButton = find(view, R.id.import_from_qr_code);
        clipboardButton = find(view, R.id.clipboard_button);
        updateButton = find(view, R.id.iconSubscription);
        menuButton = find(view, R.id.menu_button);
        searchButton = find(view, R.id.search_button);
        sortButton = find(view, R.id.icon_sort);
        pingButton = find(view, R.id.iconPingSettings);
        actionButton = find(view, R.id.ping_all_real);
        loadingIndicator = find(view, R.id.ping_all_progressbar);
        groupsList = find(view, R.id.groups_list);
        configList = find(view, R.id.configs_group_rv);
        emptyView = find(view, R.id.empty_view);
    }

    public static ConfigsBinding inflate(LayoutInflater inflater) {
        return new ConfigsBinding(inflater.inflate(R.layout.fragment_configs, null, false));
    }

    /** Fails, naming the id, when the layout lacks a view, as generated bindings do. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
