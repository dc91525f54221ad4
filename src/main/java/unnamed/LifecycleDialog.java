/*
 * Extends a platform dialog so it can act as the lifecycle, saved-state, back-press and
 * navigation-event owner for the views it shows. Lifecycle state lives in a registry that
 * getLifecycle, onCreate and onStart create lazily. That registry is moved to ON_CREATE, then
 * ON_RESUME, then ON_DESTROY, and is dropped on stop. Saved state is restored in onCreate and
 * written in onSaveInstanceState through one controller. Every content setter tags the decor view
 * with this dialog before adding content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigationevent.NavigationEventDispatcherOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import dev.pribevia.v2box.R;

public class LifecycleDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, NavigationEventDispatcherOwner, SavedStateRegistryOwner {
    /**
     * Null until first needed and again after onStop; every reader here creates it when null, so
     * read it through getLifecycle rather than directly.
     */
    public LifecycleOwner2 lifecycleRegistry;
    public final SavedStateController savedStateController;

    /**
     * Lets code outside the class run Dialog's own back handling, which this class's onBackPressed
     * override bypasses by forwarding to the dispatcher.
     */
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.super$onBackPressed();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

    public LifecycleDialog(Context context, int i) {
        super(context, i);
        // The store is built with this dialog as its owner; the controller wraps it and serves the
        // registry returned by getSavedStateRegistry.
        SavedStateStore savedStateStore = new SavedStateStore(this, new IndexedAction(24, this));
        this.savedStateController = new SavedStateController(savedStateStore);
        // Both holders take a DialogFunction bound to this dialog; the back-press dispatcher and
        // the back-invoked helper are each read through getValue.
        this.onBackPressedDispatcher = new DispatcherHolder(new DialogFunction(this, 0));
        this.backInvokedHelper = new DispatcherHolder(new DialogFunction(this, 1));
    }

    @Override // android.app.Dialog
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // getClass throws NullPointerException for a null view before any tag is set or content
        // added.
        view.getClass();
        updateViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final LifecycleOwner2 getLifecycle() {
        LifecycleOwner2 lifecycleOwner2 = this.lifecycleRegistry;
        if (lifecycleOwner2 == null) {
            LifecycleOwner2 lifecycleRegistry = new LifecycleOwner2(this);
            this.lifecycleRegistry = lifecycleRegistry;
            return lifecycleRegistry;
        }
        return lifecycleOwner2;
    }

    /**
     * Runs before content is set, so views added to the window can look these owners up from the
     * decor view.
     */
    public final void updateViewTreeOwners() {
        Window window = getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        Window window2 = getWindow();
        window2.getClass();
        View decorView2 = window2.getDecorView();
        decorView2.getClass();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        Window window3 = getWindow();
        window3.getClass();
        View decorView3 = window3.getDecorView();
        decorView3.getClass();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
        Window window4 = getWindow();
        window4.getClass();
        View decorView4 = window4.getDecorView();
        decorView4.getClass();
        decorView4.setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    @Override // androidx.savedstate.SavedStateRegistryOwner
    public final ValueHolder getSavedStateRegistry() {
        return (ValueHolder) this.savedStateController.registry;
    }

    public final DispatcherHolder onBackPressedDispatcher;
    public final DispatcherHolder backInvokedHelper;

    public final BackInvokedHelper getBackInvokedHelper() {
        return (BackInvokedHelper) this.backInvokedHelper.getValue();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getOnBackInvokedDispatcher exists only from API 33, so older versions rely on
        // onBackPressed alone.
        if (Build.VERSION.SDK_INT >= 33) {
            getBackInvokedHelper().register(getOnBackInvokedDispatcher());
        }
        // Restoring before ON_CREATE lets lifecycle observers see the restored state when they
        // react to creation.
        this.savedStateController.performRestore(bundle);
        LifecycleOwner2 lifecycleOwner2 = this.lifecycleRegistry;
        if (lifecycleOwner2 == null) {
            lifecycleOwner2 = new LifecycleOwner2(this);
            this.lifecycleRegistry = lifecycleOwner2;
        }
        lifecycleOwner2.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        ((BackPressDispatcher) this.onBackPressedDispatcher.getValue()).onBackPressed();
    }

    @Override // android.app.Dialog
    public final Bundle onSaveInstanceState() {
        // The bundle from super is null-checked, then the controller adds its saved state to it.
        Bundle bundleS = super.onSaveInstanceState();
        bundleS.getClass();
        this.savedStateController.performSave(bundleS);
        return bundleS;
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        LifecycleOwner2 lifecycleOwner2 = this.lifecycleRegistry;
        if (lifecycleOwner2 == null) {
            lifecycleOwner2 = new LifecycleOwner2(this);
            this.lifecycleRegistry = lifecycleOwner2;
        }
        // Starting the dialog moves its lifecycle straight to resumed.
        lifecycleOwner2.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        LifecycleOwner2 lifecycleOwner2 = this.lifecycleRegistry;
        if (lifecycleOwner2 == null) {
            lifecycleOwner2 = new LifecycleOwner2(this);
            this.lifecycleRegistry = lifecycleOwner2;
        }
        // Stopping moves the lifecycle to destroyed and then clears the field, so the next
        // onCreate or onStart builds a new registry.
        lifecycleOwner2.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        view.getClass();
        updateViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        // The layout is inflated by super, so owners are tagged beforehand.
        updateViewTreeOwners();
        super.setContentView(i);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.getClass();
        updateViewTreeOwners();
        super.setContentView(view, layoutParams);
    }
}
