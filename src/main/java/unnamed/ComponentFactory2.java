/*
 * Bundles many unrelated lazy factories into one Function0. The int kind, fixed at construction,
 * picks a branch of invoke, and payload is the one input that branch casts and uses; kinds 0 to 28
 * have their own case and every other value runs the default speed test branch. The branches build
 * view bindings by inflating a layout and checking each required child, create database helpers
 * and an in-memory database, size a memory cache from the device's memory class, and wire a
 * navigation controller to a NavHostFragment and restore its saved state. Others collect class
 * path resource roots or perform one action, such as closing, cancelling, pinging or finishing.
 * Kind 15 invokes another instance held as its payload, so instances can be chained, and any
 * throwable leaving a branch is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistryOwner;

import coil3.disk.DiskCache;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.settings.SettingFragment;
import dev.pribevia.v2box.ui.settings.dns.DNSActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;
import dev.pribevia.v2box.util.IosSwitch;

import io.github.g00fy2.quickie.QRScannerActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.Call;
import okhttp3.Handshake;

public final class ComponentFactory2 implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 match a case, and any other value, negative
     * ones included, falls to the default branch that builds the speed test binding.
     */
    public final int kind;
    /**
     * The single input of the chosen branch. Its required type depends on kind, and a payload of
     * the wrong type surfaces as a ClassCastException thrown from invoke.
     */
    public final Object payload;

    /**
     * Pairs a kind with its payload. Nothing here checks that they match, so the caller must pass
     * the type that the branch for that kind casts to.
     */
    public ComponentFactory2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Fixes the kind to 18, so invoke builds an HTTP client for this context.
     */
    public ComponentFactory2(Context context) {
        this.kind = 18;
        // Touches the provider so its static state is initialized early.
        HttpClientProvider provider = HttpClientProvider.INSTANCE;
        this.payload = context;
    }

    /**
     * Runs the branch for kind and returns its product, or UnitValue.INSTANCE from the branches
     * that only perform an action. No result is cached here, so each call repeats the work and
     * builds new objects where the branch creates them.
     */
    @Override
    public final Object invoke() {
        // One try wraps every branch, so checked exceptions from calls such as getResources, toURI
        // and the ping write can leave invoke even though Function0.invoke declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Returns an iterator over the payload taken as an object array. A payload of
                    // another array type with reference elements also passes this cast.
                    return ArrayUtils.iterator((Object[]) this.payload);
                case 1:
                    return LinkedNode.unwrap((LinkedNode) this.payload);
                case 2:
                    // Returns a fresh iterator over the payload on each call, so every caller
                    // starts from the first element.
                    return ((Iterable) this.payload).iterator();
                case 3:
                    return JsonConverter.convert((ImportResult) this.payload);
                case 4: {
                    // Copies the peer certificates of the handshake into a new list, casting each
                    // one to X509Certificate. A certificate of any other type makes the cast
                    // throw, and the partly filled list is discarded.
                    Iterable<Certificate> iterable = ((Handshake) this.payload).peerCertificates();
                    // Only the starting capacity comes from sizeOrDefault; the list still grows if
                    // more entries arrive than that capacity.
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (Certificate certificate : iterable) {
                        arrayList.add((X509Certificate) certificate);
                    }
                    return arrayList;
                }
                case 5:
                    // Passes SQLite's in-memory database name, so the opened database lives only
                    // in memory and writes no file.
                    return ((DatabaseOpener) this.payload).open(":memory:");
                case 6: {
                    int classInit = DNSActivity.INIT_TOKEN;
                    // Inflates the DNS settings layout with no parent and without attaching it, so
                    // the detached root comes back and becomes the binding's root.
                    View inflate = ((DNSActivity) this.payload).getLayoutInflater().inflate(R.layout.fragment_dns_setting, null, false);
                    // missingId always holds the id of the lookup about to run, so when any lookup
                    // yields null the report below names that exact view. Each step sets it before
                    // its own lookup.
                    int missingId = R.id.back;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.back);
                    if (imageView != null) {
                        missingId = R.id.enable_fake_dns_summary;
                        // The summary view is only checked for presence and is not kept in the
                        // binding, but the layout must still contain it or the whole binding
                        // fails.
                        if (((TextView) ViewLookup.findChildViewById(inflate, R.id.enable_fake_dns_summary)) != null) {
                            missingId = R.id.enable_fake_dns_switch;
                            IosSwitch iosSwitch = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.enable_fake_dns_switch);
                            if (iosSwitch != null) {
                                missingId = R.id.enable_fake_dns_title;
                                TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.enable_fake_dns_title);
                                if (textView2 != null) {
                                    missingId = R.id.enable_local_dns_summary;
                                    // The local DNS summary, like the other checked-only views, is
                                    // required in the layout even though the binding never stores
                                    // it.
                                    if (((TextView) ViewLookup.findChildViewById(inflate, R.id.enable_local_dns_summary)) != null) {
                                        missingId = R.id.enable_local_dns_switch;
                                        IosSwitch iosSwitch2 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.enable_local_dns_switch);
                                        if (iosSwitch2 != null) {
                                            missingId = R.id.enable_local_dns_title;
                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.enable_local_dns_title)) != null) {
                                                missingId = R.id.toolbar;
                                                // The toolbar is required but not stored; a layout
                                                // without it ends in the missing-view report with
                                                // the toolbar's name.
                                                if (((Toolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                    missingId = R.id.vpn_dns_edittext;
                                                    EditText editText = (EditText) ViewLookup.findChildViewById(inflate, R.id.vpn_dns_edittext);
                                                    if (editText != null) {
                                                        missingId = R.id.vpn_dns_title;
                                                        TextView textView3 = (TextView) ViewLookup.findChildViewById(inflate, R.id.vpn_dns_title);
                                                        if (textView3 != null) {
                                                            // Reached only when every lookup above succeeded.
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's root element must be that type or this
                                                            // cast throws.
                                                            return new DnsSettingBinding((ConstraintLayout) inflate, imageView, iosSwitch, textView2, iosSwitch2, editText, textView3);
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
                    // Any failed lookup drops out of the nested ifs to this point. For example, if
                    // the fake DNS summary is found but its switch is not, missingId is
                    // enable_fake_dns_switch and its resource name goes into the message. The
                    // branch returns null only if report returns normally.
                    ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    return null;
                }
                case 7: {
                    // Chooses where the database file lives and then builds a helper with the same
                    // callback, recovery flag and write-ahead logging setting on either path.
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.payload;
                    String str = databaseConfig.name;
                    // A null name keeps the plain path even when useNoBackupDirectory is set,
                    // since there is no file name to place under the no-backup directory. A named
                    // database with the flag off also takes this path.
                    if (str == null || !databaseConfig.useNoBackupDirectory) {
                        Context context = databaseConfig.context;
                        // Passes the bare name, so where the file lands is left to DatabaseHelper;
                        // each helper gets its own new DatabaseRef.
                        DatabaseHelper databaseHelper = new DatabaseHelper(context, str, new DatabaseRef(9), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                        // Applies the configured write-ahead logging choice to the helper before
                        // it is handed to the caller.
                        databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                        return databaseHelper;
                    }
                    // Builds an absolute path under the no-backup directory; a name of app.db
                    // becomes that directory's path plus /app.db, which the platform leaves out of
                    // automatic backups.
                    File noBackupFilesDir = databaseConfig.context.getNoBackupFilesDir();
                    // Fails with NullPointerException if the platform returns no directory, before
                    // a File is built from it.
                    Objects.requireNonNull(noBackupFilesDir);
                    DatabaseHelper databaseHelper2 = new DatabaseHelper(databaseConfig.context, new File(noBackupFilesDir, str).getAbsolutePath(), new DatabaseRef(9), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                    databaseHelper2.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return databaseHelper2;
                }
                case 8:
                    // Sends a ping with the arguments 2 and 0 on the connection's writer. An
                    // IOException closes the whole connection with PROTOCOL_ERROR as both codes
                    // and the exception as the cause, rather than passing the error on.
                    try {
                        ((MultiplexedConnection) this.payload).writer.ping(2, 0, false);
                    } catch (IOException e) {
                        MultiplexedConnection connection = (MultiplexedConnection) this.payload;
                        StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e);
                    }
                    // Returned on both paths, so a caller cannot tell from the result whether the
                    // ping was written or the connection was closed.
                    return UnitValue.INSTANCE;
                case 9: {
                    // The payload's source field is cast to Context, and both memory queries below
                    // use that context.
                    Context context = (Context) ((ModelProvider) this.payload).source;
                    // Strong entries get 20% of the app's memory class by default and 15% on a
                    // device that reports low RAM.
                    double percent = 0.2;
                    try {
                        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        // The low-RAM check runs inside the try, so a missing ActivityManager or
                        // any failure while asking leaves the 20% default in place.
                        if (activityManager.isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e) {
                        // Keeps the default share when the memory state can't be read.
                    }
                    LruMemoryCache memoryCache;
                    // Both fixed values, 0.2 and 0.15, lie inside [0.0, 1.0], so this test passes
                    // for them; a value outside the range goes to failArgument instead.
                    if (0.0 <= percent && percent <= 1.0) {
                        // One DataHolder is created here and handed to both the strong entries and
                        // the cache, so the two share the same instance.
                        DataHolder weakEntries = new DataHolder(7, (short) 0);
                        // 256 MB is the memory class used when the ActivityManager query fails.
                        int memoryClassMb = 256;
                        try {
                            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                            // 0x100000 marks an app that requested a large heap.
                            memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0
                                    ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception e) {
                            // Keeps the default memory class when it can't be read.
                        }
                        // The byte budget is percent times memory class in MB times 1048576, e.g.
                        // 0.2 × 256 × 1048576 = 53,687,091.2, truncated to 53,687,091; on a
                        // low-RAM device 0.15 gives 40,265,318. The MB count is widened to long
                        // before the multiply, so large memory classes cannot overflow int.
                        StrongEntries strongEntries = new StrongEntries((long) (percent * (memoryClassMb * 1048576L)), weakEntries);
                        memoryCache = new LruMemoryCache(strongEntries, weakEntries);
                    } else {
                        Checks.failArgument("percent must be in the range [0.0, 1.0].");
                        // memoryCache stays null on this path, and null is returned if
                        // failArgument comes back normally.
                        memoryCache = null;
                    }
                    return memoryCache;
                }
                case 10: {
                    ConditionState state = ((StateWrapper) this.payload).state;
                    // True when the state is disabled, or when it is enabled and ready; false only
                    // for an enabled state that is not yet ready.
                    return Boolean.valueOf(!state.isEnabled() || state.isReady());
                }
                case 11: {
                    Activity activity = (LogcatActivity) this.payload;
                    int classInit = LogcatActivity.INIT_TOKEN;
                    // Hands inflation and the view checks to LogcatBinding.inflate, unlike the
                    // other binding branches, which check each view themselves.
                    return LogcatBinding.inflate(activity.getLayoutInflater());
                }
                case 12:
                    // Each call wraps the payload string in a new StringEntry whose other two
                    // parts are null.
                    return new StringEntry((String) this.payload, null, null);
                case 13: {
                    NavHostFragment fragment = (NavHostFragment) this.payload;
                    // A null from k() skips all setup and ends at the failState about the fragment
                    // not being attached, after which the branch returns null.
                    Context context = fragment.k();
                    if (context != null) {
                        // Creates the navigator for this context; the rest of the branch
                        // configures its core before the navigator is returned.
                        HostNavigator navigator = new HostNavigator(context);
                        NavigatorCore core = navigator.core;
                        HostLifecycleObserver observer = core.lifecycleObserver;
                        NavigatorRegistry registry = core.navigators;
                        LifecycleOwner owner = core.lifecycleOwner;
                        // Rebinds the lifecycle observer only when the owner changes. The old
                        // owner's lifecycle drops it first, so it is never registered on two
                        // owners; then the fragment becomes the owner and the observer is passed
                        // to its e1. When the fragment already is the owner, nothing is registered
                        // again.
                        if (fragment != owner) {
                            if (owner != null) {
                                HostLifecycle lifecycle = owner.a();
                                if (lifecycle != null) {
                                    lifecycle.removeObserver(observer);
                                }
                            }
                            core.lifecycleOwner = fragment;
                            fragment.e1.a(observer);
                        }
                        // The store from d() backs a provider built with the NavViewModel factory
                        // and empty extras. The model is looked up under ViewModelProvider's
                        // default key prefix followed by the class name, so repeated lookups on
                        // the same store return the same model.
                        ModelStore store = fragment.d();
                        NavViewModel currentModel = core.viewModel;
                        ModelFactory factory = NavViewModelFactories.FACTORY;
                        EmptyExtras extras = EmptyExtras.INSTANCE;
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        ClassResolver resolver = ClassRefs.resolver;
                        KClass modelClass = resolver.kotlinClass(NavViewModel.class);
                        // A null from X() skips the whole setup and ends at the failArgument about
                        // local and anonymous classes, followed by return null.
                        String className = modelClass.X();
                        if (className != null) {
                            // core.viewModel is replaced only when the store yields a model other
                            // than the current one; when both are already equal, none of the
                            // replacement code runs.
                            if (!ILUtils.areEqual(currentModel,
                                    (NavViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className)))) {
                                // A model change is refused once the back queue holds entries, so
                                // the store must be set before any graph has pushed destinations.
                                if (!core.backQueue.isEmpty()) {
                                    Checks.failState("ViewModelStore should be set before setGraph call");
                                    return null;
                                }
                                // Repeats the provider and class lookup with the same store,
                                // factory and extras; the model it returns is the one stored in
                                // core.viewModel.
                                ModelProvider provider2 = new ModelProvider(store, factory, extras);
                                KClass modelClass2 = resolver.kotlinClass(NavViewModel.class);
                                String className2 = modelClass2.X();
                                if (className2 == null) {
                                    Checks.failArgument("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                core.viewModel = (NavViewModel) provider2.get(modelClass2,
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className2));
                            }
                            Context dialogContext = fragment.M();
                            androidx.fragment.app.f dialogManager = fragment.j();
                            // Registers the dialog destination navigator before the fragment
                            // destination navigator; both get the values from M() and j() on the
                            // fragment.
                            registry.add(new DialogDestinationNavigator(dialogContext, dialogManager));
                            Context fragmentContext = fragment.M();
                            androidx.fragment.app.f fragmentManager = fragment.j();
                            int containerId = fragment.M0;
                            // A container id of 0 or -1 counts as unset and falls back to
                            // nav_host_fragment_container; e.g. M0 = -1 gives that default id, and
                            // any other value such as 42 is used as it is.
                            int hostId = containerId == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId;
                            registry.add(new FragmentDestinationNavigator(fragmentContext, fragmentManager, hostId));
                            // A null bundle skips the whole restore block below; the state
                            // providers are still registered afterwards.
                            Bundle bundle = ((SavedStateStore) fragment.i1.Z)
                                    .consumeState("android-support-nav:fragment:navControllerState");
                            if (bundle != null) {
                                // The class loader is set before any parcelable is read from the
                                // bundle, so the app's own Parcelable types can be rebuilt from
                                // it.
                                bundle.setClassLoader(context.getClassLoader());
                                LinkedHashMap backStackStates = core.backStackStates;
                                Bundle navigatorState;
                                // A key that is present but holds null is a hard error through
                                // missingKey, followed by throw null, which raises
                                // NullPointerException if missingKey returns. An absent key simply
                                // leaves navigatorState null.
                                if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                    navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                    if (navigatorState == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:navigatorState");
                                        throw null;
                                    }
                                } else {
                                    navigatorState = null;
                                }
                                core.navigatorState = navigatorState;
                                // The saved back stack becomes an array of bundles, or null when
                                // no back stack was saved.
                                core.backStack = bundle.containsKey("android-support-nav:controller:backStack")
                                        ? (Bundle[]) BundleLists.getParcelableList("android-support-nav:controller:backStack", bundle)
                                        .toArray(new Bundle[0]) : null;
                                // backStackStates is emptied before it is refilled, so queues left
                                // from an earlier restore never mix with the ones read here.
                                backStackStates.clear();
                                // The ids are read only when both arrays are present. destIds and
                                // stateIds are walked together by index, so stateIds must hold at
                                // least as many entries as destIds or get throws
                                // IndexOutOfBoundsException.
                                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                        && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                    int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                    if (destIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackDestIds");
                                        throw null;
                                    }
                                    List<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                    if (stateIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackIds");
                                        throw null;
                                    }
                                    int index = 0;
                                    // e.g. destIds {5, 9} with stateIds ["a", ""] maps 5 to "a"
                                    // and 9 to null; a repeated destination id keeps the later
                                    // entry.
                                    for (int destId : destIds) {
                                        int next = index + 1;
                                        Integer key = destId;
                                        // An empty id stands for a destination without saved state.
                                        core.destinationStateIds.put(key,
                                                !ILUtils.areEqual(stateIds.get(index), "") ? stateIds.get(index) : null);
                                        index = next;
                                    }
                                }
                                // Each saved id whose own key, the backStackStates prefix plus a
                                // colon plus the id, exists becomes a queue of BackStackState
                                // objects rebuilt in stored order. Ids without that key are
                                // skipped.
                                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                    List<String> savedIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                                    if (savedIds == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackStates");
                                        throw null;
                                    }
                                    for (String savedId : savedIds) {
                                        if (bundle.containsKey("android-support-nav:controller:backStackStates:" + savedId)) {
                                            List states = BundleLists.getParcelableList(
                                                    "android-support-nav:controller:backStackStates:" + savedId, bundle);
                                            // The queue is sized for every stored state before the
                                            // states are appended.
                                            ArrayQueue queue = new ArrayQueue(states.size());
                                            for (Bundle state : (List<Bundle>) states) {
                                                queue.addLast(new BackStackState(state));
                                            }
                                            backStackStates.put(savedId, queue);
                                        }
                                    }
                                }
                                boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                                Boolean handled;
                                // Both defaults disagree only when the key is absent.
                                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                    handled = null;
                                } else {
                                    handled = deepLinkHandled;
                                }
                                // e.g. an absent key reads false, then true, so handled is null
                                // and the navigator gets false; a stored true or false passes
                                // through unchanged.
                                navigator.deepLinkHandled = handled != null ? handled.booleanValue() : false;
                            }
                            ((SavedStateStore) fragment.i1.Z)
                                    .registerProvider("android-support-nav:fragment:navControllerState", new StateProvider(3, navigator));
                            // Both state keys follow the same order: the saved value is consumed
                            // first and only then is a provider registered for that key, as the
                            // controller state provider above was after its restore.
                            BaseBundle graphState = ((SavedStateStore) fragment.i1.Z).consumeState("android-support-nav:fragment:graphId");
                            if (graphState != null) {
                                // A saved graph id overwrites p1, so a restored id takes the place
                                // of any value the fragment held before.
                                fragment.p1 = graphState.getInt("android-support-nav:fragment:graphId");
                            }
                            ((SavedStateStore) fragment.i1.Z)
                                    .registerProvider("android-support-nav:fragment:graphId", new StateProvider(4, fragment));
                            // A nonzero p1 inflates that graph with no start arguments. Otherwise
                            // the fragment's t0 bundle supplies a graph id and start destination
                            // arguments, and when both sources give 0 no graph is set.
                            int graphId = fragment.p1;
                            LazyValue graphInflater = navigator.graphInflater;
                            if (graphId != 0) {
                                core.setGraph(((GraphInflater) graphInflater.getValue()).inflate(graphId), null);
                            } else {
                                Bundle arguments = fragment.t0;
                                int argumentGraphId;
                                if (arguments != null) {
                                    argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                                } else {
                                    argumentGraphId = 0;
                                }
                                Bundle startArguments = arguments != null
                                        ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                                if (argumentGraphId != 0) {
                                    // The start destination arguments from t0 pass to setGraph
                                    // only on this path; a graph from p1 always gets null.
                                    core.setGraph(((GraphInflater) graphInflater.getValue()).inflate(argumentGraphId), startArguments);
                                }
                            }
                            // Returns the configured navigator, which the two state providers
                            // registered above also hold.
                            return navigator;
                        }
                        // Reached only when X() returned null on the first lookup.
                        Checks.failArgument("Local and anonymous classes can not be ViewModels");
                    } else {
                        // Reached only when k() returned null.
                        Checks.failState("NavController cannot be created before the fragment is attached");
                    }
                    return null;
                }
                case 14:
                    // Reads the disk cache held in the loader config's diskCache field and returns
                    // it as a DiskCache.
                    return ((DiskCache) ((LoaderState) this.payload).config.diskCache.getValue());
                case 15:
                    // Invokes the wrapped instance at once and wraps its result, so the inner
                    // factory must yield a Call.Factory, such as a kind 18 instance whose built
                    // client is one.
                    return new CallFactoryWrapper((Call.Factory) ((ComponentFactory2) this.payload).invoke());
                case 16:
                    // Each call returns a new SourceView over the same state object.
                    return new SourceView((SourceState) this.payload);
                case 17: {
                    int classInit = PerAppProxyActivity.INIT_TOKEN;
                    // Inflates the bypass list layout detached from any parent, as the other
                    // binding branches do.
                    View inflate = ((PerAppProxyActivity) this.payload).getLayoutInflater().inflate(R.layout.activity_bypass_list, null, false);
                    // missingId tracks the lookup about to run, as in the other binding branches,
                    // so the report names the first view not found.
                    int missingId = R.id.back;
                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.back);
                    if (imageView2 != null) {
                        missingId = R.id.container_bypass_apps;
                        // container_bypass_apps, header_view, setting, toolbar and tv_bypass_apps
                        // are checked but not stored, yet the layout must contain each of them.
                        if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.container_bypass_apps)) != null) {
                            missingId = R.id.edtSearchApp;
                            EditText editText2 = (EditText) ViewLookup.findChildViewById(inflate, R.id.edtSearchApp);
                            if (editText2 != null) {
                                missingId = R.id.header_view;
                                if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.header_view)) != null) {
                                    missingId = R.id.layout_switch_bypass_apps_tips;
                                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.layout_switch_bypass_apps_tips);
                                    if (linearLayout != null) {
                                        missingId = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            missingId = R.id.setting;
                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.setting)) != null) {
                                                missingId = R.id.switch_bypass_apps;
                                                IosSwitch iosSwitch3 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.switch_bypass_apps);
                                                if (iosSwitch3 != null) {
                                                    missingId = R.id.switch_per_app_proxy;
                                                    IosSwitch iosSwitch4 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.switch_per_app_proxy);
                                                    if (iosSwitch4 != null) {
                                                        missingId = R.id.toolbar;
                                                        if (((Toolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                            missingId = R.id.tv_bypass_apps;
                                                            if (((AppCompatTextView) ViewLookup.findChildViewById(inflate, R.id.tv_bypass_apps)) != null) {
                                                                // Reached only when all eleven lookups succeed. The
                                                                // root is cast to LinearLayout, so the layout's root
                                                                // must be that type.
                                                                return new BypassAppsBinding((LinearLayout) inflate, imageView2, editText2, linearLayout, recyclerView, iosSwitch3, iosSwitch4);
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
                    // Names the first missing view in the bypass list layout; the branch then
                    // returns null if report returns.
                    ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    return null;
                }
                case 18:
                    // Builds a client from the shared provider's client for this context with its
                    // cache removed. newBuilder returns a separate builder, so the shared client
                    // keeps its own cache setting.
                    return HttpClientProvider.INSTANCE.client((Context) this.payload).newBuilder().cache(null).build();
                case 19: {
                    Activity activity = (QRScannerActivity) this.payload;
                    int classInit = QRScannerActivity.X0;
                    // Finishes the scanner activity and returns UnitValue as the action's result.
                    activity.finish();
                    return UnitValue.INSTANCE;
                }
                case 20:
                    // Closes the payload through closeQuietly and returns UnitValue whatever the
                    // handle's state.
                    IoUtils.closeQuietly((ResourceHandle) this.payload);
                    return UnitValue.INSTANCE;
                case 21:
                    // The holder's value is cast to Closeable first, so a value of another type
                    // throws ClassCastException before any close runs.
                    IoUtils.closeQuietly((Closeable) ((DateHolder) this.payload).value);
                    return UnitValue.INSTANCE;
                case 22:
                    ((CancelableTask) this.payload).cancel();
                    return UnitValue.INSTANCE;
                case 23: {
                    ResourceRoots resourceRoots = (ResourceRoots) this.payload;
                    ClassLoader classLoader = resourceRoots.classLoader;
                    BaseFileSystem fileSystem = resourceRoots.fileSystem;
                    // Lists every class path root for the empty resource name. Only URLs with the
                    // file protocol become roots on the given file system, and any other protocol
                    // is dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    List<URL> list = Collections.list(resources);
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url : list) {
                        ImportResult root;
                        if (!ILUtils.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            // toURI can throw URISyntaxException, which passes out of invoke
                            // through the outer catch.
                            URI uri = url.toURI();
                            FilePath path = FilePaths.fromFile(new File(uri));
                            root = new ImportResult(fileSystem, path);
                        }
                        if (root != null) {
                            arrayList2.add(root);
                        }
                    }
                    // Each manifest found on the class path is used to locate the jar that
                    // contains it.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    List<URL> list2 = Collections.list(resources2);
                    ArrayList arrayList3 = new ArrayList();
                    for (URL url2 : list2) {
                        String url3 = url2.toString();
                        ImportResult root;
                        int indexOf;
                        // Only URLs that start with jar:file: and contain a "!" are used;
                        // jar:file:/a/lib.jar!/META-INF/MANIFEST.MF yields the URI
                        // file:/a/lib.jar. Other manifest URLs are dropped.
                        if (StringNumberUtils.startsWith(url3, "jar:file:", false) && (indexOf = StringUtils.findIndex(url3, 0, 6, "!")) != -1) {
                            String separator = FilePath.SEPARATOR;
                            // Drops the "jar:" prefix and the entry part after "!".
                            URI create = URI.create(url3.substring(4, indexOf));
                            // The jar is opened as a zip file system over the given file system,
                            // and the root entry becomes that jar's root.
                            ArchiveFileSystem archive = MiscUtils.openZip(FilePaths.fromFile(new File(create)), fileSystem, new EntryFilter(9));
                            FilePath rootPath = ResourceRoots.ROOT;
                            root = new ImportResult(archive, rootPath);
                        } else {
                            root = null;
                        }
                        if (root != null) {
                            arrayList3.add(root);
                        }
                    }
                    // Directory roots come first and jar roots after them, each group in the order
                    // the class loader listed its URLs.
                    return CollectionOperations.plus(arrayList2, arrayList3);
                }
                case 24: {
                    Activity activity = (RouteActivity) this.payload;
                    int classInit = RouteActivity.INIT_TOKEN;
                    // Inflates the route settings layout detached from any parent.
                    View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_route_setting, null, false);
                    // missingId follows each lookup as in the other binding branches; this layout
                    // has the most required views, twenty in all.
                    int missingId = R.id.add_rule;
                    TextView textView4 = (TextView) ViewLookup.findChildViewById(inflate, R.id.add_rule);
                    if (textView4 != null) {
                        missingId = R.id.back;
                        ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.back);
                        if (imageView3 != null) {
                            missingId = R.id.constraintLayout2;
                            // constraintLayout2 is checked as a LinearLayout and not stored;
                            // despite its name, the view must be a LinearLayout or the cast
                            // throws.
                            if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.constraintLayout2)) != null) {
                                missingId = R.id.edtInterval;
                                EditText editText3 = (EditText) ViewLookup.findChildViewById(inflate, R.id.edtInterval);
                                if (editText3 != null) {
                                    missingId = R.id.edtLength;
                                    EditText editText4 = (EditText) ViewLookup.findChildViewById(inflate, R.id.edtLength);
                                    if (editText4 != null) {
                                        missingId = R.id.edtPackets;
                                        EditText editText5 = (EditText) ViewLookup.findChildViewById(inflate, R.id.edtPackets);
                                        if (editText5 != null) {
                                            missingId = R.id.enable_fragmentation_switch;
                                            IosSwitch iosSwitch5 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.enable_fragmentation_switch);
                                            if (iosSwitch5 != null) {
                                                missingId = R.id.enable_fragmentation_title;
                                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.enable_fragmentation_title)) != null) {
                                                    missingId = R.id.enable_routing;
                                                    IosSwitch iosSwitch6 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.enable_routing);
                                                    if (iosSwitch6 != null) {
                                                        missingId = R.id.enable_routing_title;
                                                        if (((TextView) ViewLookup.findChildViewById(inflate, R.id.enable_routing_title)) != null) {
                                                            missingId = R.id.geo_asset_files;
                                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.geo_asset_files)) != null) {
                                                                missingId = R.id.layout_add_rule_row;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.layout_add_rule_row);
                                                                if (linearLayout2 != null) {
                                                                    missingId = R.id.layout_geo_asset_files;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.layout_geo_asset_files);
                                                                    if (linearLayout3 != null) {
                                                                        missingId = R.id.lin_hiding_fragmentation;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.lin_hiding_fragmentation);
                                                                        if (linearLayout4 != null) {
                                                                            missingId = R.id.line_add_rule;
                                                                            View lineAddRule = ViewLookup.findChildViewById(inflate, R.id.line_add_rule);
                                                                            if (lineAddRule != null) {
                                                                                missingId = R.id.route_only_description;
                                                                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.route_only_description)) != null) {
                                                                                    missingId = R.id.route_only_layout;
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.route_only_layout);
                                                                                    if (constraintLayout != null) {
                                                                                        missingId = R.id.route_only_swicth;
                                                                                        // The switch is looked up by the id
                                                                                        // route_only_swicth, spelled as it is in the
                                                                                        // resources.
                                                                                        IosSwitch iosSwitch7 = (IosSwitch) ViewLookup.findChildViewById(inflate, R.id.route_only_swicth);
                                                                                        if (iosSwitch7 != null) {
                                                                                            missingId = R.id.route_only_title;
                                                                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.route_only_title)) != null) {
                                                                                                missingId = R.id.setting;
                                                                                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.setting)) != null) {
                                                                                                    missingId = R.id.toolbar;
                                                                                                    if (((Toolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                                                                        // Reached only after all twenty lookups succeed; the
                                                                                                        // root is cast to ConstraintLayout and fourteen
                                                                                                        // views go into the binding.
                                                                                                        return new RouteSettingBinding((ConstraintLayout) inflate, textView4, imageView3, editText3, editText4, editText5, iosSwitch5, iosSwitch6, linearLayout2, linearLayout3, linearLayout4, lineAddRule, constraintLayout, iosSwitch7);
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
                                }
                            }
                        }
                    }
                    // Names the first missing view in the route settings layout; the branch then
                    // returns null if report returns.
                    ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    return null;
                }
                case 25:
                    // Returns what MiscUtils.providerFor yields for the payload owner.
                    return MiscUtils.providerFor((ViewModelStoreOwner) this.payload);
                case 26: {
                    LifecycleOwner owner = (SavedStateRegistryOwner) this.payload;
                    // Adds a new OwnerObserver to the object from a() on each call, so invoking
                    // this kind twice registers two observers.
                    owner.a().addObserver(new OwnerObserver(0, owner));
                    return UnitValue.INSTANCE;
                }
                case 27:
                    // Returns the payload unchanged, so this kind acts as a supplier of a fixed
                    // value.
                    return this.payload;
                case 28: {
                    BaseFragment fragment = (SettingFragment) this.payload;
                    // The inflater is created once and cached on the fragment, so later calls and
                    // other users of cachedInflater reuse it.
                    if (fragment.cachedInflater == null) {
                        fragment.cachedInflater = fragment.createInflater(null);
                    }
                    // Inflates the settings layout detached, with the fragment's cached inflater
                    // rather than an activity's.
                    View inflate = fragment.cachedInflater.inflate(R.layout.fragment_setting, null, false);
                    // missingId follows each lookup as in the other binding branches, so the
                    // report names the first missing settings view.
                    int missingId = R.id.appearance;
                    LinearLayout linearLayout5 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.appearance);
                    if (linearLayout5 != null) {
                        missingId = R.id.copy_device_id_btn;
                        ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.copy_device_id_btn);
                        if (imageView4 != null) {
                            missingId = R.id.copy_public_key_btn;
                            ImageView imageView5 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.copy_public_key_btn);
                            if (imageView5 != null) {
                                missingId = R.id.device_id_description;
                                // The device id description, title, header, layout and language
                                // views are required but not stored in the binding.
                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.device_id_description)) != null) {
                                    missingId = R.id.device_id_layout;
                                    if (((ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.device_id_layout)) != null) {
                                        missingId = R.id.device_id_text;
                                        TextView textView5 = (TextView) ViewLookup.findChildViewById(inflate, R.id.device_id_text);
                                        if (textView5 != null) {
                                            missingId = R.id.device_id_title;
                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.device_id_title)) != null) {
                                                missingId = R.id.dns_setting;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.dns_setting);
                                                if (linearLayout6 != null) {
                                                    missingId = R.id.header;
                                                    if (((TextView) ViewLookup.findChildViewById(inflate, R.id.header)) != null) {
                                                        missingId = R.id.language_layout;
                                                        if (((ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.language_layout)) != null) {
                                                            missingId = R.id.language_text;
                                                            TextView textView6 = (TextView) ViewLookup.findChildViewById(inflate, R.id.language_text);
                                                            if (textView6 != null) {
                                                                missingId = R.id.language_title;
                                                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.language_title)) != null) {
                                                                    missingId = R.id.linAbout;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.linAbout);
                                                                    if (linearLayout7 != null) {
                                                                        missingId = R.id.linLanguageSettings;
                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.linLanguageSettings);
                                                                        if (linearLayout8 != null) {
                                                                            missingId = R.id.public_key_description;
                                                                            TextView textView7 = (TextView) ViewLookup.findChildViewById(inflate, R.id.public_key_description);
                                                                            if (textView7 != null) {
                                                                                missingId = R.id.public_key_divider;
                                                                                View publicKeyDivider = ViewLookup.findChildViewById(inflate, R.id.public_key_divider);
                                                                                if (publicKeyDivider != null) {
                                                                                    missingId = R.id.public_key_layout;
                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.public_key_layout);
                                                                                    if (constraintLayout2 != null) {
                                                                                        missingId = R.id.public_key_text;
                                                                                        TextView textView8 = (TextView) ViewLookup.findChildViewById(inflate, R.id.public_key_text);
                                                                                        if (textView8 != null) {
                                                                                            missingId = R.id.public_key_title;
                                                                                            if (((TextView) ViewLookup.findChildViewById(inflate, R.id.public_key_title)) != null) {
                                                                                                missingId = R.id.route_settings;
                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.route_settings);
                                                                                                if (linearLayout9 != null) {
                                                                                                    missingId = R.id.speed_test;
                                                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.speed_test);
                                                                                                    if (linearLayout10 != null) {
                                                                                                        missingId = R.id.subscription_info;
                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.subscription_info);
                                                                                                        if (linearLayout11 != null) {
                                                                                                            missingId = R.id.subscription_settings;
                                                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.subscription_settings);
                                                                                                            if (linearLayout12 != null) {
                                                                                                                missingId = R.id.tunnel_settings;
                                                                                                                LinearLayout linearLayout13 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.tunnel_settings);
                                                                                                                if (linearLayout13 != null) {
                                                                                                                    // Reached only when every lookup succeeds; the root
                                                                                                                    // is cast to ConstraintLayout and is passed with
                                                                                                                    // seventeen views.
                                                                                                                    return new SettingBinding((ConstraintLayout) inflate, linearLayout5, imageView4, imageView5, textView5, linearLayout6, textView6, linearLayout7, linearLayout8, textView7, publicKeyDivider, constraintLayout2, textView8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Names the first missing view in the settings layout; the branch then returns
                    // null if report returns.
                    ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    return null;
                }
                default: {
                    int classInit = SpeedTestActivity.INIT_TOKEN;
                    // Inflates the speed test layout detached; this default branch runs for kind
                    // 29 and for every other value without a case.
                    View inflate = ((SpeedTestActivity) this.payload).getLayoutInflater().inflate(R.layout.activity_speed_test, null, false);
                    // missingId follows each lookup as in the other binding branches.
                    int missingId = R.id.back;
                    ImageView imageView6 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.back);
                    if (imageView6 != null) {
                        missingId = R.id.linWebsiteChooser;
                        LinearLayout linearLayout14 = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.linWebsiteChooser);
                        if (linearLayout14 != null) {
                            missingId = R.id.seekBarTimeout;
                            // The timeout seek bar and the segment view are stored in the binding;
                            // the concurrency layout and its title are only checked.
                            SeekBar seekBar = (SeekBar) ViewLookup.findChildViewById(inflate, R.id.seekBarTimeout);
                            if (seekBar != null) {
                                missingId = R.id.segmentView;
                                SegmentView segmentView = (SegmentView) ViewLookup.findChildViewById(inflate, R.id.segmentView);
                                if (segmentView != null) {
                                    missingId = R.id.setting;
                                    if (((TextView) ViewLookup.findChildViewById(inflate, R.id.setting)) != null) {
                                        missingId = R.id.toolbar;
                                        if (((Toolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar)) != null) {
                                            missingId = R.id.true_delay_test_concurrency_layout;
                                            if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.true_delay_test_concurrency_layout)) != null) {
                                                missingId = R.id.true_delay_test_concurrency_title;
                                                if (((TextView) ViewLookup.findChildViewById(inflate, R.id.true_delay_test_concurrency_title)) != null) {
                                                    missingId = R.id.txtSpeedTesterTitle;
                                                    TextView textView9 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txtSpeedTesterTitle);
                                                    if (textView9 != null) {
                                                        missingId = R.id.txt_test_method_desc;
                                                        TextView textView10 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txt_test_method_desc);
                                                        if (textView10 != null) {
                                                            missingId = R.id.txtValueMeter;
                                                            TextView textView11 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txtValueMeter);
                                                            if (textView11 != null) {
                                                                // Reached only when all twelve lookups succeed; the
                                                                // root is cast to LinearLayout.
                                                                return new SpeedTestBinding((LinearLayout) inflate, imageView6, linearLayout14, seekBar, segmentView, textView9, textView10, textView11);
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
                    // Names the first missing view in the speed test layout; the branch then
                    // returns null if report returns.
                    ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Passes the same throwable on, checked or not, with its type and stack trace kept;
            // the throw keyword is there only to satisfy the compiler, because sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown as
        // it is and the compiler sees no checked exception to declare; the RuntimeException return
        // type lets callers write throw before the call.
        throw (T) thrown;
    }
}
