/*
 * Lets the user pick a set of installed packages and hands the chosen package names back in the
 * "selected_packages" extra whenever the activity finishes. One insertion-ordered set of package
 * names is shared by the activity and the adapter, which receives it at construction. onCreate
 * seeds that set from selectedPackagesLazy, attaches the adapter, sets up the list and then
 * launches a coroutine on the lifecycle scope. The menu actions change the set in place over the
 * adapter's current items and then call refresh so the rows show the change.
 */
package dev.pribevia.v2box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AppPickerInitializer;
import unnamed.AppPickerCoroutine;
import unnamed.AppSearchListener;
import unnamed.AppPickerAdapter;
import unnamed.ActivityAppPickerBinding;
import unnamed.InsetsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.CoroutineHelpers;

public final class AppPickerActivity extends InsetsActivity {
    public static final int DEFAULT_FLAG = 0;
    public List<AppInfo> appList = java.util.Collections.emptyList();
    public final AppPickerAdapter adapter;
    /**
     * A LinkedHashSet drops duplicate names and keeps the order in which each was first added, so
     * the returned list follows that order.
     */
    public final LinkedHashSet<String> selectedPackages = new LinkedHashSet<>();
    public final Lazy binding = LazyKt.lazy(new AppPickerInitializer(this, 0));
    // Supplies the packages that are already selected when the picker opens
    public final Lazy selectedPackagesLazy = LazyKt.lazy(new AppPickerInitializer(this, 1));

    public AppPickerActivity() {
        // Field initializers run before the constructor body, so the adapter gets the already
        // created set and both share that same instance.
        adapter = new AppPickerAdapter(selectedPackages);
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        // putStringArrayListExtra needs an ArrayList, so the set is copied in its order; a
        // selection of {a, b} is returned as ["a", "b"].
        intent.putStringArrayListExtra("selected_packages",
                new ArrayList<>((Collection<String>) kotlin.collections.CollectionsKt.toList(selectedPackages)));
        // The result must be set before super.finish for the caller to receive it, and any finish
        // reports RESULT_OK, even with an empty selection.
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set is seeded before the adapter is attached, so the first rows drawn already show
        // the preselected packages.
        selectedPackages.addAll((Collection<String>) selectedPackagesLazy.getValue());
        ((ActivityAppPickerBinding) binding.getValue()).recyclerView.setAdapter(adapter);
        InsetsActivity.applyInsets(this, ((ActivityAppPickerBinding) binding.getValue()).recyclerView, this);
        initViews();
        // The coroutine is launched last, after the adapter and layout manager are in place.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new AppPickerCoroutine(this, null, 1), 3);
    }

    /** Titles the screen with the "picker_title" extra and lays the list out top to bottom. */
    private void initViews() {
        String title = getIntent().getStringExtra("picker_title");
        if (title != null) setTitle(title);
        ((ActivityAppPickerBinding) binding.getValue()).recyclerView.setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_picker, menu);
        MenuItem searchItem = menu.findItem(R.id.search_view);
        // If the menu has no search item, the search listener is simply not installed.
        if (searchItem != null) {
            View actionView = searchItem.getActionView();
            SearchView searchView = (SearchView) actionView;
            searchView.setOnQueryTextListener(new AppSearchListener(this));
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        LinkedHashSet<String> selected = selectedPackages;
        AppPickerAdapter listAdapter = adapter;
        // Adds every package in the adapter's current items; names already selected stay as they
        // are, and selected names outside those items are kept.
        if (id == R.id.select_all) {
            Iterator<AppInfo> it = listAdapter.items.iterator();
            while (it.hasNext()) {
                selected.add(it.next().getPackageName());
            }
            listAdapter.refresh();
            return true;
        } else if (id == R.id.invert_selection) {
            Iterator<AppInfo> iterator = listAdapter.items.iterator();
            while (iterator.hasNext()) {
                String pkg = iterator.next().getPackageName();
                if (selected.contains(pkg)) {
                    selected.remove(pkg);
                } else {
                    selected.add(pkg);
                }
            }
            listAdapter.refresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
