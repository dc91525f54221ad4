/*
 * Implements a Kotlin Function0 whose single invoke() runs one of many unrelated actions, chosen
 * by an integer kind fixed at construction and applied to one captured target object. Some
 * branches build and return objects: iterators, caches, a SQLite open helper, a navigation
 * controller, or a list of class-path roots. Others only run a side effect, such as pinging a
 * connection, closing a resource, cancelling a handle or finishing an activity, and then return a
 * shared unit value. The view-binding branches all follow one pattern. They inflate a layout and
 * look up each required child in a fixed order; the first missing child has its resource name
 * logged and the branch returns null. Any Throwable raised in a branch, checked or not, leaves
 * invoke() unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistryOwner;

import coil3.memory.StrongMemoryCache;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.TaskerActivity;
import dev.pribevia.v2box.ui.UrlSchemeActivity;
import dev.pribevia.v2box.ui.settings.SettingFragment;
import dev.pribevia.v2box.ui.settings.dns.DNSActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

import io.github.g00fy2.quickie.QRScannerActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.Handshake;

/**
 * Each instance is a deferred call: the constructor only stores kind and target, and nothing runs
 * until invoke(). A branch is re-run in full on every call, with no caching inside this class; the
 * one exception is case 26, which stores the layout inflater it creates on its fragment.
 */
public final class DispatchLambda implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 have their own case; any other value,
     * negative ones included, falls to the default UrlSchemeActivity branch.
     */
    public final int kind;
    /**
     * The one captured argument. Each branch casts it to the type it expects, so pairing a kind
     * with the wrong target type fails with ClassCastException at invoke time, not at
     * construction.
     */
    public final Object target;

    /**
     * Performs no validation: any int and any object, null included, are accepted here. A null
     * target only matters once the chosen branch uses it.
     */
    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads both fields once into locals, switches on kind and returns the branch's result. That
     * result is a built object, a Boolean for cases 4 and 11, the shared UnitValue for side-effect
     * branches, or null on the failure paths of the binding branches, case 10 and case 14.
     */
    @Override
    public final Object invoke() {
        // All branches run inside one try block. Checked exceptions from ClassLoader.getResources,
        // URL.toURI and similar calls can therefore escape invoke(), which declares none, through
        // sneakyThrow at the bottom.
        try {
            int kind = this.kind;
            // Fallback id for the binding branches. In cases 16, 22 and 27, the lookup of
            // R.id.setting does not update the tracked id first, so if that view is missing, this
            // initial value is the one logged.
            int missingId = R.id.setting;
            // Plays the same role for case 7. Its toolbar lookup sets no id beforehand, so a
            // missing toolbar is logged through this initial R.id.toolbar value.
            int dnsMissingId = R.id.toolbar;
            // Returned by each branch that runs only for its side effect (cases 9, 17, 18, 19, 20
            // and 24), so the Function0 result is never null on those paths.
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.target;
            switch (kind) {
                case 0:
                    // Case 0 requires an object array. A primitive array such as int[] fails this
                    // cast with ClassCastException.
                    return ArrayIterators.iterator((Object[]) target);
                case 1:
                    return CacheStore.load((CacheStore) target);
                case 2:
                    // Case 2 asks the Iterable for a new iterator on every invoke() and never
                    // hands back one obtained earlier.
                    return ((Iterable) target).iterator();
                case 3:
                    return BackupScannerIntrospector.fromResults((BackupResult) target);
                case 4:
                    {
                        // Case 4 yields true only when two conditions hold: at least one entry has
                        // a non-empty items collection, and the group is not finished. Every other
                        // combination yields false.
                        boolean result = true;
                        ServiceGroup group = (ServiceGroup) target;
                        Iterable entries = (Iterable) group.entries;
                        // If entries is known to be an empty Collection, the scan is skipped and
                        // the result goes straight to false. A non-Collection Iterable is always
                        // scanned; if it turns out to be empty, the hasNext check below returns
                        // false.
                        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                            Iterator iterator = entries.iterator();
                            // Skips entries whose items are empty and stops at the first entry
                            // that has items. Example: entries [first with no items, second with
                            // two items] stops at the second entry, and the finished flag then
                            // decides the result: not finished gives true, finished falls through
                            // to false.
                            do {
                                // Reaching the end without finding any non-empty items returns
                                // false, whatever the finished flag holds.
                                if (!iterator.hasNext()) {
                                    boolean none = false;
                                    return none;
                                }
                            } while (((GroupEntry) iterator.next()).items.isEmpty());
                            // The finished flag is only read after a non-empty entry has been
                            // found. A finished group falls through to the false result below.
                            if (!group.finished) {
                                return result;
                            }
                        }
                        result = false;
                        return result;
                    }
                case 5:
                    {
                        // Case 5 reads the peer certificates recorded in the OkHttp Handshake and
                        // copies them into a new list typed as X509Certificate.
                        Iterable<Certificate> certificates = (Iterable) ((Handshake) target).peerCertificates();
                        // This is only a capacity hint for the ArrayList, computed by
                        // IterableKt.sizeOrDefault with 10 as its second argument. It does not
                        // limit how many certificates are copied.
                        int capacity = IterableKt.sizeOrDefault(certificates, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        for (Certificate certificate : certificates) {
                            // Each certificate is cast one at a time. A certificate that is not an
                            // X509Certificate throws ClassCastException, which propagates out of
                            // invoke(), so no partial list is returned.
                            list.add((X509Certificate) certificate);
                        }
                        return list;
                    }
                case 6:
                    // Case 6 passes the literal name ":memory:" to open() on the captured cache
                    // and returns whatever open() returns.
                    return ((BoundedCache) target).open(":memory:");
                case 7:
                    {
                        Activity activity = (DNSActivity) target;
                        int requestCode = DNSActivity.REQUEST_CODE;
                        // Case 7 builds the DNS settings binding by hand. It inflates
                        // fragment_dns_setting with no parent and without attaching it, then
                        // checks each required child before constructing DnsSettingBinding.
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.fragment_dns_setting, null, false);
                        // The lookups run in a fixed order, and the first null stops the chain.
                        // Some views are checked only for presence and are not passed to the
                        // binding: the local DNS summary, the local DNS title and the toolbar.
                        ImageView back = (ImageView) ViewLookup.findChildViewById(view, R.id.back);
                        if (back != null) {
                            // checkedId holds the id of the lookup about to run, so each else
                            // branch below can copy it into dnsMissingId. Example: if the summary
                            // is found but the fake DNS switch is missing, checkedId is left at
                            // R.id.enable_fake_dns_switch, and that is the id logged.
                            int checkedId = R.id.enable_fake_dns_summary;
                            TextView fakeDnsSummary = (TextView) ViewLookup.findChildViewById(view, R.id.enable_fake_dns_summary);
                            if (fakeDnsSummary != null) {
                                checkedId = R.id.enable_fake_dns_switch;
                                Switch fakeDnsSwitch = (Switch) ViewLookup.findChildViewById(view, R.id.enable_fake_dns_switch);
                                if (fakeDnsSwitch != null) {
                                    checkedId = R.id.enable_fake_dns_title;
                                    TextView fakeDnsTitle = (TextView) ViewLookup.findChildViewById(view,
                                            R.id.enable_fake_dns_title);
                                    if (fakeDnsTitle != null) {
                                        checkedId = R.id.enable_local_dns_summary;
                                        if ((TextView) ViewLookup.findChildViewById(view, R.id.enable_local_dns_summary)
                                                != null) {
                                            checkedId = R.id.enable_local_dns_switch;
                                            Switch localDnsSwitch = (Switch) ViewLookup.findChildViewById(view,
                                                    R.id.enable_local_dns_switch);
                                            if (localDnsSwitch != null) {
                                                checkedId = R.id.enable_local_dns_title;
                                                if ((TextView) ViewLookup.findChildViewById(view,
                                                        R.id.enable_local_dns_title) != null) {
                                                    // No tracked id is set before this lookup. A missing
                                                    // toolbar therefore falls out with dnsMissingId
                                                    // still at its initial R.id.toolbar.
                                                    if ((Toolbar) ViewLookup.findChildViewById(view, R.id.toolbar)
                                                            != null) {
                                                        // From here on, the id is written straight into
                                                        // dnsMissingId before each lookup instead of going
                                                        // through checkedId. If either VPN DNS view is
                                                        // missing, the code falls through to the log with
                                                        // that id.
                                                        dnsMissingId = R.id.vpn_dns_edittext;
                                                        EditText vpnDnsEditText = (EditText) ViewLookup.findChildViewById(view,
                                                                R.id.vpn_dns_edittext);
                                                        if (vpnDnsEditText != null) {
                                                            dnsMissingId = R.id.vpn_dns_title;
                                                            TextView vpnDnsTitle = (TextView) ViewLookup.findChildViewById(view,
                                                                    R.id.vpn_dns_title);
                                                            if (vpnDnsTitle != null) {
                                                                // The inflated root must be a ConstraintLayout; a
                                                                // layout with a different root type throws
                                                                // ClassCastException here.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                return new DnsSettingBinding(root, back, fakeDnsSummary,
                                                                        fakeDnsSwitch, fakeDnsTitle, localDnsSwitch,
                                                                        vpnDnsEditText, vpnDnsTitle);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    dnsMissingId = checkedId;
                                                }
                                            } else {
                                                dnsMissingId = checkedId;
                                            }
                                        } else {
                                            dnsMissingId = checkedId;
                                        }
                                    } else {
                                        dnsMissingId = checkedId;
                                    }
                                } else {
                                    dnsMissingId = checkedId;
                                }
                            } else {
                                dnsMissingId = checkedId;
                            }
                        } else {
                            // The back button is the first check, so it sets its own id rather
                            // than copying checkedId.
                            dnsMissingId = R.id.back;
                        }
                        // Single exit for every missing-view path in this case. The numeric id is
                        // turned into its full resource name for the log message, and null is
                        // returned instead of a partial binding.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(dnsMissingId)));
                        return null;
                    }
                case 8:
                    {
                        // Case 8 builds a SQLite open helper from the captured parameters and
                        // applies the write-ahead-logging flag before handing it back.
                        DatabaseParams params = (DatabaseParams) target;
                        String name = params.name;
                        SQLiteOpenHelper helper;
                        // The database is placed in the app's no-backup files directory only when
                        // it has a name and useNoBackupDirectory is set. With a null name or the
                        // flag off, params.name is passed to the helper unchanged.
                        if (name != null && params.useNoBackupDirectory) {
                            Context context = params.context;
                            File noBackupFilesDir = context.getNoBackupFilesDir();
                            // requireNonNull turns a null directory into a NullPointerException.
                            // Without it, File(File, String) with a null parent would treat the
                            // name as a path on its own.
                            File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                            Context helperContext = params.context;
                            // The absolute path replaces the bare name as the database name given
                            // to the helper.
                            String absolutePath = file.getAbsolutePath();
                            // Both branches build the helper with the same arguments apart from
                            // the name: a new MigrationSet(8), plus the callback and allowDataLoss
                            // from params.
                            MigrationSet migrationSet = new MigrationSet(8);
                            CacheConfig callback = params.callback;
                            boolean allowDataLoss = params.allowDataLoss;
                            helper = new databaseOpenHelper(helperContext, absolutePath, migrationSet, callback, allowDataLoss);
                        } else {
                            Context context = params.context;
                            String helperName = params.name;
                            MigrationSet migrationSet = new MigrationSet(8);
                            CacheConfig callback = params.callback;
                            boolean allowDataLoss = params.allowDataLoss;
                            helper = new databaseOpenHelper(context, helperName, migrationSet, callback, allowDataLoss);
                        }
                        // Applied after construction and before the helper is returned, so the
                        // caller receives it with params.writeAheadLoggingEnabled already set.
                        helper.setWriteAheadLoggingEnabled(params.writeAheadLoggingEnabled);
                        return helper;
                    }
                case 9:
                    {
                        PeerConnection connection = (PeerConnection) target;
                        // Case 9 sends a ping, and an IOException from the write does not escape.
                        // Instead, the connection is closed with PROTOCOL_ERROR as both error
                        // codes and the exception as the cause, and the branch still returns unit.
                        try {
                            connection.writer.ping(2, 0, false);
                        } catch (IOException e) {
                            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                            connection.close(errorCode, errorCode, e);
                        }
                        return unit;
                    }
                case 10:
                    {
                        // Case 10 sizes an image memory cache as a share of the app's memory
                        // class. ActivityManager reports the memory class in megabytes, and it is
                        // converted to bytes below.
                        Context context = (Context) ((DuplexStream) target).context;
                        // Default share of the heap; a low-RAM device drops to 0.15. If the
                        // ActivityManager lookup or call throws, the exception is swallowed and
                        // 0.2 stays.
                        double percent = 0.2;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            if (((ActivityManager) systemService).isLowRamDevice()) {
                                percent = 0.15;
                            }
                        } catch (Exception e) {}
                        ImageCacheHolder imageCacheHolder;
                        if (0.0 <= percent && percent <= 1.0) {
                            CacheConfig cacheConfig = new CacheConfig(7, (short) 0);
                            // Fallback memory class, used when querying ActivityManager throws;
                            // that exception is swallowed and 256 stays.
                            int memoryClass = 256;
                            try {
                                Object systemService = context.getSystemService(ActivityManager.class);
                                ActivityManager activityManager = (ActivityManager) systemService;
                                // Large-heap apps (ApplicationInfo.FLAG_LARGE_HEAP) get the larger memory class
                                memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0
                                        ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                            } catch (Exception e) {}
                            // Bytes = percent × memoryClass × 1048576, truncated toward zero, with
                            // the multiplication in long because of 1048576L. Example: 0.2 × 256 ×
                            // 1048576 = 53687091.2, giving 53687091. A low-RAM device with memory
                            // class 128 gets 0.15 × 134217728 = 20132659.2, giving 20132659.
                            long maxSize = (long) (percent * (memoryClass * 1048576L));
                            // A positive size gets a BoundedCache with that limit. A size of zero
                            // or less, as when the reported memory class is 0, gets
                            // notImplementedMemoryCache instead. Either cache shares the same
                            // cacheConfig object that the holder also receives.
                            StrongMemoryCache cache = maxSize > 0L ? new BoundedCache(maxSize, cacheConfig)
                                    : new notImplementedMemoryCache(6, cacheConfig);
                            imageCacheHolder = new ImageCacheHolder(cache, cacheConfig);
                        } else {
                            // A percent outside 0.0 to 1.0 logs a warning through Errors.warn, and
                            // the branch returns null instead of a holder.
                            Errors.warn("percent must be in the range [0.0, 1.0].");
                            imageCacheHolder = null;
                        }
                        return imageCacheHolder;
                    }
                case 11:
                    // Case 11 returns false only when the runner is idle and not waiting. Example:
                    // idle and waiting gives true; not idle gives true whether or not it is
                    // waiting.
                    return Boolean.valueOf((((StateHolder) target).runner.isIdle() && !((StateHolder) target).runner.isWaiting()) ? false : true);
                case 12:
                    {
                        Activity activity = (LogcatActivity) target;
                        int requestCode = LogcatActivity.REQUEST_CODE;
                        // Case 12 uses the LogcatActivity's own inflater to create a LogBinding.
                        // The default branch at the end builds the same binding type for a
                        // UrlSchemeActivity.
                        return LogBinding.inflate(activity.getLayoutInflater());
                    }
                case 13:
                    {
                        String route = (String) target;
                        // Case 13 wraps the route string with the other two NavDestinationArgs
                        // arguments set to null; a null target is passed through unchecked.
                        return new NavDestinationArgs(route, null, null);
                    }
                case 14:
                    {
                        // Case 14 creates and wires a navigation controller for a NavHostFragment.
                        // It moves the controller's lifecycle observer to the fragment, attaches a
                        // NavViewModel from the fragment's store and registers two navigators. It
                        // then restores any saved controller state, registers providers for the
                        // saved-state keys, and finally sets the graph when a non-zero graph id is
                        // found.
                        NavHostFragment fragment = (NavHostFragment) target;
                        Context context = fragment.k();
                        // A null from k() stops this branch: Errors.fail reports that the
                        // controller cannot be created before attachment, and null is returned.
                        // Otherwise the value is used to build the controller and later supplies
                        // the class loader for the restored bundle.
                        if (context != null) {
                            NavControllerFactory controller = new NavControllerFactory(context);
                            NavControllerState state = controller.state;
                            NavLifecycleObserver lifecycleObserver = state.lifecycleObserver;
                            NavDestinationRegistry destinations = state.destinations;
                            LifecycleOwner previousOwner = state.lifecycleOwner;
                            // The observer only moves when the fragment is not already the
                            // recorded owner. It is removed from the previous owner's lifecycle,
                            // if there is one, before the fragment becomes the owner and the
                            // observer is added through e1.a.
                            if (fragment != previousOwner) {
                                if (previousOwner != null) {
                                    LifecycleHandle lifecycle = previousOwner.getLifecycle();
                                    if (lifecycle != null) {
                                        lifecycle.removeObserver(lifecycleObserver);
                                    }
                                }
                                state.lifecycleOwner = fragment;
                                fragment.e1.a(lifecycleObserver);
                            }
                            ConfigData viewModelStore = fragment.d();
                            NavViewModel viewModel = state.viewModel;
                            ViewModelFactory factory = NavViewModelFactoryHolder.factory;
                            ExtrasSet extras = ExtrasSet.EMPTY;
                            SessionsCallbackHolder provider = new SessionsCallbackHolder(viewModelStore, factory, extras);
                            ClassReflector reflector = ReflectionFactoryHolder.instance;
                            KClass modelClass = reflector.reflectClass(NavViewModel.class);
                            String className = modelClass.X();
                            // A null class name means the model cannot be keyed. The branch then
                            // warns that local and anonymous classes can not be ViewModels and
                            // returns null.
                            if (className != null) {
                                // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                // followed by the class name from X(). The model found under it is
                                // compared with the one the controller state already holds, and
                                // nothing changes if they are equal.
                                if (!Equality.areEqual(viewModel,
                                        (NavViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className)))) {
                                    // If pendingGraphs already holds entries, the store is being
                                    // changed after a graph was requested. Errors.fail reports
                                    // this, and the branch returns null before touching
                                    // state.viewModel.
                                    if (!state.pendingGraphs.isEmpty()) {
                                        Errors.fail("ViewModelStore should be set before setGraph call");
                                        return null;
                                    }
                                    // A second provider and lookup on the same store produce the
                                    // model that is stored into state.viewModel. The same
                                    // null-name check applies to it.
                                    SessionsCallbackHolder provider2 = new SessionsCallbackHolder(viewModelStore, factory, extras);
                                    KClass modelClass2 = reflector.reflectClass(NavViewModel.class);
                                    String className2 = modelClass2.X();
                                    if (className2 == null) {
                                        Errors.warn("Local and anonymous classes can not be ViewModels");
                                        return null;
                                    }
                                    state.viewModel = (NavViewModel) provider2.get(modelClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className2));
                                }
                                Context requiredContext = fragment.M();
                                androidx.fragment.app.f childManager = fragment.j();
                                // Two navigators are registered, both built from the fragment's
                                // M() and j(); the second also receives the container id computed
                                // below.
                                destinations.register(new FragmentTracker(requiredContext, childManager));
                                Context requiredContext2 = fragment.M();
                                androidx.fragment.app.f childManager2 = fragment.j();
                                int fragmentId = fragment.M0;
                                // When M0 is 0 or -1, the fixed R.id.nav_host_fragment_container
                                // is used; otherwise M0 itself is used. Example: M0 = 0 gives the
                                // fixed id, and M0 = 42 gives 42.
                                int containerId = fragmentId == 0 || fragmentId == -1 ? R.id.nav_host_fragment_container
                                        : fragmentId;
                                destinations.register(new FragmentPageNavigator(requiredContext2, childManager2, containerId));
                                // If nothing was saved under the navControllerState key, this is
                                // null and the whole restore block below is skipped.
                                Bundle savedState = ((ValueHolder) fragment.i1.Z)
                                        .consumeRestoredState("android-support-nav:fragment:navControllerState");
                                if (savedState != null) {
                                    // The class loader is set before any read, so that parcelable
                                    // contents of the bundle are unmarshalled with the app's own
                                    // classes.
                                    savedState.setClassLoader(context.getClassLoader());
                                    LinkedHashMap backStackStates = state.nodes;
                                    Bundle navigatorState;
                                    // For each key read here, an absent key means null or empty. A
                                    // key that is present but holds null is an error:
                                    // SavedStateErrors.keyNotFound is called, and the throw null
                                    // that follows ensures execution does not continue even if
                                    // that call returns.
                                    if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                                        navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                                        if (navigatorState == null) {
                                            SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState");
                                            throw null;
                                        }
                                    } else {
                                        navigatorState = null;
                                    }
                                    state.navigatorState = navigatorState;
                                    // The saved back-stack list of bundles becomes an array. When
                                    // the key is absent, the field is set to null, not to an empty
                                    // array.
                                    state.backStack = savedState.containsKey("android-support-nav:controller:backStack")
                                            ? (Bundle[]) Base.getList("android-support-nav:controller:backStack", savedState)
                                            .toArray(new Bundle[0]) : null;
                                    // Cleared before refilling, so only the states read from this
                                    // bundle remain in the map.
                                    backStackStates.clear();
                                    // Labels are restored only when both arrays are present. They
                                    // are then read side by side by position.
                                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                            && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                                        int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                                        if (destIds == null) {
                                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds");
                                            throw null;
                                        }
                                        List ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                                        if (ids == null) {
                                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds");
                                            throw null;
                                        }
                                        int index = 0;
                                        // Pairs destIds[i] with ids[i], and an empty-string id is
                                        // stored as null in backStackLabels. Example: destIds [7,
                                        // 9] with ids ["a", ""] stores 7 → "a" and 9 → null. If
                                        // ids is shorter than destIds, ids.get(index) throws
                                        // IndexOutOfBoundsException.
                                        for (int destId : destIds) {
                                            int nextIndex = index + 1;
                                            Integer boxedDestId = destId;
                                            state.backStackLabels.put(boxedDestId,
                                                    !Equality.areEqual(ids.get(index), "")
                                                    ? (String) ids.get(index) : null);
                                            index = nextIndex;
                                        }
                                    }
                                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                                        Iterable stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                                        if (stateIds == null) {
                                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates");
                                            throw null;
                                        }
                                        // Each listed state id has its own key: the
                                        // backStackStates key, a colon, then the id. Ids without
                                        // such a key are skipped. The bundles found are wrapped in
                                        // order as SavedEntryState objects, in a deque sized to
                                        // the list, and the deque is stored under the id.
                                        for (String stateId : (Iterable<String>) stateIds) {
                                            if (savedState.containsKey("android-support-nav:controller:backStackStates:"
                                                    + stateId)) {
                                                List entryBundles = Base.getList("android-support-nav:controller:backStackStates:" + stateId,
                                                        savedState);
                                                int size = entryBundles.size();
                                                ArrayDequeHolder entries = new ArrayDequeHolder(size);
                                                for (Bundle entryBundle : (List<Bundle>) entryBundles) {
                                                    entries.addLast(new SavedEntryState(entryBundle));
                                                }
                                                backStackStates.put(stateId, entries);
                                            }
                                        }
                                    }
                                    // A three-way read. When the key is absent, getBoolean returns
                                    // its default: false in this call and true in the next one,
                                    // and that combination maps to null. A stored value comes back
                                    // the same from both calls. Example: stored true gives true,
                                    // stored false gives false, and absent gives null, which is
                                    // then turned into false.
                                    boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled",
                                            false);
                                    Boolean storedDeepLinkHandled;
                                    if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                        storedDeepLinkHandled = null;
                                    } else {
                                        storedDeepLinkHandled = deepLinkHandled;
                                    }
                                    controller.deepLinkHandled = storedDeepLinkHandled != null ? storedDeepLinkHandled.booleanValue() : false;
                                }
                                ((ValueHolder) fragment.i1.Z)
                                        .registerSavedStateProvider("android-support-nav:fragment:navControllerState", new ProviderLambda(3, controller));
                                // The graphId key follows the same consume-then-register order as
                                // the controller key above. A restored value overwrites p1 before
                                // ProviderLambda(4, fragment) is registered for that key.
                                BaseBundle graphState = ((ValueHolder) fragment.i1.Z).consumeRestoredState("android-support-nav:fragment:graphId");
                                if (graphState != null) {
                                    fragment.p1 = graphState.getInt("android-support-nav:fragment:graphId");
                                }
                                ((ValueHolder) fragment.i1.Z).registerSavedStateProvider("android-support-nav:fragment:graphId", new ProviderLambda(4, fragment));
                                // A non-zero p1 wins. Otherwise the graphId in the t0 bundle is
                                // used together with its startDestinationArgs. If both are zero,
                                // or t0 is null, no graph is set. Example: p1 = 0 with graphId 5
                                // in t0 creates graph 5 from the lazily obtained provider.
                                int graphId = fragment.p1;
                                LazyGraphHolder graphHolder = controller.graphHolder;
                                if (graphId != 0) {
                                    state.setGraph(((NavGraphProvider) graphHolder.getValue()).createGraph(graphId), null);
                                } else {
                                    Bundle arguments = fragment.t0;
                                    int argumentGraphId;
                                    if (arguments != null) {
                                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                                    } else {
                                        argumentGraphId = 0;
                                    }
                                    Bundle startDestinationArgs = arguments != null
                                            ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                                    if (argumentGraphId != 0) {
                                        state.setGraph(((NavGraphProvider) graphHolder.getValue()).createGraph(argumentGraphId), startDestinationArgs);
                                    }
                                }
                                // The controller is returned even when no graph was set.
                                return controller;
                            }
                            // Reached when the first class-name lookup is null; the branch returns
                            // null after this warning.
                            Errors.warn("Local and anonymous classes can not be ViewModels");
                        } else {
                            Errors.fail("NavController cannot be created before the fragment is attached");
                        }
                        return null;
                    }
                case 15:
                    return new ProxyWrapper((BackInvokedHelper) target);
                case 16:
                    {
                        Activity activity = (PerAppProxyActivity) target;
                        int requestCode = PerAppProxyActivity.REQUEST_CODE;
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.activity_bypass_list, null, false);
                        // Case 16 checks activity_bypass_list in the same way as case 7. Several
                        // views are checked only for presence and are not passed to
                        // PerAppProxyBinding: container_bypass_apps, header_view, setting, toolbar
                        // and tv_bypass_apps.
                        ImageView back = (ImageView) ViewLookup.findChildViewById(view, R.id.back);
                        if (back != null) {
                            int checkedId = R.id.container_bypass_apps;
                            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.container_bypass_apps) != null) {
                                checkedId = R.id.edtSearchApp;
                                EditText searchApp = (EditText) ViewLookup.findChildViewById(view, R.id.edtSearchApp);
                                if (searchApp != null) {
                                    checkedId = R.id.header_view;
                                    if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.header_view) != null) {
                                        checkedId = R.id.layout_switch_bypass_apps_tips;
                                        LinearLayout bypassAppsTips = (LinearLayout) ViewLookup.findChildViewById(view,
                                                R.id.layout_switch_bypass_apps_tips);
                                        if (bypassAppsTips != null) {
                                            checkedId = R.id.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view,
                                                    R.id.recycler_view);
                                            if (recyclerView != null) {
                                                // This lookup updates no tracked id, so a missing
                                                // setting view is logged under missingId's initial
                                                // value, R.id.setting.
                                                if ((TextView) ViewLookup.findChildViewById(view, R.id.setting) != null) {
                                                    // From here on, missingId is set directly before
                                                    // each lookup instead of going through checkedId.
                                                    missingId = R.id.switch_bypass_apps;
                                                    Switch bypassAppsSwitch = (Switch) ViewLookup.findChildViewById(view,
                                                            R.id.switch_bypass_apps);
                                                    if (bypassAppsSwitch != null) {
                                                        missingId = R.id.switch_per_app_proxy;
                                                        Switch perAppProxySwitch = (Switch) ViewLookup.findChildViewById(view,
                                                                R.id.switch_per_app_proxy);
                                                        if (perAppProxySwitch != null) {
                                                            if ((Toolbar) ViewLookup.findChildViewById(view,
                                                                    R.id.toolbar) != null) {
                                                                missingId = R.id.tv_bypass_apps;
                                                                if ((AppCompatTextView) ViewLookup.findChildViewById(view,
                                                                        R.id.tv_bypass_apps)
                                                                        != null) {
                                                                    // The inflated root must be a LinearLayout for this
                                                                    // cast to succeed.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    return new PerAppProxyBinding(root, back, searchApp,
                                                                            bypassAppsTips, recyclerView,
                                                                            bypassAppsSwitch, perAppProxySwitch);
                                                                }
                                                            } else {
                                                                missingId = R.id.toolbar;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                missingId = checkedId;
                                            }
                                        } else {
                                            missingId = checkedId;
                                        }
                                    } else {
                                        missingId = checkedId;
                                    }
                                } else {
                                    missingId = checkedId;
                                }
                            } else {
                                missingId = checkedId;
                            }
                        } else {
                            missingId = R.id.back;
                        }
                        // Shared exit for this case. missingId holds whichever id failed, and it
                        // is resolved to its resource name for the log.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        return null;
                    }
                case 17:
                    {
                        Activity activity = (QRScannerActivity) target;
                        int requestCode = QRScannerActivity.X0;
                        // Case 17 only finishes the activity; no setResult call is made before
                        // finish().
                        activity.finish();
                        return unit;
                    }
                case 18:
                    // Case 18 passes the target to QuietCloser.closeQuietly and returns unit.
                    QuietCloser.closeQuietly((Releasable) target);
                    return unit;
                case 19:
                    // Case 19 reads MutableRef.value at invoke time, so it closes whatever the
                    // reference holds when the function runs, not what it held at construction.
                    QuietCloser.closeQuietly((Closeable) ((MutableRef) target).value);
                    return unit;
                case 20:
                    ((CancelHandle) target).cancel();
                    return unit;
                case 21:
                    {
                        // Case 21 lists class-path roots visible to the captured class loader.
                        // Directory roots come first, then JAR archives found through their
                        // manifests, and the two lists are joined by ListJoin.concat.
                        ClassLoaderScanner scanner = (ClassLoaderScanner) target;
                        ClassLoader classLoader = scanner.classLoader;
                        ProxyDispatcher dispatcher = scanner.dispatcher;
                        // getResources("") returns the root locations for the empty name. Only
                        // file: URLs are kept; any other protocol gives a null root, which is
                        // dropped.
                        Enumeration<URL> directoryResources = classLoader.getResources("");
                        Iterable directoryUrls = Collections.list(directoryResources);
                        ArrayList directoryRoots = new ArrayList<>();
                        for (URL url : (Iterable<URL>) directoryUrls) {
                            BackupResult root;
                            if (!Equality.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String separator = PathRef.SEPARATOR;
                                // toURI can throw URISyntaxException, a checked exception that
                                // escapes through sneakyThrow. Going through a URI also means
                                // File(URI) receives the decoded path, so escapes such as %20
                                // become spaces.
                                URI uri = url.toURI();
                                PathRef path = PathFiles.fromFile(new File(uri));
                                root = new BackupResult(dispatcher, path);
                            }
                            if (root != null) {
                                directoryRoots.add(root);
                            }
                        }
                        // Archives are found through their META-INF/MANIFEST.MF entries, so an
                        // archive without that entry does not appear in this list.
                        Enumeration<URL> manifestResources = classLoader.getResources("META-INF/MANIFEST.MF");
                        Iterable manifestUrls = Collections.list(manifestResources);
                        ArrayList archiveRoots = new ArrayList<>();
                        for (URL url : (Iterable<URL>) manifestUrls) {
                            String urlText = url.toString();
                            BackupResult root;
                            int bangIndex;
                            // Only jar:file: URLs that contain a "!" separator are used. Any other
                            // scheme, or a missing "!", gives a null root, which is dropped.
                            if (StringReplacer.startsWith(urlText, "jar:file:", false) && (bangIndex = TextSearch.indexOf(urlText, 0, 6, "!")) != -1) {
                                String separator = PathRef.SEPARATOR;
                                // Strip the "jar:" scheme and the "!/..." entry suffix to get the archive file URI
                                URI uri = URI.create(urlText.substring(4, bangIndex));
                                // Example: "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" becomes the
                                // URI file:/x/lib.jar. That archive is passed to
                                // ArchiveScanner.scan with the dispatcher and an EntryFilter, and
                                // the root is ClassLoaderScanner.DEFAULT_PATH inside the resulting
                                // view.
                                ArchiveView archive = ArchiveScanner.scan(PathFiles.fromFile(new File(uri)), dispatcher, new EntryFilter(5));
                                PathRef defaultPath = ClassLoaderScanner.DEFAULT_PATH;
                                root = new BackupResult(archive, defaultPath);
                            } else {
                                root = null;
                            }
                            if (root != null) {
                                archiveRoots.add(root);
                            }
                        }
                        // In the combined result, directory roots come before archive roots.
                        return ListJoin.concat(directoryRoots, archiveRoots);
                    }
                case 22:
                    {
                        Activity activity = (RouteActivity) target;
                        int requestCode = RouteActivity.REQUEST_CODE;
                        // Case 22 checks fragment_route_setting. Unlike the other binding cases,
                        // add_rule is looked up before back.
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.fragment_route_setting, null, false);
                        int checkedId = R.id.add_rule;
                        TextView addRule = (TextView) ViewLookup.findChildViewById(view, R.id.add_rule);
                        if (addRule != null) {
                            ImageView back = (ImageView) ViewLookup.findChildViewById(view, R.id.back);
                            // A missing back button sets missingId directly and skips to the
                            // shared log at the end.
                            if (back == null) {
                                missingId = R.id.back;
                            } else {
                                checkedId = R.id.constraintLayout2;
                                if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.constraintLayout2) != null) {
                                    checkedId = R.id.edtInterval;
                                    EditText intervalEdit = (EditText) ViewLookup.findChildViewById(view, R.id.edtInterval);
                                    if (intervalEdit != null) {
                                        checkedId = R.id.edtLength;
                                        EditText lengthEdit = (EditText) ViewLookup.findChildViewById(view, R.id.edtLength);
                                        if (lengthEdit != null) {
                                            checkedId = R.id.edtPackets;
                                            EditText packetsEdit = (EditText) ViewLookup.findChildViewById(view,
                                                    R.id.edtPackets);
                                            if (packetsEdit != null) {
                                                checkedId = R.id.enable_fragmentation_switch;
                                                Switch fragmentationSwitch = (Switch) ViewLookup.findChildViewById(view,
                                                        R.id.enable_fragmentation_switch);
                                                if (fragmentationSwitch != null) {
                                                    checkedId = R.id.enable_fragmentation_title;
                                                    if ((TextView) ViewLookup.findChildViewById(view,
                                                            R.id.enable_fragmentation_title)
                                                            != null) {
                                                        checkedId = R.id.enable_routing;
                                                        Switch routingSwitch = (Switch) ViewLookup.findChildViewById(view,
                                                                R.id.enable_routing);
                                                        if (routingSwitch != null) {
                                                            checkedId = R.id.enable_routing_title;
                                                            if ((TextView) ViewLookup.findChildViewById(view,
                                                                    R.id.enable_routing_title)
                                                                    != null) {
                                                                checkedId = R.id.geo_asset_files;
                                                                if ((TextView) ViewLookup.findChildViewById(view,
                                                                        R.id.geo_asset_files)
                                                                        != null) {
                                                                    checkedId = R.id.layout_add_rule_row;
                                                                    LinearLayout addRuleRow = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                            R.id.layout_add_rule_row);
                                                                    if (addRuleRow != null) {
                                                                        checkedId = R.id.layout_geo_asset_files;
                                                                        LinearLayout geoAssetFiles = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                R.id.layout_geo_asset_files);
                                                                        if (geoAssetFiles != null) {
                                                                            checkedId = R.id.lin_hiding_fragmentation;
                                                                            LinearLayout hidingFragmentation = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                    R.id.lin_hiding_fragmentation);
                                                                            if (hidingFragmentation != null) {
                                                                                checkedId = R.id.line_add_rule;
                                                                                View addRuleLine = ViewLookup.findChildViewById(view,
                                                                                        R.id.line_add_rule);
                                                                                if (addRuleLine != null) {
                                                                                    checkedId = R.id.rout;
                                                                                    if ((TextView) ViewLookup.findChildViewById(view,
                                                                                            R.id.rout)
                                                                                            != null) {
                                                                                        checkedId = R.id.route_only_description;
                                                                                        if ((TextView) ViewLookup.findChildViewById(view,
                                                                                                R.id.route_only_description)
                                                                                                != null) {
                                                                                            checkedId = R.id.route_only_layout;
                                                                                            ConstraintLayout routeOnlyLayout = (ConstraintLayout) ViewLookup.findChildViewById(view,
                                                                                                    R.id.route_only_layout);
                                                                                            if (routeOnlyLayout != null) {
                                                                                                checkedId = R.id.route_only_swicth;
                                                                                                Switch routeOnlySwitch = (Switch) ViewLookup.findChildViewById(view,
                                                                                                        R.id.route_only_swicth);
                                                                                                if (routeOnlySwitch != null) {
                                                                                                checkedId = R.id.route_only_title;
                                                                                                if ((TextView) ViewLookup.findChildViewById(view,
                                                                                                        R.id.route_only_title)
                                                                                                        != null) {
                                                                                                // Neither the setting lookup nor the toolbar lookup
                                                                                                // updates checkedId. A missing setting view
                                                                                                // therefore logs missingId's initial R.id.setting,
                                                                                                // and a missing toolbar sets R.id.toolbar just after
                                                                                                // the return.
                                                                                                if ((TextView) ViewLookup.findChildViewById(view,
                                                                                                        R.id.setting)
                                                                                                        != null) {
                                                                                                if ((Toolbar) ViewLookup.findChildViewById(view,
                                                                                                        R.id.toolbar)
                                                                                                        != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                return new RouteBinding(root, addRule, back, intervalEdit,
                                                                                                        lengthEdit, packetsEdit, fragmentationSwitch,
                                                                                                        routingSwitch, addRuleRow, geoAssetFiles,
                                                                                                        hidingFragmentation, addRuleLine, routeOnlyLayout,
                                                                                                        routeOnlySwitch);
                                                                                                }
                                                                                                missingId = R.id.toolbar;
                                                                                                }
                                                                                                // Exit for failures at the setting and toolbar
                                                                                                // checks. Earlier failures leave the nested blocks
                                                                                                // instead and reach the assignment from checkedId
                                                                                                // further down.
                                                                                                Logger2.error("Missing required view with ID: "
                                                                                                        .concat(view.getResources()
                                                                                                        .getResourceName(missingId)));
                                                                                                return null;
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
                                                            }
                                                        }
                                                    }
                                                }
                                                // Collects every failure from the fragmentation
                                                // switch through the route-only title, since
                                                // checkedId still names the lookup that returned
                                                // null. Example: a missing route_only_layout leaves
                                                // checkedId = R.id.route_only_layout.
                                                missingId = checkedId;
                                            } else {
                                                missingId = checkedId;
                                            }
                                        } else {
                                            missingId = checkedId;
                                        }
                                    } else {
                                        missingId = checkedId;
                                    }
                                } else {
                                    missingId = checkedId;
                                }
                            }
                        } else {
                            missingId = checkedId;
                        }
                        // Log-and-null exit for the back button and for every check that ends by
                        // copying checkedId.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        return null;
                    }
                case 23:
                    return ViewModelLookup.get((ViewModelStoreOwner) target);
                case 24:
                    {
                        LifecycleOwner owner = (SavedStateRegistryOwner) target;
                        // Case 24 adds a new SavedStateObserver instance for this owner to its
                        // lifecycle on each invoke().
                        owner.getLifecycle().addObserver(new SavedStateObserver(0, owner));
                        return unit;
                    }
                case 25:
                    // Case 25 returns the captured target unchanged, null included.
                    return target;
                case 26:
                    {
                        BaseFragment fragment = (SettingFragment) target;
                        // The fragment's layoutInflater is created once with
                        // createLayoutInflater(null) and stored on the fragment, so later calls
                        // reuse it.
                        LayoutInflater inflater = fragment.layoutInflater;
                        if (inflater == null) {
                            inflater = fragment.createLayoutInflater(null);
                            fragment.layoutInflater = inflater;
                        }
                        View view = inflater.inflate(R.layout.fragment_setting, null, false);
                        // Every lookup in this case sets checkedId first, so the single log at the
                        // end needs no separate missing id.
                        int checkedId = R.id.copy_device_id_btn;
                        ImageView copyDeviceIdButton = (ImageView) ViewLookup.findChildViewById(view, R.id.copy_device_id_btn);
                        if (copyDeviceIdButton != null) {
                            checkedId = R.id.device_id_description;
                            if ((TextView) ViewLookup.findChildViewById(view, R.id.device_id_description) != null) {
                                checkedId = R.id.device_id_layout;
                                if ((ConstraintLayout) ViewLookup.findChildViewById(view, R.id.device_id_layout) != null) {
                                    checkedId = R.id.device_id_text;
                                    TextView deviceIdText = (TextView) ViewLookup.findChildViewById(view, R.id.device_id_text);
                                    if (deviceIdText != null) {
                                        checkedId = R.id.device_id_title;
                                        if ((TextView) ViewLookup.findChildViewById(view, R.id.device_id_title) != null) {
                                            checkedId = R.id.dns_setting;
                                            LinearLayout dnsSetting = (LinearLayout) ViewLookup.findChildViewById(view,
                                                    R.id.dns_setting);
                                            if (dnsSetting != null) {
                                                checkedId = R.id.header;
                                                if ((TextView) ViewLookup.findChildViewById(view, R.id.header) != null) {
                                                    checkedId = R.id.language_layout;
                                                    if ((ConstraintLayout) ViewLookup.findChildViewById(view,
                                                            R.id.language_layout) != null) {
                                                        checkedId = R.id.language_text;
                                                        TextView languageText = (TextView) ViewLookup.findChildViewById(view,
                                                                R.id.language_text);
                                                        if (languageText != null) {
                                                            checkedId = R.id.language_title;
                                                            if ((TextView) ViewLookup.findChildViewById(view,
                                                                    R.id.language_title) != null) {
                                                                checkedId = R.id.linAbout;
                                                                LinearLayout about = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                        R.id.linAbout);
                                                                if (about != null) {
                                                                    checkedId = R.id.linLanguageSettings;
                                                                    LinearLayout languageSettings = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                            R.id.linLanguageSettings);
                                                                    if (languageSettings != null) {
                                                                        checkedId = R.id.route_settings;
                                                                        LinearLayout routeSettings = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                R.id.route_settings);
                                                                        if (routeSettings != null) {
                                                                            checkedId = R.id.speed_test;
                                                                            LinearLayout speedTest = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                    R.id.speed_test);
                                                                            if (speedTest != null) {
                                                                                checkedId = R.id.subscription_info;
                                                                                LinearLayout subscriptionInfo = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                        R.id.subscription_info);
                                                                                if (subscriptionInfo != null) {
                                                                                    checkedId = R.id.subscription_settings;
                                                                                    LinearLayout subscriptionSettings = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                            R.id.subscription_settings);
                                                                                    if (subscriptionSettings != null) {
                                                                                        checkedId = R.id.tunnel_settings;
                                                                                        LinearLayout tunnelSettings = (LinearLayout) ViewLookup.findChildViewById(view,
                                                                                                R.id.tunnel_settings);
                                                                                        if (tunnelSettings != null) {
                                                                                            // The inflated fragment_setting root must be a
                                                                                            // ConstraintLayout for this cast to succeed.
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            return new SettingBinding(root, copyDeviceIdButton, deviceIdText, dnsSetting,
                                                                                                    languageText, about, languageSettings, routeSettings,
                                                                                                    speedTest, subscriptionInfo, subscriptionSettings, tunnelSettings);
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any lookup returns null, with checkedId naming that lookup.
                        // Example: a missing linAbout leaves checkedId = R.id.linAbout. Header,
                        // title and description views are checked for presence only and are not
                        // passed to SettingBinding.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(checkedId)));
                        return null;
                    }
                case 27:
                    {
                        Activity activity = (SpeedTestActivity) target;
                        int requestCode = SpeedTestActivity.REQUEST_CODE;
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.activity_speed_test, null, false);
                        // Case 27 checks activity_speed_test. The setting view, the toolbar and
                        // both true_delay_test_concurrency views are checked for presence only and
                        // are not passed to SpeedTestBinding.
                        ImageView back = (ImageView) ViewLookup.findChildViewById(view, R.id.back);
                        if (back != null) {
                            int checkedId = R.id.linWebsiteChooser;
                            LinearLayout websiteChooser = (LinearLayout) ViewLookup.findChildViewById(view,
                                    R.id.linWebsiteChooser);
                            if (websiteChooser != null) {
                                checkedId = R.id.seekBarTimeout;
                                SeekBar timeoutBar = (SeekBar) ViewLookup.findChildViewById(view, R.id.seekBarTimeout);
                                if (timeoutBar != null) {
                                    checkedId = R.id.segmentView;
                                    SegmentView segmentView = (SegmentView) ViewLookup.findChildViewById(view,
                                            R.id.segmentView);
                                    if (segmentView != null) {
                                        // No id update happens before this lookup, so a missing
                                        // setting view logs the initial R.id.setting.
                                        if ((TextView) ViewLookup.findChildViewById(view, R.id.setting) != null) {
                                            if ((Toolbar) ViewLookup.findChildViewById(view, R.id.toolbar) != null) {
                                                // From here on, missingId is set directly before
                                                // each lookup, as in case 16.
                                                missingId = R.id.true_delay_test_concurrency_layout;
                                                if ((LinearLayout) ViewLookup.findChildViewById(view,
                                                        R.id.true_delay_test_concurrency_layout)
                                                        != null) {
                                                    missingId = R.id.true_delay_test_concurrency_title;
                                                    if ((TextView) ViewLookup.findChildViewById(view,
                                                            R.id.true_delay_test_concurrency_title)
                                                            != null) {
                                                        missingId = R.id.txtSpeedTesterTitle;
                                                        TextView speedTesterTitle = (TextView) ViewLookup.findChildViewById(view,
                                                                R.id.txtSpeedTesterTitle);
                                                        if (speedTesterTitle != null) {
                                                            missingId = R.id.txt_test_method_desc;
                                                            TextView testMethodDesc = (TextView) ViewLookup.findChildViewById(view,
                                                                    R.id.txt_test_method_desc);
                                                            if (testMethodDesc != null) {
                                                                missingId = R.id.txtValueMeter;
                                                                TextView valueMeter = (TextView) ViewLookup.findChildViewById(view,
                                                                        R.id.txtValueMeter);
                                                                if (valueMeter != null) {
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    return new SpeedTestBinding(root, back, websiteChooser, timeoutBar,
                                                                            segmentView, speedTesterTitle, testMethodDesc, valueMeter);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.toolbar;
                                            }
                                        }
                                    } else {
                                        missingId = checkedId;
                                    }
                                } else {
                                    missingId = checkedId;
                                }
                            } else {
                                missingId = checkedId;
                            }
                        } else {
                            missingId = R.id.back;
                        }
                        // Shared exit for case 27. The logged name comes from whichever id was
                        // last recorded before the failing lookup.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        return null;
                    }
                case 28:
                    {
                        Activity activity = (TaskerActivity) target;
                        int requestCode = TaskerActivity.REQUEST_CODE;
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.activity_tasker, null, false);
                        // Case 28 requires the list view but does not keep it; only the root and
                        // the start-service switch are passed to TaskerBinding.
                        int checkedId = R.id.listview;
                        if ((ListView) ViewLookup.findChildViewById(view, R.id.listview) != null) {
                            checkedId = R.id.switch_start_service;
                            SwitchCompat startServiceSwitch = (SwitchCompat) ViewLookup.findChildViewById(view,
                                    R.id.switch_start_service);
                            if (startServiceSwitch != null) {
                                LinearLayout root = (LinearLayout) view;
                                return new TaskerBinding(root, startServiceSwitch);
                            }
                        }
                        // checkedId names the first of the two lookups that returned null.
                        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(checkedId)));
                        return null;
                    }
                default:
                    {
                        // Any kind outside 0 to 28 ends here. A target that is not a
                        // UrlSchemeActivity fails this cast with ClassCastException.
                        Activity activity = (UrlSchemeActivity) target;
                        int requestCode = UrlSchemeActivity.REQUEST_CODE;
                        return LogBinding.inflate(activity.getLayoutInflater());
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword here only tells the compiler
            // that this path ends; the caller receives the original Throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check runs at runtime and the same Throwable object
        // is thrown. T is inferred as RuntimeException at the call site, so the compiler accepts
        // the call without a throws clause.
        throw (T) thrown;
    }
}
