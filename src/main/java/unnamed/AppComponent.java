/*
 * Holds seven final untyped slots, a mutable webConfig slot and an optional view root, and each
 * constructor fills them with different things: an Application-scoped provider graph, an account
 * with scope sets, a work-runtime bundle, eight raw values, or nine views for a layout binding.
 * getInstance keeps one process-wide instance built through the Application constructor. a() reads
 * the slots back as ad web-view dependencies, creates the web view, installs a callback that holds
 * a LoadFuture, and starts loading the URL held in webConfig. Which slot holds which type depends
 * entirely on the constructor used, so callers must match each accessor to how the instance was
 * built.
 */
package unnamed;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;

import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzgyv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AppComponent
        implements ViewBinding, zzgyv {
    public static AppComponent instance;
    public final Object primary;
    public final Object application;
    public final Object clockProvider;
    public final Object searchProvider;
    public final Object dataProvider;
    public final Object futureProvider;
    public final Object providerCache;
    /**
     * The only non-final slot besides rootView; a() casts it to the String URL that it loads.
     */
    public Object webConfig;
    /**
     * Only the view-binding constructor sets this, so getRoot returns null on instances built by
     * any other constructor.
     */
    private LinearLayout rootView;

    /**
     * Caching Application scope singleton.
     *
     * @param context application context
     * @return AppComponent
     */
    public static AppComponent getInstance(Context context) {
        // Locking the class object makes the check and the creation atomic, so concurrent first
        // calls build one instance; later calls return that instance and ignore their context.
        synchronized (AppComponent.class) {
            if (instance == null) {
                Application application = (Application) context.getApplicationContext();
                // getClass() here only forces a NullPointerException if the application context is
                // null, before any construction happens.
                application.getClass();
                instance = new AppComponent(application);
            }
            return instance;
        }
    }

    @Override
    public ListenableFuture a() throws WebViewException {
        WebViewFactory webViewFactory = AdsRuntime.current.webViewFactory;
        Context context = (Context) this.primary;
        WebViewDimensions dimensions = new WebViewDimensions(0, 0, 0);
        AdEventTracker eventTracker = (AdEventTracker) this.clockProvider;
        AdRequestSettings requestSettings = new AdRequestSettings();
        AdLoadConfig loadConfig = (AdLoadConfig) this.searchProvider;
        AdMetrics metrics = (AdMetrics) this.dataProvider;
        AdTaskTracker taskTracker = (AdTaskTracker) this.futureProvider;
        AdInfoSource infoSource = (AdInfoSource) this.providerCache;
        // The slots are cast to the dependency types the factory takes, so a ClassCastException
        // surfaces here if the instance was built by a constructor that stored other types.
        zzcjl webView = WebViewFactory.create(context, dimensions, "", false, false, (AdWebViewConfig) this.application, null, infoSource, null, eventTracker, requestSettings, null, null, loadConfig, metrics, taskTracker);
        LoadFuture loadFuture = new LoadFuture(webView);
        // The callback is installed before loadUrl so no load event can arrive before the adapter
        // holding loadFuture is in place; the future is returned before the load finishes.
        webView.U().u0 = new MultiCallbackAdapter(27, loadFuture);
        webView.loadUrl((String) this.webConfig);
        return loadFuture;
    }

    /**
     * Build order follows dependencies: providerCache, the clock and searchProvider exist before
     * ConfigProvider and ServiceProvider take them, and dataProvider exists before
     * CompositeProvider; the final TaskProvider combines them into futureProvider.
     */
    public AppComponent(Application application) {
        this.primary = this;
        InstanceHolder instanceHolder = new InstanceHolder(application);
        this.application = instanceHolder;
        this.providerCache = CachedProvider.of(new AppModuleProvider(instanceHolder, 1));
        ClockProviderFactory clockFactory = ClockProviderFactory.INSTANCE;
        CachedProvider clock = CachedProvider.of(clockFactory);
        this.clockProvider = clock;
        // Receives this while construction is still running, so it must not read slots that are
        // assigned further down.
        ComponentProvider componentProvider = new ComponentProvider(16, this);
        this.searchProvider = CachedProvider.of(new ProviderAdapter(25, componentProvider));
        ContextBoundProvider contextBoundProvider = new ContextBoundProvider(instanceHolder, (CachedProvider) this.providerCache, 1);
        this.dataProvider = CachedProvider.of(new SimpleProvider(3, (byte) 0));
        CachedProvider moduleProvider = CachedProvider.of(new AppModuleProvider(instanceHolder, 0));
        CachedProvider boundModuleProvider = CachedProvider.of(new ContextBoundProvider(instanceHolder, moduleProvider, 0));
        ConfigProvider configProvider = new ConfigProvider(instanceHolder, (CachedProvider) this.providerCache, boundModuleProvider);
        this.webConfig = configProvider;
        Object data = this.dataProvider;
        Object cache = this.providerCache;
        CompositeProvider compositeProvider = new CompositeProvider(data, configProvider, cache, 22);
        ServiceProvider serviceProvider = new ServiceProvider(instanceHolder, (CachedProvider) clock, (CachedProvider) cache, (CachedProvider) this.searchProvider, contextBoundProvider, compositeProvider, (CachedProvider) this.dataProvider);
        CachedProvider taskProvider = CachedProvider.of(new TaskProvider(this.providerCache, serviceProvider, this.searchProvider, 20, false));
        this.futureProvider = taskProvider;
    }

    /**
     * A null scope set becomes the empty set; otherwise the caller's set is wrapped read-only
     * rather than copied, so later changes the caller makes show through application.
     */
    public AppComponent(Account account, Set set, String str, String str2) {
        this.primary = account;
        this.application = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        this.clockProvider = Collections.EMPTY_MAP;
        this.searchProvider = str;
        this.dataProvider = str2;
        this.futureProvider = ClientOptions.DEFAULT;
        HashSet hashSet = new HashSet((Collection) this.application);
        // Any value in clockProvider's map raises ErrorFactory.unexpectedElement. With the empty
        // map assigned above there is none, so providerCache ends as a read-only copy of the
        // scopes taken at construction.
        Iterator it = ((Map) this.clockProvider).values().iterator();
        if (it.hasNext()) {
            throw ErrorFactory.unexpectedElement(it);
        }
        this.providerCache = Collections.unmodifiableSet(hashSet);
    }

    public AppComponent(Context context, WorkSettings workSettings, WorkTaskRunner taskRunner, ForegroundProcessor foregroundProcessor, WorkDatabase workDatabase, JobSpec jobSpec, ArrayList arrayList) {

        this.primary = workSettings;
        this.application = taskRunner;
        this.providerCache = foregroundProcessor;
        this.clockProvider = workDatabase;
        this.searchProvider = jobSpec;
        this.dataProvider = arrayList;
        // Keeps the application context rather than the passed context, and getClass() serves as a
        // null check before storing it.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.futureProvider = applicationContext;
        this.webConfig = new WorkerExtras(24);
    }

    /**
     * Arguments are assigned in order, except that the third goes to providerCache and the fourth
     * to clockProvider.
     */
    public AppComponent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        this.primary = obj;
        this.application = obj2;
        this.providerCache = obj3;
        this.clockProvider = obj4;
        this.searchProvider = obj5;
        this.dataProvider = obj6;
        this.futureProvider = obj7;
        this.webConfig = obj8;
    }

    /**
     * rootView2 is kept as the binding root; the other eight views fill the slots in order.
     */
    public AppComponent(final LinearLayout rootView2, final ImageView imageView, final View view, final ViewGroup viewGroup, final ViewGroup viewGroup2, final ViewGroup viewGroup3, final View view2, final TextView textView, final TextView textView2) {
        this.rootView = rootView2;
        this.primary = imageView;
        this.application = view;
        this.providerCache = viewGroup;
        this.clockProvider = viewGroup2;
        this.searchProvider = viewGroup3;
        this.dataProvider = view2;
        this.futureProvider = textView;
        this.webConfig = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
