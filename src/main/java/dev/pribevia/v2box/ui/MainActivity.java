/*
 * Runs the main screen: it builds the connect button and pulse rings, wires the bottom navigation
 * to the nav controller, observes the servers view model's running, connection and status values,
 * and starts or stops the tunnel. onCreate must assign navController before ensureBottomNavigation
 * runs, because that method throws while navController is unset. The static runStartupChecks does
 * throttled work: a consent request once per process, a purchase re-check every 12 hours, a
 * user-type prompt every 10 days and a config auto-update once. onResume re-reads the
 * "connect_button_version_2" preference on every resume and switches the header and content
 * layouts and the fragment container's anchor to match.
 */
package dev.pribevia.v2box.ui;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.box.BoxUserModel;
import dev.pribevia.v2box.helper.DueChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityLambda;
import unnamed.ActivityResultHandler;
import unnamed.AppPermission;
import unnamed.AppPrefs;
import unnamed.AssetLoadTask;
import unnamed.AutoUpdateTask;
import unnamed.ConnectionState;
import unnamed.ConsentListener;
import unnamed.CoroutineHelpers;
import unnamed.DebouncedClickListener;
import unnamed.DrawableLevelUpdater;
import unnamed.ItemLayoutBinding;
import unnamed.LayoutReadyCallback;
import unnamed.MainActivityStateHandler;
import unnamed.MainClickListener;
import unnamed.NetworkUtils;
import unnamed.ObserverAdapter;
import unnamed.PeriodicPromptTask;
import unnamed.PermissionAndFileChooserActivity;
import unnamed.PulseRingDrawable;
import unnamed.PurchaseStateHolder;
import unnamed.RabbitModeTask;
import unnamed.ServerListViewModel;
import unnamed.ServersViewModel;
import unnamed.ServiceController;
import unnamed.StartupTask;
import unnamed.TunnelStateReceiver;
import unnamed.UriUtils;
import unnamed.ViewModelProducer;

public final class MainActivity extends PermissionAndFileChooserActivity {
    /**
     * Static and volatile, so it is shared by every instance; runStartupChecks sets it before
     * resolving the process name, so the consent request is tried at most once even if the process
     * check or the online check fails.
     */
    public static volatile boolean initialized;
    public NavController navController;
    public PurchaseStateHolder purchaseStateHolder;
    /**
     * Holds the last footer reveal animation so animateFooterBackground can cancel it before
     * starting a new one.
     */
    public ValueAnimator revealAnimator;
    /**
     * Canceled and cleared by stopPulse; the shown code never starts a pulse itself.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Lazy holder for the view binding, built by ActivityLambda(this, 0) on the first getBinding
     * call, which happens in onCreate.
     */
    public final Lazy binding;
    public final Lazy serversViewModel;
    public final Lazy serverListViewModel;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity is started; toggleConnection launches it with the intent from
     * VpnService.prepare.
     */
    public final ActivityResultLauncher<Intent> vpnPermissionLauncher;
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Filled in onCreate with the two PulseRingDrawable instances, legacy ring first and card ring
     * second, so stopPulse can reset both.
     */
    public final ArrayList pulseDrawables;

    public MainActivity() {
        ActivityLambda bindingFactory = new ActivityLambda(this, 0);
        binding = LazyKt.lazy(bindingFactory);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        serversViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServersViewModel.class),
                new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
        ViewModelProducer listFactoryProducer = new ViewModelProducer(this, 3);
        serverListViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServerListViewModel.class),
                new ViewModelProducer(this, 4), listFactoryProducer, new ViewModelProducer(this, 5));
        vpnPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        pulseDrawables = new ArrayList<>();
    }

    /**
     * Returns without doing anything if the activity is finishing or destroyed, so late callers
     * cannot start work for a dead screen.
     */
    public static final void runStartupChecks(MainActivity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Called only to resolve the lazy view model before the static interstitial load uses
            // the activity.
            activity.getServersViewModel();
            ServersViewModel.loadInterstitial(activity);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineHelpers.launch(scope, Dispatchers.getIO(), null, new StartupTask(activity, null, 0), 2);
            if (!MainActivity.initialized) {
                // Set before the process check, so a call from a non-main process or while offline
                // still uses up the one attempt.
                MainActivity.initialized = true;
                // Consent is only requested from the main app process
                String processName;
                resolveName: {
                    // API 28 and later read the name directly; older versions scan the running
                    // processes for this pid, and the name stays null if the manager, its list or
                    // a matching pid is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        processName = Application.getProcessName();
                    } else {
                        int myPid = android.os.Process.myPid();
                        Object systemService = activity.getSystemService("activity");
                        ActivityManager manager;
                        if (systemService instanceof ActivityManager) {
                            manager = (ActivityManager) systemService;
                        } else {
                            manager = null;
                        }
                        searchProcesses: {
                            if (manager != null) {
                                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
                                if (runningAppProcesses != null) {
                                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                                    ActivityManager.RunningAppProcessInfo info;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break searchProcesses;
                                        }
                                        info = iterator.next();
                                    } while (info.pid != myPid);
                                    processName = info.processName;
                                    break resolveName;
                                }
                            }
                        }
                        processName = null;
                    }
                }
                // Consent is requested only when the resolved process name matches the package
                // name and the device is online.
                if (Intrinsics.areEqual(processName, activity.getPackageName())) {
                    if (NetworkUtils.isOnline(activity)) {
                        ConsentInformation consentManager = UserMessagingPlatform.getConsentInformation(activity);
                        ConsentRequestParameters callback = new ConsentRequestParameters.Builder().build();
                        ConsentListener successListener = new ConsentListener(activity);
                        ConsentListener failureListener = new ConsentListener(activity);
                        // The results come back through the success and failure listeners bound
                        // to this activity.
                        consentManager.requestConsentInfoUpdate(activity, callback, successListener, failureListener);
                    }
                }
            }
            if (NetworkUtils.isOnline(activity)) {
                // Re-check purchases at most every 12 hours; the first run is always due.
                new DueChecker().runFunctionIfDue(activity, () -> {
                    (activity.purchaseStateHolder = new PurchaseStateHolder(activity, status -> Unit.INSTANCE,
                            new ActivityLambda(activity, 1), error -> Unit.INSTANCE, new MainActivityStateHandler(activity, 0)))
                            .startCheck();
                    return Unit.INSTANCE;
                });
            }
            if (NetworkUtils.isOnline(activity)) {
                long lastShown = AppPrefs.mmkv().getLong("show_every_10_days", 0L);
                // Shown at most every 10 days
                if (System.currentTimeMillis() - lastShown >= 864000000L) {
                    BoxUserModel userFromDatabase = BoxUserModel.Companion.getUserFromDatabase();
                    if (userFromDatabase != null && userFromDatabase.getType() == 1) {
                        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new PeriodicPromptTask(activity, null, 1), 3);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    AppPrefs.mmkv().putLong("show_every_10_days", currentTimeMillis);
                }
            }
            activity.getServersViewModel();
            // This static flag makes auto-update run at most once per process; it is set before
            // the preference is read, so a setting changed later is not checked again until
            // restart.
            if (!ServersViewModel.autoUpdateChecked) {
                activity.getServersViewModel();
                ServersViewModel.autoUpdateChecked = true;
                // The setting defaults to true when AUTO_UPDATE has never been stored.
                if (activity.getSharedPreferences("CONFIGS_SETTINGS", 0).getBoolean("AUTO_UPDATE", true)) {
                    LifecycleCoroutineScope updateScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineHelpers.launch(updateScope, Dispatchers.getIO(), null, new AutoUpdateTask(activity, null), 2);
                }
            }
        }
    }

    /**
     * Returns the already inflated view when it exists; otherwise inflates the matching ViewStub,
     * which replaces the stub with the view's id, so later calls take the early return and do not
     * add listeners twice.
     */
    public final BottomNavigationView ensureBottomNavigation(boolean useVersion2) {
        BottomNavigationView view = (BottomNavigationView) findViewById(useVersion2 ? R.id.bottomNavigationView2
                : R.id.bottomNavigationView);
        if (view != null) {
            return view;
        }
        View inflated = ((ViewStub) findViewById(useVersion2 ? R.id.stubBottomNavigationView2 : R.id.stubBottomNavigationView))
                .inflate();
        inflated.getClass();
        BottomNavigationView navigationView = (BottomNavigationView) inflated;
        // The insets listener is attached only on API 35 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The root view already takes the system-bar insets, so the bar does not pad itself.
            ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> insets);
        }
        NavController controller = navController;
        if (controller == null) {
            // Throws while navController is unset, which is why onCreate assigns it before the
            // first call.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Item taps navigate, and a destination listener keeps the selected item in step; it is
        // called at once with the current destination, so the current tab is selected right away.
        NavigationUI.setupWithNavController(navigationView, controller);
        return navigationView;
    }

    /**
     * Stores the flag before launching, so code reading "is_on_rabbit_mode" sees it during the
     * launched work; toggleConnection passes a null entry.
     */
    public final void startRabbitMode(Object entry) {
        AppPrefs.mmkv().putBoolean("is_on_rabbit_mode", true);
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new RabbitModeTask(entry, this), 3);
    }

    public final ItemLayoutBinding getBinding() {
        return (ItemLayoutBinding) binding.getValue();
    }

    public final ServerListViewModel getServerListViewModel() {
        return (ServerListViewModel) serverListViewModel.getValue();
    }

    public final ServersViewModel getServersViewModel() {
        return (ServersViewModel) serversViewModel.getValue();
    }

    /**
     * When "auto_connect_fastest_server" is on, this always goes to startRabbitMode, whatever the
     * connection state, so it never stops a running connection on that path.
     */
    public final void toggleConnection() {
        if (AppPrefs.mmkv().getBoolean("auto_connect_fastest_server", false)) {
            startRabbitMode(null);
            return;
        }
        AppPrefs.mmkv().putBoolean("is_on_rabbit_mode", false);
        // Any state other than CONNECTED or CONNECTING counts as stopped and starts a connection;
        // those two states stop the service instead.
        if (getServersViewModel().connectionState().getValue() != ConnectionState.CONNECTED
                && getServersViewModel().connectionState().getValue() != ConnectionState.CONNECTING) {
            String mode = AppPrefs.mmkv().getString("pref_mode");
            // A null mode is treated like "VPN"; only a stored non-VPN mode skips the VPN
            // permission step.
            if (mode != null && !mode.equals("VPN")) {
                startConnection();
                return;
            }
            // VpnService.prepare returns null when permission is already granted, so the
            // connection starts at once; otherwise the system dialog is launched.
            Intent intent = VpnService.prepare(this);
            if (intent == null) {
                startConnection();
                return;
            }
            vpnPermissionLauncher.launch(intent, null);
            return;
        }
        ServiceController.stop(this);
    }

    /**
     * mutate gives this drawable its own state, so changing its level does not affect other users
     * of the same resource.
     */
    public final void animateFooterBackground(int drawableRes) {
        Drawable drawable = getDrawable(drawableRes);
        if (drawable != null) {
            Drawable mutated = drawable.mutate();
            if (mutated != null) {
                // Gravity 3 (LEFT) with orientation 1 (HORIZONTAL) clips from the left, so raising
                // the level reveals the background from left to right.
                Drawable clipDrawable = new ClipDrawable(mutated, 3, 1);
                clipDrawable.setLevel(0);
                getBinding().footerText.setBackground(clipDrawable);
                ValueAnimator animator = revealAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                // ClipDrawable levels run from 0 to 10000; over 450 ms the clip goes from hidden
                // to fully shown, slowing near the end.
                ValueAnimator levelAnimator = ValueAnimator.ofInt(0, 10000);
                levelAnimator.setDuration(450L);
                levelAnimator.setInterpolator(new DecelerateInterpolator(1.5F));
                levelAnimator.addUpdateListener(new DrawableLevelUpdater(2, clipDrawable));
                levelAnimator.start();
                revealAnimator = levelAnimator;
            }
        }
    }

    /**
     * Needs a non-empty selected config; a null or empty one only shows a toast and does not touch
     * the connection state.
     */
    public final void startConnection() {
        String config = AppPrefs.getSelectedServer();
        if (config != null && config.length() != 0) {
            // The local-network permission is requested without waiting for its answer, so the
            // connection starts either way.
            if (Build.VERSION.SDK_INT >= 37 && AppPrefs.mmkv().getBoolean("pref_proxy_sharing_enabled", false)) {
                requestPermission(AppPermission.ACCESS_LOCAL_NETWORK, () -> Unit.INSTANCE);
            }
            // CONNECTING is posted before the service starts, so observers update the UI first and
            // toggleConnection treats a second tap as a stop.
            getServersViewModel().connectionState().postValue(ConnectionState.CONNECTING);
            getServersViewModel();
            ServersViewModel.showInterstitial(this);
            ServiceController.start(this);
            return;
        }
        UriUtils.showToast(this, R.string.title_file_chooser);
    }

    /**
     * Resets every registered ring to progress 0 and calls invalidateSelf so each one redraws
     * without the pulse.
     */
    public final void stopPulse() {
        ValueAnimator animator = this.pulseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.pulseAnimator = null;
        for (PulseRingDrawable drawable : (ArrayList<PulseRingDrawable>) pulseDrawables) {
            drawable.progress = 0.0F;
            drawable.invalidateSelf();
        }
    }

    public final void refreshConnectButton() {
        // Acts only when the running state equals Boolean.FALSE; the label and icon follow the
        // smart-connect preference, which defaults to false.
        if (Intrinsics.areEqual(getServersViewModel().runningState().getValue(), Boolean.FALSE)) {
            getBinding().footerText.setBackground(null);
            TextView view = getBinding().titleText;
            view.setText(AppPrefs.mmkv().getBoolean("auto_connect_fastest_server", false) ? "Smart-Connect"
                    : getString(R.string.status_connect));
            getBinding().iconView.setImageDrawable(getDrawable(AppPrefs.mmkv().getBoolean("auto_connect_fastest_server", false)
                    ? R.drawable.iconbtn_connect_smart : R.drawable.iconbtn_connect_v2));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getBinding call, so the lazy binding is created here before
        // setContentViewWithInsets uses its root.
        ConstraintLayout layout = getBinding().rootView;
        layout.getClass();
        setContentViewWithInsets(layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        // The nav host fragment is looked up by the frameLayout id; its controller must be stored
        // before ensureBottomNavigation runs below.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        fragment.getClass();
        navController = ((NavHostFragment) fragment).getNavController();
        // Defaults to version 2 when the preference is unset; onResume calls this again and gets
        // the already inflated view.
        ensureBottomNavigation(AppPrefs.mmkv().getBoolean("connect_button_version_2", true));
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp times density; at density 3.0 the legacy ring gets 90 px and 6 px,
        // and the card ring below gets 300 px and 6 px.
        PulseRingDrawable legacyRing = new PulseRingDrawable(this, 30.0F * density, density * 2.0F, R.color.colorBtnConnectedLegacy);
        getBinding().titleText.setBackground(legacyRing);
        ArrayList drawables = this.pulseDrawables;
        drawables.add(legacyRing);
        Ref.LongRef legacyClickTime = new Ref.LongRef();
        // Each clickable view gets its own ClickTimeHolder, so the two listeners do not share
        // timing state.
        getBinding().titleText.setOnClickListener(new DebouncedClickListener(legacyClickTime, this, 1));
        getBinding().iconView.setColorFilter(getColor(R.color.tint_notconnected), PorterDuff.Mode.MULTIPLY);
        float cardDensity = getResources().getDisplayMetrics().density;
        PulseRingDrawable cardRing = new PulseRingDrawable(this, 100.0F * cardDensity, cardDensity * 2.0F, R.color.colorBtnConnected);
        getBinding().cardView.setBackground(cardRing);
        drawables.add(cardRing);
        Ref.LongRef cardClickTime = new Ref.LongRef();
        getBinding().cardView.setOnClickListener(new DebouncedClickListener(cardClickTime, this, 0));
        LiveData runningState = getServersViewModel().runningState();
        MainActivityStateHandler runningObserver = new MainActivityStateHandler(this, 1);
        // All three observers are bound to this activity's lifecycle.
        runningState.observe(this, new ObserverAdapter(runningObserver, 1));
        LiveData connectionState = getServersViewModel().connectionState();
        MainActivityStateHandler connectionObserver = new MainActivityStateHandler(this, 2);
        connectionState.observe(this, new ObserverAdapter(connectionObserver, 1));
        LiveData value = (MutableLiveData) getServersViewModel().logText.getValue();
        MainActivityStateHandler statusObserver = new MainActivityStateHandler(this, 3);
        value.observe(this, new ObserverAdapter(statusObserver, 1));
        getBinding().subtitleText.setOnClickListener(new MainClickListener(this, 0));
        getBinding().footerText.setOnClickListener(new MainClickListener(this, 1));
        ServersViewModel viewModel = getServersViewModel();
        AssetManager assets = getAssets();
        assets.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // Asset loading runs on the IO dispatcher in the view model's scope, not on the main
        // thread.
        CoroutineHelpers.launch(scope, Dispatchers.getIO(), null, new AssetLoadTask(viewModel, assets, null, 2), 2);
        ServerListViewModel.reloadConfigs$default(getServerListViewModel(), null, false, null, 31);
        ServersViewModel contextViewModel = getServersViewModel();
        TunnelStateReceiver receiver = getServersViewModel().tunnelReceiver;
        receiver.getClass();
        IntentFilter filter = new IntentFilter("dev.pribevia.v2box.action.activity");
        Context appContext = contextViewModel.getApplication();
        appContext.getClass();
        // The tunnel receiver is registered on the application context, filtered to the activity
        // action.
        ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        try {
            // The broadcast is limited to the app's package by setPackage; any exception while
            // sending is caught so onCreate carries on.
            Intent intent1 = new Intent();
            intent1.setAction("dev.pribevia.v2box.action.service");
            intent1.setPackage("dev.pribevia.v2box");
            intent1.putExtra("key", 1);
            intent1.putExtra("content", (Serializable) "");
            appContext.sendBroadcast(intent1);
        } catch (Exception e) {}
        ConstraintLayout layout1 = getBinding().rootView;
        layout1.getClass();
        // The callback runs once the root layout is about to be drawn, after the bindings and
        // observers above are in place.
        OneShotPreDrawListener.add(layout1, new LayoutReadyCallback(layout1, 2, this));
        // The marker is written only while it is missing or empty, so later launches leave it as
        // "true".
        if (Intrinsics.areEqual(AppPrefs.mmkv().decodeString("pref_is_opened_app_before", ""), "")) {
            AppPrefs.mmkv().putString("pref_is_opened_app_before", "true");
        }
        // The notification permission is requested last, after the UI and receivers are set up.
        requestPermission(AppPermission.POST_NOTIFICATIONS, () -> Unit.INSTANCE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getClass();
        // Back keeps the app running in the background instead of closing it
        if (keyCode == 4) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before the view models reload and
        // refresh.
        setIntent(intent);
        getServersViewModel().reloadServers();
        ServerListViewModel.reloadConfigs$default(getServerListViewModel(), null, false, null, 31);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preference is read again on every resume, so a change made elsewhere takes effect
        // when the user returns.
        boolean useVersion2 = AppPrefs.mmkv().getBoolean("connect_button_version_2", true);
        ensureBottomNavigation(useVersion2);
        if (useVersion2) {
            // 0 is View.VISIBLE and 8 is View.GONE; only one of the two layouts is shown at a
            // time.
            getBinding().contentLayout.setVisibility(View.VISIBLE);
            getBinding().headerLayout.setVisibility(View.GONE);
        } else {
            getBinding().headerLayout.setVisibility(View.VISIBLE);
            getBinding().contentLayout.setVisibility(View.GONE);
        }
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = getBinding().fragmentContainer.getLayoutParams();
        layoutParams.getClass();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // The container is anchored to the card that matches the chosen layout, with a negative
        // bottom margin; at density 2.0 that margin is -148 px for version 2 and -96 px for
        // legacy.
        params.bottomToTop = useVersion2 ? R.id.cardCurvy : R.id.cardLegacy;
        params.bottomMargin = (int) ((useVersion2 ? -74.0F : -48.0F) * density);
        getBinding().fragmentContainer.setLayoutParams(params);
    }
}
