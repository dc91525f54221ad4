/*
 * Shows log lines in a refreshable, searchable list with six action buttons, and lets the user
 * copy a line or share an exported file. The binding and the view model are both created lazily on
 * first access. onCreate wires the search field, buttons, adapter and pull-to-refresh, and it must
 * run before the callbacks below, because they use the adapter it creates. A swipe calls
 * onRefresh, which starts a coroutine on the IO dispatcher. The public callbacks stop the refresh
 * spinner and redraw the list, open a share chooser for a file Uri, or show an error toast.
 */
package dev.pribevia.v2box.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.pribevia.v2box.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.LogcatViewModelProviders;
import unnamed.LogcatViewModel;
import unnamed.ItemsAdapter;
import unnamed.InsetsActivity;
import unnamed.ActivityLogcatBinding;
import unnamed.LogcatClickListener;
import unnamed.FilterTextWatcher;
import unnamed.LogcatRefreshCoroutine;

public final class LogcatActivity extends InsetsActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_FLAG = 0;
    public ItemsAdapter adapter;
    /**
     * The view model is built on the first getViewModel call from its class and these three
     * providers, not when the activity is constructed.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LogcatViewModel.class),
            new LogcatViewModelProviders(this, 1),
            new LogcatViewModelProviders(this, 0),
            new LogcatViewModelProviders(this, 2));
    /**
     * Inflated once on first access, so every getBinding call in this class works on the same view
     * tree.
     */
    public final Lazy bindingLazy = LazyKt.lazy(() -> ActivityLogcatBinding.inflate(getLayoutInflater()));

    public final ActivityLogcatBinding getBinding() {
        return (ActivityLogcatBinding) bindingLazy.getValue();
    }

    public final LogcatViewModel getViewModel() {
        return (LogcatViewModel) viewModel.getValue();
    }

    @Override
    public final void onRefresh() {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The IO dispatcher keeps the refresh off the main thread, and the lifecycle scope cancels
        // the work when the activity is destroyed.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new LogcatRefreshCoroutine(this, null, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = getBinding().root;
        // This is the first getBinding call, so the layout is inflated here before it becomes the
        // content view.
        setContentViewWithInsets(root);
        setTitle(getString(R.string.title_logcat));
        setupToolbar(getBinding().toolbar);
        // Long clicks on a log line are routed to onLogLongClick
        adapter = new ItemsAdapter(getViewModel(), line -> onLogLongClick((String) line));
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(3, this));
        getBinding().firstAction.setOnClickListener(new LogcatClickListener(this, 0));
        getBinding().secondAction.setOnClickListener(new LogcatClickListener(this, 1));
        getBinding().thirdAction.setOnClickListener(new LogcatClickListener(this, 2));
        getBinding().fourthAction.setOnClickListener(new LogcatClickListener(this, 3));
        getBinding().fifthAction.setOnClickListener(new LogcatClickListener(this, 4));
        getBinding().sixthAction.setOnClickListener(new LogcatClickListener(this, 5));
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        InsetsActivity.applyInsets(this, getBinding().recyclerView, this);
        RecyclerView recyclerView = getBinding().recyclerView;
        ItemsAdapter listAdapter = adapter;
        // adapter was assigned a few lines above, so this guard passes; it would only throw if
        // that assignment were removed.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(listAdapter);
        // Swipes now call onRefresh on this activity.
        getBinding().swipeRefresh.setOnRefreshListener(this);
        String string = getString(R.string.pull_down_to_refresh);
        // The hint is shown on every creation, including when the activity is recreated.
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the spinner started by the swipe and redraws every row; it needs onCreate to have set
     * the adapter first.
     */
    public final void onLogsLoaded() {
        getBinding().swipeRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    public final void onLogsCleared() {
        // Only the rows are redrawn here, with no refresh-spinner change.
        adapter.notifyDataSetChanged();
    }

    /** Offers the exported file (first the Uri, second its name) to the apps that take shared text. */
    public final void onLogFileReady(Pair shared) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Uri uri = (Uri) shared.getFirst();
        String name = (String) shared.getSecond();
        // The stream extra carries the file Uri; the name serves as both the subject and the
        // title.
        intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TITLE, name);
        // The clip data carries the same uri, so the read grant reaches the chosen app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newUri(getContentResolver(), name, uri));
        // The chooser lets the user choose the receiving app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.logcat_share)));
    }

    public final void onLogShareFailed(Exception error) {
        String message = error.getLocalizedMessage();
        // Falls back to toString when the exception has no localized message, so the toast never
        // shows null.
        Toast.makeText(this, message == null ? error.toString() : message, Toast.LENGTH_SHORT).show();
    }

    /** Copies the pressed line. */
    public final boolean onLogLongClick(String line) {
        // Replaces the current clipboard content with the line under the label "logcat".
        getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("logcat", line));
        Toast.makeText(this, R.string.toast_success, Toast.LENGTH_SHORT).show();
        // Returning true marks the long click as handled.
        return true;
    }
}
