package dev.pribevia.v2box.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.pribevia.v2box.R;

import unnamed.LogcatViewModelProviders;
import unnamed.LogcatViewModel;
import unnamed.DispatcherBase;
import unnamed.LazyViewModel;
import unnamed.ItemsAdapter;
import unnamed.ComponentFactory2;
import unnamed.AppDispatchers;
import unnamed.ClassRefs;
import unnamed.InsetsActivity;
import unnamed.ActivityLogcatBinding;
import unnamed.CommonUtils;
import unnamed.CoroutineScope2;
import unnamed.LifecycleScopes;
import unnamed.FunctionRef;
import unnamed.LazyBinding;
import unnamed.WorkerDispatcher;
import unnamed.LogcatClickListener;
import unnamed.CoroutineHelpers;
import unnamed.FilterTextWatcher;
import unnamed.LogcatRefreshCoroutine;

public final class LogcatActivity extends InsetsActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_FLAG = 0;
    public ItemsAdapter adapter;
    public final LazyViewModel viewModel = new LazyViewModel(ClassRefs.FACTORY.of(LogcatViewModel.class),
            new LogcatViewModelProviders(this, 1),
            new LogcatViewModelProviders(this, 0),
            new LogcatViewModelProviders(this, 2));
    public final LazyBinding bindingLazy = new LazyBinding(new ComponentFactory2(11, this));

    public final ActivityLogcatBinding getBinding() {
        return (ActivityLogcatBinding) bindingLazy.getValue();
    }

    public final LogcatViewModel getViewModel() {
        return (LogcatViewModel) viewModel.getValue();
    }

    @Override
    public final void onRefresh() {
        CoroutineScope2 scope = LifecycleScopes.scopeOf(this);
        DispatcherBase dispatcher = AppDispatchers.background;
        CoroutineHelpers.launch(scope, WorkerDispatcher.INSTANCE, null, new LogcatRefreshCoroutine(this, null, 0), 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = getBinding().root;
        setContentViewWithInsets(root);
        setTitle(getString(R.string.title_logcat));
        setupToolbar(getBinding().toolbar);
        // Long clicks on a log line are routed to onLogLongClick
        adapter = new ItemsAdapter(getViewModel(), new FunctionRef(1, this, LogcatActivity.class, "onLogLongClick", "onLogLongClick(Ljava/lang/String;)Z", 0, 0, 21));
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(3, this));
        getBinding().firstAction.setOnClickListener(new LogcatClickListener(this, 0));
        getBinding().secondAction.setOnClickListener(new LogcatClickListener(this, 1));
        getBinding().thirdAction.setOnClickListener(new LogcatClickListener(this, 2));
        getBinding().fourthAction.setOnClickListener(new LogcatClickListener(this, 3));
        getBinding().fifthAction.setOnClickListener(new LogcatClickListener(this, 4));
        getBinding().sixthAction.setOnClickListener(new LogcatClickListener(this, 5));
        // Item changes never resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        InsetsActivity.applyInsets(this, getBinding().recyclerView, this);
        RecyclerView recyclerView = getBinding().recyclerView;
        ItemsAdapter listAdapter = adapter;
        // This only trips if the adapter assignment above is moved below this point.
        if (listAdapter == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(listAdapter);
        getBinding().swipeRefresh.setOnRefreshListener(this);
        String string = getString(R.string.pull_down_to_refresh);
        // onCreate starts no log load itself; the hint tells the user to pull down to fill the
        // list.
        CoroutineHelpers.showMessage(this, string);
    }
}
