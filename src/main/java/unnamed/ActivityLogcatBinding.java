package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.pribevia.v2box.R;

/**
 * The views of activity_logcat LogcatActivity uses: the filter field, the six toolbar actions
 * (back, copy, clear, filter, export, reload, in that order) and the list under its pull-to-refresh.
 */
public final class ActivityLogcatBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final View firstAction;
    public final View secondAction;
    public final View thirdAction;
    public final View fourthAction;
    public final View fifthAction;
    public final View sixthAction;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private ActivityLogcatBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.edtSearchLogcat);
        firstAction = root.findViewById(R.id.back);
        secondAction = root.findViewById(R.id.copy);
        thirdAction = root.findViewById(R.id.delete);
        fourthAction = root.findViewById(R.id.search);
        fifthAction = root.findViewById(R.id.share);
        sixthAction = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        swipeRefresh = root.findViewById(R.id.refreshLayout);
    }

    public static ActivityLogcatBinding inflate(LayoutInflater inflater) {
        return new ActivityLogcatBinding((LinearLayout) inflater.inflate(R.layout.activity_logcat, null, false));
    }
}
