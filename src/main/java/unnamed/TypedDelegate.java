/*
 * Serves as one adapter class for many unrelated callback interfaces: the int type picked at
 * construction decides how the switch-based methods behave, and target holds the object each call
 * is forwarded to. Each constructor sets type and target together, so an instance is meant only
 * for the interface methods that match the target it was built with. Modes set up here include
 * menu handling for a configs or settings fragment, flings on a NestedScrollView or RecyclerView,
 * forwarding to a WebView provider factory, locking through a ReentrantLock, a per-key map of
 * AtomicReferences and a thread pool executor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat$CameraCharacteristicsCompatImpl;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.Profile;
import androidx.webkit.internal.WebViewProviderFactory;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzgp;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.material.shape.ShapeAppearancePathProvider$PathListener;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.BaseAdapterListener;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.ServerCustomConfigActivity;
import dev.pribevia.v2box.ui.chain.ChainServerActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.settings.SettingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock;
import kotlin.reflect.jvm.internal.impl.utils.DFS$Visited;

import okhttp3.internal.concurrent.TaskRunner$Backend;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Most interface methods cast target to the class they expect without checking type, so calling
 * one on an instance built for another mode throws ClassCastException; of the interface methods,
 * only onMenuModeChange and onSuccess ignore target.
 */
public class TypedDelegate implements BaseGmsClient$ConnectionProgressReportCallbacks, CameraCharacteristicsCompat$CameraCharacteristicsCompatImpl, MenuBuilder$Callback, DFS$Visited, SimpleLock, FutureCallback, ShapeAppearancePathProvider$PathListener, DifferentialMotionFlingTarget, Profile, BaseAdapterListener, TaskRunner$Backend, WebViewProviderFactory, CustomEventBannerListener, zzgp, zzgzl, Predicate, zzcer {
    /**
     * Shared instance, filled in by getInstance on its first call.
     */
    public static TypedDelegate instance;
    public static final kd2 EMPTY = new kd2(0, 0, 0, false, false);
    /**
     * Chooses the branch in onMenuItemSelected, the fling methods and getScaledScrollFactor, and
     * with the constructor used it fixes what class target must hold.
     */
    public final int type;
    /**
     * Runtime class depends on the constructor; the (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * Only types 16 and 27 get a dedicated target here; any other type takes the default branch
     * and gets an empty HashSet. Example: new TypedDelegate(27) yields the HashMap that
     * getOrCreateRef needs.
     */
    public TypedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 16:
                // The result is cast to ExtraCroppingQuirk, so a value of any other class throws
                // here.
                this.target = (ExtraCroppingQuirk) ae0.a.b(ExtraCroppingQuirk.class);
                return;
            case 27:
                this.target = new HashMap();
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Synchronized on the class so that two first calls cannot each create an instance; the (0,
     * false) constructor leaves the shared instance with type 0 and a null target.
     */
    public static synchronized TypedDelegate getInstance() {
        if (instance == null) {
            instance = new TypedDelegate(0, false);
        }
        return instance;
    }

    /**
     * Needs the si client from the type 2 constructor. A result whose Y field is 0 calls client.b
     * with null and client.u(); any other value goes to the client's D0 listener and is dropped
     * without notice when D0 is null.
     */
    @Override
    public void onReportServiceBinding(e30 result) {
        boolean success = result.Y == 0;
        si client = (si) this.target;
        if (success) {
            client.b(null, client.u());
            return;
        }
        BaseGmsClient$BaseOnConnectionFailedListener baseOnConnectionFailedListener = client.D0;
        if (baseOnConnectionFailedListener != null) {
            baseOnConnectionFailedListener.onConnectionFailed(result);
        }
    }

    @Override
    public void onMenuModeChange(ul1 menu) {
        // getClass is called only for its effect of throwing NullPointerException on a null menu;
        // a mode change does nothing else.
        menu.getClass();
    }

    /**
     * Type 4 treats target as a ConfigsFragment and every other type as a SettingFragment. Returns
     * false only for item ids that no branch matches, and true for all matched ids, whatever the
     * branch's outcome.
     */
    @Override
    public boolean onMenuItemSelected(ul1 menu, MenuItem menuItem) {
        Object obj = this.target;
        switch (this.type) {
            case 4: {
                ConfigsFragment fragment = (ConfigsFragment) obj;
                menuItem.getClass();
                int itemId = menuItem.getItemId();
                if (itemId == R.id.importUri) {
                    // The view model is refreshed only when the import returns true and
                    // fragment.i() yields a non-null j8.
                    if (fragment.importFromClipboard()) {
                        ToastUtils.showSuccessToast(fragment.M(), R.string.toast_success);
                        j8 activity = fragment.i();
                        if (activity != null) {
                            fragment.getViewModel().refresh(activity);
                        }
                    }
                } else if (itemId == R.id.addsub) {
                    fragment.showSubscriptionDialog("");
                } else if (itemId == R.id.importJson) {
                    // Null or empty clipboard text shows an error toast and skips the import; any
                    // exception while reading or importing is swallowed, and the item still counts
                    // as handled but the refresh is skipped.
                    try {
                        String str = ContentUtils.getClipboardText(fragment.M());
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showErrorToast(fragment.M(), R.string.toast_none_data_clipboard);
                            return true;
                        }
                        fragment.importJsonConfig(str);
                    } catch (Exception unused) {
                        return true;
                    }
                    j8 activity = fragment.i();
                    if (activity != null) {
                        fragment.getViewModel().refresh(activity);
                    }
                } else if (itemId == R.id.importV2box) {
                    fragment.activityLauncher.a(new String[]{"*/*"}, null);
                } else if (itemId == R.id.addVmess) {
                    // The protocol entries and the chain branch below each use a different integer
                    // code, covering 1 to 14 except 2, so a new entry needs a code of its own.
                    ConfigsFragment.startAddConfig(fragment, 1);
                } else if (itemId == R.id.addVless) {
                    ConfigsFragment.startAddConfig(fragment, 5);
                } else if (itemId == R.id.addShadowsocks) {
                    ConfigsFragment.startAddConfig(fragment, 3);
                } else if (itemId == R.id.addJson) {
                    // Builds an explicit intent for ServerCustomConfigActivity and hands it to
                    // fragment.Q instead of going through startAddConfig.
                    fragment.Q(new Intent(fragment.M(), ServerCustomConfigActivity.class));
                } else if (itemId == R.id.addSocks) {
                    ConfigsFragment.startAddConfig(fragment, 4);
                } else if (itemId == R.id.addHTTP) {
                    ConfigsFragment.startAddConfig(fragment, 10);
                } else if (itemId == R.id.addTrojan) {
                    ConfigsFragment.startAddConfig(fragment, 6);
                } else if (itemId == R.id.addSSH) {
                    ConfigsFragment.startAddConfig(fragment, 8);
                } else if (itemId == R.id.addWG) {
                    ConfigsFragment.startAddConfig(fragment, 7);
                } else if (itemId == R.id.addHy2) {
                    ConfigsFragment.startAddConfig(fragment, 9);
                } else if (itemId == R.id.addPingTunnel) {
                    ConfigsFragment.startAddConfig(fragment, 11);
                } else if (itemId == R.id.addDNSTTConfig) {
                    ConfigsFragment.startAddConfig(fragment, 13);
                } else if (itemId == R.id.addMasterDnsConfig) {
                    ConfigsFragment.startAddConfig(fragment, 14);
                } else if (itemId == R.id.updateSubscriptions) {
                    // The refresh depends on updateSubscriptions returning true, but the info
                    // toast below is shown either way.
                    if (fragment.updateSubscriptions(null)) {
                        j8 activity = fragment.i();
                        if (activity != null) {
                            fragment.getViewModel().refresh(activity);
                        }
                    }
                    ToastUtils.showInfoToast(fragment.M(), R.string.title_sub_update);
                } else if (itemId == R.id.remove_invalid_configs) {
                    (fragment.dialog = new Dialog(fragment.M())).setContentView(R.layout.dialog_delete_serverconfig);
                    // fragment.dialog now holds a fresh Dialog replacing any earlier one; each
                    // later step re-reads the field and null-checks it, so a null field just skips
                    // that step.
                    Dialog dialog3 = fragment.dialog;
                    TextView textView = dialog3 != null ? (TextView) dialog3.findViewById(R.id.header) : null;
                    Dialog dialog4 = fragment.dialog;
                    TextView textView2 = dialog4 != null ? (TextView) dialog4.findViewById(R.id.buttonCancel) : null;
                    Dialog dialog5 = fragment.dialog;
                    TextView textView3 = dialog5 != null ? (TextView) dialog5.findViewById(R.id.buttonConfirm) : null;
                    Dialog dialog6 = fragment.dialog;
                    TextView textView4 = dialog6 != null ? (TextView) dialog6.findViewById(R.id.description) : null;
                    Dialog dialog7 = fragment.dialog;
                    if (dialog7 != null) {
                        Window window = dialog7.getWindow();
                        if (window != null) {
                            // A ColorDrawable of 0 is fully transparent, removing the window's
                            // default background behind the inflated layout.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }
                    Dialog dialog8 = fragment.dialog;
                    if (dialog8 != null) {
                        Window window2 = dialog8.getWindow();
                        if (window2 != null) {
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            window2.setLayout(-1, -2);
                        }
                    }
                    if (textView != null) {
                        textView.setText(fragment.n(R.string.txt_configFragment_removeInvalidConfigs));
                    }
                    if (textView4 != null) {
                        textView4.setText(fragment.n(R.string.remove_invalid_configs_dialog_description));
                    }
                    if (textView2 != null) {
                        // The integer selects the FragmentClickListener action: 4 goes to the
                        // cancel button and 5 to the confirm button.
                        textView2.setOnClickListener(new FragmentClickListener(fragment, 4));
                    }
                    if (textView3 != null) {
                        textView3.setOnClickListener(new FragmentClickListener(fragment, 5));
                    }
                    Dialog dialog9 = fragment.dialog;
                    if (dialog9 != null) {
                        dialog9.show();
                    }
                } else if (itemId == R.id.addChainConfig) {
                    // Nothing is started when fragment.k() returns null.
                    Context context = fragment.k();
                    if (context != null) {
                        // Chain configs pass createConfigType 12 and an empty subscriptionId as
                        // intent extras rather than going through startAddConfig.
                        fragment.Q(new Intent().putExtra("createConfigType", 12).putExtra("subscriptionId", "").setClass(context, ChainServerActivity.class));
                    }
                } else {
                    return false;
                }
                return true;
            }
            default: {
                // Each of the eight language branches stores its code under pref_language, reads
                // it back with auto as default to set the label, calls finish() on L()'s result
                // and hands a MainActivity intent to Q; a new language needs the same four steps.
                SettingFragment settingFragment = (SettingFragment) obj;
                menuItem.getClass();
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.lang_auto) {
                    ServerStorage.getInstance().putString("pref_language", "auto");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent);
                } else if (itemId2 == R.id.lang_en) {
                    ServerStorage.getInstance().putString("pref_language", "en");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent2 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent2);
                } else if (itemId2 == R.id.lang_ar) {
                    ServerStorage.getInstance().putString("pref_language", "ar");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent3 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent3);
                } else if (itemId2 == R.id.lang_ru) {
                    ServerStorage.getInstance().putString("pref_language", "ru");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent4 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent4);
                } else if (itemId2 == R.id.lang_tw) {
                    ServerStorage.getInstance().putString("pref_language", "zh-rTW");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent5 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent5);
                } else if (itemId2 == R.id.lang_ch) {
                    ServerStorage.getInstance().putString("pref_language", "zh-rCN");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent6 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent6);
                } else if (itemId2 == R.id.lang_fa) {
                    ServerStorage.getInstance().putString("pref_language", "fa");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent7 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent7);
                } else if (itemId2 == R.id.lang_vi) {
                    ServerStorage.getInstance().putString("pref_language", "vi");
                    settingFragment.getBinding().languageText.setText(SettingFragment.getLanguageName(ServerStorage.getInstance().getString("pref_language", "auto")));
                    Intent intent8 = new Intent(settingFragment.M(), MainActivity.class);
                    settingFragment.L().finish();
                    settingFragment.Q(intent8);
                } else {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Closes the ImageProxy held in target once the future fails; onSuccess does nothing, so
        // on success the proxy is left for other code to close.
        try {
            ((ImageProxy) this.target).close();
        } catch (Throwable thrown) {
            // Rethrows whatever close threw, unchanged and unwrapped, even a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing to do on success.
    }

    /**
     * Works through erasure: the cast to T is unchecked, so the original Throwable is thrown as is
     * while the compiler treats it as unchecked. The RuntimeException return type is never
     * produced; it only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void stopDifferentialMotionFling() {
        // Type 13 calls abortAnimation on the NestedScrollView's u0 field; any other type treats
        // target as a RecyclerView and calls n0.
        switch (this.type) {
            case 13:
                ((NestedScrollView) this.target).u0.abortAnimation();
                return;
            default:
                ((RecyclerView) this.target).n0();
                return;
        }
    }

    @Override
    public void i(long time, f15 buffer) {
        // The Z field of the ba6 target is cast to zzagh[], so it must hold that array type.
        me3.T(time, buffer, (zzagh[]) ((ba6) this.target).Z);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Forwards to the boundary factory in target, then passes the interface class and the
        // returned object to cl.l and casts the result; getProfileStore and getStatics follow the
        // same pattern.
        return (WebViewProviderBoundaryInterface) cl.l(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public float getScaledScrollFactor() {
        // The returned factor is negated. For RecyclerView, E0.g() is checked first, so q1 wins
        // when both checks hold; when neither holds the result is 0. Example: E0.g() true with q1
        // of 64 returns -64.
        switch (this.type) {
            case 13:
                return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                float factor;
                if (recyclerView.E0.g()) {
                    factor = recyclerView.q1;
                } else {
                    if (!recyclerView.E0.f()) {
                        return 0.0f;
                    }
                    factor = recyclerView.p1;
                }
                return -factor;
        }
    }

    @Override
    public void c(Object obj) {
        ((yb4) this.target).a((zzbsm) obj);
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) cl.l(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) cl.l(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Type 13: a velocity of exactly 0 returns false; otherwise the fling in progress is stopped,
     * d receives the velocity truncated to int and true is returned. Other types send the single
     * velocity to y when E0.g() holds, else to x when E0.f() holds, else to neither. Example: 0.6
     * on a RecyclerView truncates to 0, so no fling starts and false is returned, while on a
     * NestedScrollView d(0) is called and true is returned.
     */
    @Override
    public boolean startDifferentialMotionFling(float velocity) {
        boolean flung = false;
        switch (this.type) {
            case 13:
                if (velocity != 0.0f) {
                    stopDifferentialMotionFling();
                    ((NestedScrollView) this.target).d((int) velocity);
                    flung = true;
                }
                return flung;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int velocityX;
                int velocityY;
                if (recyclerView.E0.g()) {
                    velocityY = (int) velocity;
                    velocityX = 0;
                } else if (recyclerView.E0.f()) {
                    velocityX = (int) velocity;
                    velocityY = 0;
                } else {
                    velocityX = 0;
                    velocityY = 0;
                }
                if (velocityX != 0 || velocityY != 0) {
                    // Same n0 call that stopDifferentialMotionFling makes for this type, so a
                    // running fling stops before H starts the new one.
                    recyclerView.n0();
                    // H gets the two truncated velocities with bounds 0 and Integer.MAX_VALUE, and
                    // its result becomes the return value.
                    flung = recyclerView.H(velocityX, velocityY, 0, Integer.MAX_VALUE);
                }
                return flung;
        }
    }

    @Override
    public String[] getWebViewFeatures() {
        // Returns the factory's array directly, without the cl.l step used by the other factory
        // calls.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    /**
     * The check-and-insert and the lookup both run under the lock. Nothing here
     * removes entries, so the same key always yields the same AtomicReference. This needs the type
     * 27 constructor, which creates the HashMap.
     */
    public AtomicReference getOrCreateRef(String str) {
        // Locks on this delegate rather than the map, so any other access to the map must also
        // synchronize on this object to keep one reference per key; a null key is allowed by
        // HashMap and gets its own reference.
        synchronized (this) {
            HashMap map = (HashMap) this.target;
            if (!map.containsKey(str)) {
                map.put(str, new AtomicReference());
            }
            return (AtomicReference) map.get(str);
        }
    }

    /**
     * target must be an hs0; R is called on its v0 field.
     */
    public void refreshView() {
        ((hs0) this.target).v0.R();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }

    /**
     * Casts obj to f04, wraps it in a zm4 with 2, and passes that to j3 while holding the xo4
     * target's monitor.
     */
    @Override
    public void g(Object obj) {
        xo4 xo4Var = (xo4) this.target;
        f04 f04Var = (f04) obj;
        synchronized (xo4Var) {
            xo4Var.j3(new zm4(2, f04Var));
        }
    }

    /**
     * Same pattern as g: the throwable's message, which may be null, goes into an as5 with 4 and
     * is passed to j3 under the xo4 target's monitor.
     */
    @Override
    public void v(Throwable th) {
        xo4 xo4Var = (xo4) this.target;
        String message = th.getMessage();
        synchronized (xo4Var) {
            xo4Var.j3(new as5(message, 4));
        }
    }

    /**
     * Sets only type; target stays null and the boolean is ignored. getInstance uses this form.
     */
    public TypedDelegate(int type, boolean unused) {
        this.type = type;
    }

    /**
     * Type 2 for onReportServiceBinding; requireNonNull rejects a null client here instead of at
     * the first callback.
     */
    public TypedDelegate(si client) {
        this.type = 2;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * The owner argument is not stored; type 11 gets an empty ArrayList with initial capacity 1.
     */
    public TypedDelegate(nb1 owner) {
        this.type = 11;
        this.target = new ArrayList(1);
    }

    /**
     * Type 7; target is a dj0 built from the given TextView.
     */
    public TypedDelegate(TextView textView) {
        this.type = 7;
        this.target = new dj0(textView);
    }

    /**
     * General form: the caller picks both values and must pair them, for example type 13 with a
     * NestedScrollView or type 4 with a ConfigsFragment.
     */
    public TypedDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 19: the pool has no core threads, no practical limit on threads and a SynchronousQueue
     * that holds no tasks, so each task is handed to an idle thread or to a new one from
     * threadFactory. Threads idle for 60 seconds end.
     */
    public TypedDelegate(jc3 threadFactory) {
        this.type = 19;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }
}
