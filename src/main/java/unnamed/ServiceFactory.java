/*
 * Lazily builds one of many unrelated objects: HTTP clients, certificate lists, notification
 * actions, database helpers, memory caches, navigation controllers, class-path entries and a
 * settings view binding. Each instance pairs an integer selector with one captured object, and
 * invoke() switches on the selector to decide which recipe to run and how to cast the captured
 * object. Some recipes feed each other: case 10 wraps whatever a nested ServiceFactory returns,
 * and the Context constructor always produces case 12. Every Throwable raised inside invoke(),
 * checked or not, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistryOwner;

import coil3.disk.DiskCache;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.TestServiceMessage;
import dev.pribevia.v2box.service.CoreTestService;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;
import dev.pribevia.v2box.ui.settings.SettingFragment;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.Call;
import okhttp3.Handshake;

/**
 * A Function0 whose result depends only on the selector chosen at construction and the object it
 * captured, so one class can stand in for many separate lambdas.
 */
public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 17 have their own cases, and every other value
     * falls through to the settings-binding default branch, so an unexpected number is not
     * rejected.
     */
    public final int kind;
    /**
     * The single input for the chosen branch. invoke() casts it to the type that branch expects,
     * so a mismatched kind and target fail with a ClassCastException only when invoke() runs, not
     * when the factory is built.
     */
    public final Object target;

    /**
     * Fixes the selector to 12, which builds an HTTP client without a cache from this Context.
     * Reading HttpClientHolder.INSTANCE here makes the JVM initialise that holder class before
     * invoke() first runs.
     */
    public ServiceFactory(Context context) {
        this.kind = 12;
        HttpClientHolder holder = HttpClientHolder.INSTANCE;
        this.target = context;
    }

    /**
     * General constructor; the caller must pair i with a target of the type its branch casts to.
     */
    public ServiceFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs the recipe chosen by kind once per call and returns its result. A new object is built
     * on every call except where the branch delegates to a lazy value (case 9) or returns the
     * target itself (case 17).
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The wide catch funnels checked exceptions, such as URISyntaxException from case 14, into
        // sneakyThrow so this Function0 can throw them without declaring them.
        try {
            // Shared return value for the branches that act only through side effects (13 and 16).
            EmptyResult emptyResult = EmptyResult.INSTANCE;
            // Stays null, and is returned as null, when case 5 rejects its percentage or case 8
            // takes one of its error paths.
            Object obj = null;
            switch (this.kind) {
                case 0:
                    // Converts one class-path entry, such as the entries case 14 produces.
                    return Default.fromEntry((ClassPathEntry) this.target);
                case 1: {
                    // Copies the handshake's peer certificates into a new list, casting each one,
                    // so any certificate that is not an X509Certificate raises ClassCastException
                    // here.
                    Iterable<Certificate> iterable = (Iterable) ((Handshake) this.target).peerCertificates();
                    // Presizes the list to the iterable's size when it is a collection, or to 10
                    // otherwise.
                    ArrayList arrayList = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(iterable, 10));
                    for (Certificate certificate : iterable) {
                        arrayList.add((X509Certificate) certificate);
                    }
                    return arrayList;
                }
                case 2: {
                    CoreTestService coreTestService = (CoreTestService) this.target;
                    // The intent sends this same service a TestServiceMessage, so tapping the
                    // action is delivered back to CoreTestService through its intent.
                    Intent putExtra = new Intent(coreTestService, CoreTestService.class).putExtra("content", new TestServiceMessage(71, null, null, null, 14, null));
                    // Request code 12 keeps this PendingIntent separate from any other service
                    // PendingIntent for the same component that uses a different code.
                    PendingIntent service = PendingIntent.getService(coreTestService, 12, putExtra, 201326592);
                    // The label is the platform's own "cancel" string, so it follows the device
                    // locale without an app string resource.
                    String string = coreTestService.getString(android.R.string.cancel);
                    IconCompat icon = IconCompat.b(R.drawable.ic_close_grey_800_24dp);
                    Bundle extras = new Bundle();
                    // The title passes through TextFormatter.limitLength before it goes into the
                    // action.
                    CharSequence title = TextFormatter.limitLength(string);
                    // the cancel action carries no remote inputs
                    ArrayList remoteInputs = new ArrayList<>();
                    ArrayList dataOnlyInputs = new ArrayList<>();
                    // Both lists start empty and nothing is added, so this block is skipped and
                    // inputs below is always null.
                    if (!remoteInputs.isEmpty()) {
                        RemoteInputSpec[] allInputs = (RemoteInputSpec[]) remoteInputs.toArray(new RemoteInputSpec[remoteInputs.size()]);
                    }
                    RemoteInputSpec[] inputs = dataOnlyInputs.isEmpty() ? null : (RemoteInputSpec[]) dataOnlyInputs.toArray(new RemoteInputSpec[dataOnlyInputs.size()]);
                    // Bundles icon, title, PendingIntent, an empty extras Bundle and the null
                    // inputs into the action description the caller attaches to a notification.
                    return new NotificationSpec(icon, title, service, extras, inputs);
                }
                case 3: {
                    // Turns a DatabaseConfig into an open helper; the helper is only configured
                    // here and no database is opened in this branch.
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.target;
                    String str = databaseConfig.name;
                    SQLiteOpenHelper helper;
                    // A null name passes through unchanged to the helper in the last else branch;
                    // only a non-null name can be moved into the no-backup directory.
                    if (str != null) {
                        if (databaseConfig.useNoBackupDirectory) {
                            // With useNoBackupDirectory the helper gets an absolute path inside
                            // the context's no-backup files directory. Without it the bare name is
                            // used and the helper chooses the location.
                            File file = new File(Template.noBackupFilesDir(databaseConfig.context), str);
                            Context context = databaseConfig.context;
                            String absolutePath = file.getAbsolutePath();
                            // All three paths build the helper the same way apart from the name
                            // argument, each with its own new TaggedHolder(20) and the config's
                            // callback and data-loss flag.
                            helper = new DatabaseOpenHelper(context, absolutePath, new TaggedHolder(20), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                        } else {
                            helper = new DatabaseOpenHelper(databaseConfig.context, databaseConfig.name, new TaggedHolder(20), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                        }
                    } else {
                        helper = new DatabaseOpenHelper(databaseConfig.context, databaseConfig.name, new TaggedHolder(20), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                    }
                    // Applied after construction so that the write-ahead-logging setting holds on
                    // every path.
                    helper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return helper;
                }
                case 4:
                    // Passes the captured Function0 to Handshake.a, which decides when and whether
                    // to call it.
                    return Handshake.a((Function0) this.target);
                case 5: {
                    // Starts true and is cleared below when the application-info flag bit is
                    // absent, so it ends up recording whether that bit is set.
                    boolean z = true;
                    Context context2 = (Context) ((ViewModelProviderHolder) this.target).second;
                    // Share of the app memory class to give the memory cache: 0.2 normally, 0.15
                    // on a low-RAM device. If the ActivityManager lookup fails, the catch leaves
                    // the value at 0.2.
                    double d = 0.2d;
                    try {
                        Object systemService = context2.getSystemService(ActivityManager.class);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            d = 0.15d;
                        }
                    } catch (Exception unused) {
                    }
                    // The range check can only fail if the constants above change, and in that
                    // case no cache is built and null is returned.
                    if (!(0.0d <= d && d <= 1.0d)) {
                        LogUtil.illegalArgument("percent must be in the range [0.0, 1.0].");
                    } else {
                        // One WeakCacheStore instance goes to both the config and the cache, so
                        // they share the same weak store.
                        WeakCacheStore weakCache = new WeakCacheStore(3, (byte) 0);
                        // Fallback memory class of 256 MB, used when any lookup below throws.
                        int i = 256;
                        try {
                            Object systemService2 = context2.getSystemService(ActivityManager.class);
                            ActivityManager activityManager = (ActivityManager) systemService2;
                            // When this bit of the application flags is set, the larger per-app
                            // memory class is used instead of the standard one.
                            if ((context2.getApplicationInfo().flags & 1048576) == 0) {
                                z = false;
                            }
                            i = z ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception unused2) {
                        }
                        // Memory class is in megabytes, so it is scaled by 1048576 to bytes before
                        // taking the share. For example, 256 MB times 0.2 gives 53687091.2, which
                        // the long cast truncates to 53687091 bytes; on a low-RAM device the same
                        // 256 MB gives 40265318 bytes.
                        obj = new LruMemoryCache(new MemoryCacheConfig((long) (d * (i * 1048576L)), weakCache), weakCache);
                    }
                    return obj;
                }
                case 6: {
                    SessionState sessionState = ((SessionHolder) this.target).state;
                    // Reports true once the session is no longer active or has completed, and
                    // false only while it is active and not yet completed.
                    return Boolean.valueOf(!sessionState.isActive() || sessionState.isCompleted());
                }
                case 7: {
                    // Builds a one-element result holding the target string.
                    OwnerContext ownerContext = new OwnerContext(16, '\0');
                    ownerContext.add((String) this.target);
                    return ownerContext.build();
                }
                case 8: {
                    // Sets up the fragment's navigation controller. It attaches it to the
                    // fragment's lifecycle, swaps in the fragment's view-model store, registers
                    // the fragment navigators, restores saved state and sets the graph, and this
                    // order matters because the view-model swap is refused once the back queue has
                    // entries.
                    NavHostFragment navHostFragment = (NavHostFragment) this.target;
                    Context k = navHostFragment.k();
                    // With no context the fragment is not attached, so the controller is not built
                    // and the branch reports an illegal state.
                    if (k != null) {
                        NavControllerFactory navControllerFactory = new NavControllerFactory(k);
                        NavControllerBase navControllerBase = navControllerFactory.controller;
                        NavLifecycleObserver lifecycleObserver = navControllerBase.lifecycleObserver;
                        NavigatorRegistry navigatorRegistry = navControllerBase.navigators;
                        LifecycleOwner lifecycleOwner = navControllerBase.lifecycleOwner;
                        // When the owner changes, the observer is removed from the old owner's
                        // lifecycle before it is added to the fragment's, so it is never
                        // registered on two lifecycles at once.
                        if (navHostFragment != lifecycleOwner) {
                            if (lifecycleOwner != null) {
                                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                                if (lifecycle != null) {
                                    lifecycle.removeObserver(lifecycleObserver);
                                }
                            }
                            navControllerBase.lifecycleOwner = navHostFragment;
                            navHostFragment.e1.a(lifecycleObserver);
                        }
                        // Looks up NavViewModel in the fragment's store under the default provider
                        // key, the class's name appended to the prefix, and compares it with the
                        // controller's current view model.
                        ModelStore e = navHostFragment.e();
                        NavViewModel navViewModel = navControllerBase.viewModel;
                        ModelFactory modelFactory = KClassRegistry.factory;
                        ModelExtras modelExtras = ModelExtras.EMPTY;
                        ViewModelProviderHolder viewModelProviderHolder = new ViewModelProviderHolder(e, modelFactory, modelExtras);
                        ClassReflector reflector = ReflectionHolder.reflector;
                        KClass g1 = reflector.kotlinClass(NavViewModel.class);
                        String w = g1.w();
                        restore: {
                            // A null name means the class is local or anonymous. That case jumps
                            // past the whole setup to the error at the end of the labelled block.
                            if (w != null) {
                                if (!ObjectUtils.areEqual(navViewModel,
                                        (NavViewModel) viewModelProviderHolder.get(g1, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(w)))) {
                                    // The view model may only be replaced while the back queue is
                                    // empty. Otherwise the branch reports an illegal state and
                                    // leaves the labelled block without registering navigators or
                                    // restoring state.
                                    if (!navControllerBase.backQueue.isEmpty()) {
                                        LogUtil.illegalState("ViewModelStore should be set before setGraph call");
                                        break restore;
                                    }
                                    ViewModelProviderHolder viewModelProviderHolder2 = new ViewModelProviderHolder(e, modelFactory, modelExtras);
                                    KClass g12 = reflector.kotlinClass(NavViewModel.class);
                                    String w2 = g12.w();
                                    if (w2 == null) {
                                        LogUtil.illegalArgument("Local and anonymous classes can not be ViewModels");
                                        break restore;
                                    }
                                    // Replaces the controller's view model with the one held by
                                    // the fragment's store, so navigation state lives as long as
                                    // that store.
                                    navControllerBase.viewModel = (NavViewModel) viewModelProviderHolder2.get(g12,
                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(w2));
                                }
                                // Dialog destinations are handled by a navigator bound to the
                                // fragment's child fragment manager.
                                navigatorRegistry.addNavigator(new FragmentDialogNavigator(navHostFragment.M(), navHostFragment.j()));
                                int i2 = navHostFragment.M0;
                                // An id of 0 or -1 means no container id was set, so screens go
                                // into the standard nav_host_fragment_container view.
                                if (i2 == 0 || i2 == -1) {
                                    i2 = R.id.nav_host_fragment_container;
                                }
                                navigatorRegistry.addNavigator(new FragmentScreenNavigator(navHostFragment.M(), navHostFragment.j(), i2));
                                // Consuming the restored bundle takes it out of the saved-state
                                // store, so this restore runs once per saved state.
                                Bundle h = ((SavedStateStore) navHostFragment.i1.Z).consumeRestored("android-support-nav:fragment:navControllerState");
                                if (h != null) {
                                    // The bundle's class loader is switched to the context's
                                    // loader before any nested bundles or parcelables in it are
                                    // read.
                                    h.setClassLoader(k.getClassLoader());
                                    LinkedHashMap backStackStates = navControllerBase.backStackStates;
                                    Bundle navigatorState;
                                    // A key that is present but holds null counts as corrupt and
                                    // fails through BundleErrors, while an absent key just means
                                    // there is no navigator state.
                                    if (h.containsKey("android-support-nav:controller:navigatorState")) {
                                        navigatorState = h.getBundle("android-support-nav:controller:navigatorState");
                                        if (navigatorState == null) {
                                            BundleErrors.missingKey("android-support-nav:controller:navigatorState");
                                            throw null;
                                        }
                                    } else {
                                        navigatorState = null;
                                    }
                                    // These fields are only stored here; the controller applies
                                    // them later when it restores its graph.
                                    navControllerBase.navigatorStateToRestore = navigatorState;
                                    navControllerBase.backStackToRestore = h.containsKey("android-support-nav:controller:backStack")
                                            ? (Bundle[]) SharedPrefsProvider.getBundleList("android-support-nav:controller:backStack", h).toArray(new Bundle[0])
                                            : null;
                                    // Cleared before the loop below so only the restored saved
                                    // back stacks remain.
                                    backStackStates.clear();
                                    // The two arrays run in parallel: destIds[i] maps to
                                    // backStackIds[i], and an empty string becomes null. For
                                    // example, destIds [5, 7] with ids ["a", ""] gives 5 to "a"
                                    // and 7 to null.
                                    if (h.containsKey("android-support-nav:controller:backStackDestIds")
                                            && h.containsKey("android-support-nav:controller:backStackIds")) {
                                        int[] destIds = h.getIntArray("android-support-nav:controller:backStackDestIds");
                                        if (destIds == null) {
                                            BundleErrors.missingKey("android-support-nav:controller:backStackDestIds");
                                            throw null;
                                        }
                                        List backStackIds = h.getStringArrayList("android-support-nav:controller:backStackIds");
                                        if (backStackIds == null) {
                                            BundleErrors.missingKey("android-support-nav:controller:backStackIds");
                                            throw null;
                                        }
                                        // i4 walks backStackIds in step with destIds, so
                                        // backStackIds must have at least as many entries as
                                        // destIds.
                                        int i4 = 0;
                                        for (int destId : destIds) {
                                            int next = i4 + 1;
                                            navControllerBase.backStackMap.put(Integer.valueOf(destId),
                                                    !ObjectUtils.areEqual(backStackIds.get(i4), "") ? (String) backStackIds.get(i4) : null);
                                            i4 = next;
                                        }
                                    }
                                    if (h.containsKey("android-support-nav:controller:backStackStates")) {
                                        Iterable stateIds = h.getStringArrayList("android-support-nav:controller:backStackStates");
                                        if (stateIds == null) {
                                            BundleErrors.missingKey("android-support-nav:controller:backStackStates");
                                            throw null;
                                        }
                                        // Each listed id names a separate bundle list under the
                                        // prefixed key; ids without that key are skipped, and each
                                        // list becomes a deque of entry states kept in order.
                                        for (String str2 : (Iterable<String>) stateIds) {
                                            if (h.containsKey("android-support-nav:controller:backStackStates:" + str2)) {
                                                List list = SharedPrefsProvider.getBundleList("android-support-nav:controller:backStackStates:" + str2, h);
                                                EntryDeque entryDeque = new EntryDeque(list.size());
                                                for (Bundle entryBundle : (List<Bundle>) list) {
                                                    entryDeque.addLast(new BackStackEntryState(entryBundle));
                                                }
                                                backStackStates.put(str2, entryDeque);
                                            }
                                        }
                                    }
                                    // Reading the flag with both defaults tells a stored false
                                    // apart from a missing key. A missing key leaves valueOf null,
                                    // which ends up as false.
                                    boolean handled = h.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                                    Boolean valueOf;
                                    // a missing key reads as false with one default and true with the other
                                    if (!handled && h.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                        valueOf = null;
                                    } else {
                                        valueOf = handled;
                                    }
                                    navControllerFactory.deepLinkHandled = valueOf != null ? valueOf.booleanValue() : false;
                                }
                                ((SavedStateStore) navHostFragment.i1.Z).registerProvider("android-support-nav:fragment:navControllerState", new OnRestoreListener(3, navControllerFactory));
                                // A restored graph id takes priority over the one in the fragment
                                // arguments.
                                BaseBundle h2 = ((SavedStateStore) navHostFragment.i1.Z).consumeRestored("android-support-nav:fragment:graphId");
                                if (h2 != null) {
                                    navHostFragment.p1 = h2.getInt("android-support-nav:fragment:graphId");
                                }
                                ((SavedStateStore) navHostFragment.i1.Z).registerProvider("android-support-nav:fragment:graphId", new OnRestoreListener(4, navHostFragment));
                                int i6 = navHostFragment.p1;
                                LazyNotification lazyNotification = navControllerFactory.inflaterLazy;
                                // A non-zero restored id is inflated through the lazy inflater and
                                // set with no start arguments.
                                if (i6 != 0) {
                                    navControllerBase.setGraph(((NavGraphHolder) lazyNotification.getValue()).inflate(i6), null);
                                } else {
                                    // Without a restored id the graph comes from the fragment
                                    // arguments along with any start-destination arguments. If
                                    // neither source gives a non-zero id, no graph is set here.
                                    Bundle bundle4 = navHostFragment.t0;
                                    int graphId;
                                    if (bundle4 != null) {
                                        graphId = bundle4.getInt("android-support-nav:fragment:graphId");
                                    } else {
                                        graphId = 0;
                                    }
                                    Bundle bundle = bundle4 != null
                                            ? bundle4.getBundle("android-support-nav:fragment:startDestinationArgs")
                                            : null;
                                    if (graphId != 0) {
                                        navControllerBase.setGraph(((NavGraphHolder) lazyNotification.getValue()).inflate(graphId), bundle);
                                    }
                                }
                                // Reached only after the whole setup inside the labelled block has
                                // run.
                                return navControllerFactory;
                            }
                            // Runs when the first name lookup gave null. If LogUtil returns
                            // instead of throwing, the branch goes on to return null.
                            LogUtil.illegalArgument("Local and anonymous classes can not be ViewModels");
                        }
                        // Reached after a break from the labelled block; the branch then returns
                        // null.
                        obj = null;
                    } else {
                        LogUtil.illegalState("NavController cannot be created before the fragment is attached");
                    }
                    return obj;
                }
                case 9:
                    // Hands out the holder's lazily created disk cache, so repeated calls share
                    // one instance.
                    return (DiskCache) ((DiskCacheHolder) this.target).config.diskCache.getValue();
                case 10:
                    // Invokes the nested factory, which must produce a Call.Factory, and wraps
                    // that result.
                    return new OkHttpCallFactory((Call.Factory) ((ServiceFactory) this.target).invoke());
                case 11:
                    return new ProcessingHolder((ProxyConfig) this.target);
                case 12:
                    // Builds a client from the shared client with caching turned off; newBuilder()
                    // leaves the shared client as it is.
                    return HttpClientHolder.INSTANCE.client((Context) this.target).newBuilder().cache(null).build();
                case 13: {
                    PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                    // The billing helper may not exist yet; when it does, it is deactivated before
                    // the coroutine starts.
                    PurchaseStateHolder purchaseStateHolder = purchaseActivity.billingHelper;
                    if (purchaseStateHolder != null) {
                        purchaseStateHolder.setActive(false);
                    }
                    DispatcherHolder dispatcherHolder = DispatcherSource.background;
                    // Launches PurchaseCoroutine for this activity in a scope on the main
                    // dispatcher. invoke() returns without waiting for it to finish.
                    ConfigMapBase.launch(ScopeFactory.create(MainDispatcherSource.main), null, null, new PurchaseCoroutine(purchaseActivity, null), 3);
                    return emptyResult;
                }
                case 14: {
                    // Lists every class-path root the loader can see, with plain directories first
                    // and jar roots after them, in loader order.
                    ClassLoaderHolder classLoaderHolder = (ClassLoaderHolder) this.target;
                    ClassLoader classLoader = classLoaderHolder.classLoader;
                    ManifestReader manifestReader = classLoaderHolder.systemFileSystem;
                    // plain directories on the class path
                    Enumeration<URL> resources = classLoader.getResources("");
                    Iterable iterable2 = Collections.list(resources);
                    ArrayList arrayList2 = new ArrayList<>();
                    for (URL url : (Iterable<URL>) iterable2) {
                        ClassPathEntry classPathEntry;
                        // Only file: URLs become entries; other protocols are dropped. toURI() can
                        // throw the checked URISyntaxException that sneakyThrow passes through.
                        if (!ObjectUtils.areEqual(url.getProtocol(), "file")) {
                            classPathEntry = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            FilePath path = FileUtils.toPath(new File(url.toURI()));
                            classPathEntry = new ClassPathEntry(manifestReader, path);
                        }
                        if (classPathEntry != null) {
                            arrayList2.add(classPathEntry);
                        }
                    }
                    // jar files on the class path, found through their manifests
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Iterable iterable3 = Collections.list(resources2);
                    ArrayList arrayList3 = new ArrayList<>();
                    // Each manifest URL leads to the jar that holds it, and that jar is opened as
                    // an archive file system rooted at ClassLoaderHolder.ROOT.
                    for (URL url : (Iterable<URL>) iterable3) {
                        String url2 = url.toString();
                        ClassPathEntry classPathEntry;
                        int end;
                        // Only jar:file: URLs that contain a "!" separator are used; other
                        // manifest URLs give no entry.
                        if (StringUtils2.startsWith(url2, "jar:file:", false) && (end = StringUtils.indexOf(url2, 0, 6, "!")) != -1) {
                            String separator = FilePath.SEPARATOR;
                            // substring(4, end) drops the "jar:" prefix and stops before the "!",
                            // so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                            // "file:/a/b.jar", which is then turned into a file path.
                            ArchiveFileSystem archive = AppInitializer2.openZip(FileUtils.toPath(new File(URI.create(url2.substring(4, end)))), manifestReader, new NamedThreadFactory(29));
                            FilePath root = ClassLoaderHolder.ROOT;
                            classPathEntry = new ClassPathEntry(archive, root);
                        } else {
                            classPathEntry = null;
                        }
                        if (classPathEntry != null) {
                            arrayList3.add(classPathEntry);
                        }
                    }
                    // Joins the two lists with directory entries before jar entries.
                    return IterableUtils.plus(arrayList2, arrayList3);
                }
                case 15:
                    // Fetches a provider tied to the given view-model store owner.
                    return SharedPrefsProvider.providerFor((ViewModelStoreOwner) this.target);
                case 16: {
                    LifecycleOwner savedStateRegistryOwner = (SavedStateRegistryOwner) this.target;
                    // Only registers an observer on the owner's lifecycle; the observer receives
                    // the owner itself.
                    savedStateRegistryOwner.getLifecycle().addObserver(new LifecycleSaveCallback(0, savedStateRegistryOwner));
                    return emptyResult;
                }
                case 17:
                    // Identity recipe: returns the captured object unchanged, ignoring its type.
                    return this.target;
                default: {
                    // Reached by any kind not handled above. It inflates the settings layout and
                    // binds its views, failing on the first required view that is missing.
                    SettingFragment2 settingFragment2 = (SettingFragment) this.target;
                    LayoutInflater layoutInflater = settingFragment2.cachedInflater;
                    // The fragment's inflater is created once and cached on the fragment, then
                    // reused by later calls.
                    if (layoutInflater == null) {
                        layoutInflater = settingFragment2.createInflater(null);
                        settingFragment2.cachedInflater = layoutInflater;
                    }
                    // Inflated with no parent, so it is not attached here; the caller adds the
                    // root view to its container.
                    View inflate = layoutInflater.inflate(R.layout.fragment_setting, null, false);
                    // i7 always holds the id currently being looked up, so when a lookup fails the
                    // error below names exactly that view.
                    int i7 = R.id.appearance;
                    // Every listed view is required even where the binding does not keep it:
                    // textView, textView3, textView4, textView6, textView9 and two of the
                    // ConstraintLayouts are checked but not passed to SettingsBinding.
                    LinearLayout linearLayout = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.appearance);
                    if (linearLayout != null) {
                        i7 = R.id.copy_device_id_btn;
                        ImageView imageView = (ImageView) Render_androidKt.findChildViewById(inflate, R.id.copy_device_id_btn);
                        if (imageView != null) {
                            i7 = R.id.copy_public_key_btn;
                            ImageView imageView2 = (ImageView) Render_androidKt.findChildViewById(inflate, R.id.copy_public_key_btn);
                            if (imageView2 != null) {
                                i7 = R.id.device_id_description;
                                TextView textView = (TextView) Render_androidKt.findChildViewById(inflate, R.id.device_id_description);
                                if (textView != null) {
                                    i7 = R.id.device_id_layout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) Render_androidKt.findChildViewById(inflate, R.id.device_id_layout);
                                    if (constraintLayout != null) {
                                        i7 = R.id.device_id_text;
                                        TextView textView2 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.device_id_text);
                                        if (textView2 != null) {
                                            i7 = R.id.device_id_title;
                                            TextView textView3 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.device_id_title);
                                            if (textView3 != null) {
                                                i7 = R.id.dns_setting;
                                                LinearLayout linearLayout2 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.dns_setting);
                                                if (linearLayout2 != null) {
                                                    i7 = R.id.header;
                                                    TextView textView4 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.header);
                                                    if (textView4 != null) {
                                                        i7 = R.id.language_layout;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) Render_androidKt.findChildViewById(inflate, R.id.language_layout);
                                                        if (constraintLayout2 != null) {
                                                            i7 = R.id.language_text;
                                                            TextView textView5 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.language_text);
                                                            if (textView5 != null) {
                                                                i7 = R.id.language_title;
                                                                TextView textView6 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.language_title);
                                                                if (textView6 != null) {
                                                                    i7 = R.id.linAbout;
                                                                    LinearLayout linearLayout3 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.linAbout);
                                                                    if (linearLayout3 != null) {
                                                                        i7 = R.id.linLanguageSettings;
                                                                        LinearLayout linearLayout4 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.linLanguageSettings);
                                                                        if (linearLayout4 != null) {
                                                                            i7 = R.id.public_key_description;
                                                                            TextView textView7 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.public_key_description);
                                                                            if (textView7 != null) {
                                                                                i7 = R.id.public_key_divider;
                                                                                View g = Render_androidKt.findChildViewById(inflate, R.id.public_key_divider);
                                                                                if (g != null) {
                                                                                    i7 = R.id.public_key_layout;
                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) Render_androidKt.findChildViewById(inflate, R.id.public_key_layout);
                                                                                    if (constraintLayout3 != null) {
                                                                                        i7 = R.id.public_key_text;
                                                                                        TextView textView8 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.public_key_text);
                                                                                        if (textView8 != null) {
                                                                                            i7 = R.id.public_key_title;
                                                                                            TextView textView9 = (TextView) Render_androidKt.findChildViewById(inflate, R.id.public_key_title);
                                                                                            if (textView9 != null) {
                                                                                                i7 = R.id.route_settings;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.route_settings);
                                                                                                if (linearLayout5 != null) {
                                                                                                    i7 = R.id.speed_test;
                                                                                                    LinearLayout linearLayout6 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.speed_test);
                                                                                                    if (linearLayout6 != null) {
                                                                                                        i7 = R.id.subscription_info;
                                                                                                        LinearLayout linearLayout7 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.subscription_info);
                                                                                                        if (linearLayout7 != null) {
                                                                                                            i7 = R.id.subscription_settings;
                                                                                                            LinearLayout linearLayout8 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.subscription_settings);
                                                                                                            if (linearLayout8 != null) {
                                                                                                                i7 = R.id.tunnel_settings;
                                                                                                                LinearLayout linearLayout9 = (LinearLayout) Render_androidKt.findChildViewById(inflate, R.id.tunnel_settings);
                                                                                                                if (linearLayout9 != null) {
                                                                                                                    // The root view is cast to ConstraintLayout, so the
                                                                                                                    // layout's top-level element has to be one.
                                                                                                                    return new SettingsBinding((ConstraintLayout) inflate, linearLayout, imageView, imageView2, textView2, linearLayout2, textView5, linearLayout3, linearLayout4, textView7, g, constraintLayout3, textView8, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9);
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
                    // Reached only after a lookup returns null. The message uses the resource name
                    // of the id held in i7.
                    ConstraintLogger.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped; the throw statement is needed only to
            // satisfy the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the class-path scan without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at run time, so this throws the given Throwable as it
        // is, and callers need no throws clause for checked exceptions.
        throw (T) thrown;
    }
}
