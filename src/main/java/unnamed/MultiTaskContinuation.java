/*
 * Packs eighteen separate coroutine bodies into one class, chosen by the type code set at
 * construction. The coroutine machinery calls invoke with a receiver and a continuation. invoke
 * asks create for a fresh instance of the same type that carries arg0 and arg1, and for some types
 * the receiver as arg1, then runs invokeSuspend on it once. invokeSuspend switches on type, and
 * each branch runs straight through: toasts and share intents, subscription fetching, bundled
 * asset copying, lifecycle registration, a proxy list download and a map update.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.f4;
import com.google.android.gms.internal.ads.g4;
import com.google.android.gms.internal.ads.s7;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.SubscriptionUpdateResult;
import dev.pribevia.v2box.dto.UrlContentRequest;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.RoutingEditActivity;
import dev.pribevia.v2box.ui.SubSettingActivity;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class MultiTaskContinuation extends jr2 implements Function2 {
    /**
     * Selects the body that create, invoke and invokeSuspend run. Codes 0 to 16 have their own
     * branch, and any other value falls to the default branch.
     */
    public final int type;
    public final Object arg0;
    /**
     * Not final, because create stores the coroutine receiver here for types 3, 4, 11, 13, 14 and
     * the default.
     */
    public Object arg1;

    /**
     * Used only for type 1: arg0 is the fragment and arg1 is the list handed to the subscription
     * update.
     */
    public MultiTaskContinuation(ConfigsFragment configsFragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.arg0 = configsFragment;
        this.arg1 = arrayList;
    }

    /**
     * The argument order is crossed: the first object goes to arg1 and the second to arg0, and
     * every call in create follows that order.
     */
    public MultiTaskContinuation(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.arg1 = obj;
        this.arg0 = obj2;
    }

    /**
     * Leaves arg1 null. For the types built this way, create fills it with the receiver right
     * after construction.
     */
    public MultiTaskContinuation(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.arg0 = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Rebuilds the same type with the stored arguments in the same slots, so a template
        // instance can be turned into a runnable one for each new continuation.
        int i = this.type;
        Object obj2 = this.arg0;
        switch (i) {
            case 0:
                return new MultiTaskContinuation((FlagHolder) this.arg1, (ConfigsFragment) obj2, continuation, 0);
            case 1:
                return new MultiTaskContinuation((ConfigsFragment) obj2, (ArrayList) this.arg1, continuation);
            case 2:
                return new MultiTaskContinuation((Uri) this.arg1, (ConfigsFragment) obj2, continuation, 2);
            case 3:
                MultiTaskContinuation multiTaskContinuation = new MultiTaskContinuation((DispatchLambda) obj2, continuation, 3);
                multiTaskContinuation.arg1 = obj;
                return multiTaskContinuation;
            case 4:
                MultiTaskContinuation multiTaskContinuation2 = new MultiTaskContinuation((LifecycleScope) obj2, continuation, 4);
                multiTaskContinuation2.arg1 = obj;
                return multiTaskContinuation2;
            case 5:
                return new MultiTaskContinuation((LogcatActivity) this.arg1, (BackupResult) obj2, continuation, 5);
            case 6:
                return new MultiTaskContinuation((LogcatActivity) this.arg1, (Exception) obj2, continuation, 6);
            case 7:
                return new MultiTaskContinuation((SubscriptionCache) this.arg1, (ArrayList) obj2, continuation, 7);
            case 8:
                return new MultiTaskContinuation((AssetManager) this.arg1, (String) obj2, continuation, 8);
            case 9:
                return new MultiTaskContinuation((AdHolder) this.arg1, (BaseActivity) obj2, continuation, 9);
            case 10:
                return new MultiTaskContinuation((MutableRef) this.arg1, (PerAppProxyActivity) obj2, continuation, 10);
            case 11:
                MultiTaskContinuation multiTaskContinuation3 = new MultiTaskContinuation((PerAppProxyActivity) obj2, continuation, 11);
                multiTaskContinuation3.arg1 = obj;
                return multiTaskContinuation3;
            case 12:
                return new MultiTaskContinuation((PurchaseActivity) this.arg1, (String) obj2, continuation, 12);
            case 13:
                MultiTaskContinuation multiTaskContinuation4 = new MultiTaskContinuation((RoutingEditActivity) obj2, continuation, 13);
                multiTaskContinuation4.arg1 = obj;
                return multiTaskContinuation4;
            case 14:
                MultiTaskContinuation multiTaskContinuation5 = new MultiTaskContinuation((StateResult) obj2, continuation, 14);
                multiTaskContinuation5.arg1 = obj;
                return multiTaskContinuation5;
            case 15:
                return new MultiTaskContinuation((SubscriptionUpdateResult) this.arg1, (SubSettingActivity) obj2, continuation, 15);
            case 16:
                return new MultiTaskContinuation((CountResult) this.arg1, (UserAssetActivity) obj2, continuation, 16);
            // Any unknown type is rebuilt as 17 explicitly, so it stays on the default branch
            // after one create.
            default:
                MultiTaskContinuation multiTaskContinuation6 = new MultiTaskContinuation((f4) obj2, continuation, 17);
                multiTaskContinuation6.arg1 = obj;
                return multiTaskContinuation6;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Types 3, 7, 14 and the default return whatever the body returns. The others discard it
        // and return unit.
        int i = this.type;
        cz2 unit = cz2.UnitValue;
        switch (i) {
            case 0:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                // Type 14's receiver is a state value, not a scope, and the body compares it with
                // arg0.
                return ((MultiTaskContinuation) create((StateResult) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((MultiTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                // The default branch's receiver is a g4 value, which invokeSuspend reads through
                // arg1.
                return ((MultiTaskContinuation) create((g4) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UrlContentResult contentResult;
        switch (this.type) {
            case 0:
                ResultUtils.checkResult(obj);
                // The failure toast appears only when the flag is false. A true flag ends the body
                // with no feedback.
                if (!((FlagHolder) this.arg1).value) {
                    AppUtils.toastFailure(((ConfigsFragment) this.arg0).M(), R.string.toast_failure);
                }
                return cz2.UnitValue;
            case 1:
                ResultUtils.checkResult(obj);
                SubscriptionViewModel.updateSubscriptions(((ConfigsFragment) this.arg0).getViewModel(), (ArrayList) this.arg1, false, null, 24);
                return cz2.UnitValue;
            case 2:
                ResultUtils.checkResult(obj);
                Uri uri = (Uri) this.arg1;
                ConfigsFragment configsFragment2 = (ConfigsFragment) this.arg0;
                // A null uri means there is nothing to share, so the body shows the failure text
                // instead of opening the chooser.
                if (uri != null) {
                    // Closes the export dialog, if one is held, before the chooser opens over it.
                    Dialog dialog = configsFragment2.exportDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context M = configsFragment2.M();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the
                    // stream uri. 268435456 (0x10000000) is FLAG_ACTIVITY_NEW_TASK, which lets the
                    // fragment's context start the chooser.
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    M.startActivity(Intent.createChooser(intent, "Share exported config"));
                    return cz2.UnitValue;
                }
                AppUtils.toastFailureText(configsFragment2.M(), "Export failed");
                return cz2.UnitValue;
            case 3:
                // Runs the block on this thread, turning an interrupt from the parent job into cancellation.
                CoroutineScope coroutineScope = (CoroutineScope) this.arg1;
                ResultUtils.checkResult(obj);
                CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                DispatchLambda dispatchLambda = (DispatchLambda) this.arg0;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingJoiner blockingJoiner = new BlockingJoiner();
                    // Hooks the joiner to the job of the scope's context, so the joiner is told
                    // when that job completes. The returned handle is kept on the joiner.
                    blockingJoiner.targetHandle = ChannelCollector.onCompletion(ChannelCollector.jobOf(coroutineContext), true, blockingJoiner);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingJoiner.stateUpdater;
                    // Loops until the joiner's state allows the block to run. State 0, once a
                    // compare-and-set confirms it, and states 2 and 3 go ahead. Any other state is
                    // reported as invalid and throws.
                    while (true) {
                        int state = stateUpdater.get(blockingJoiner);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingJoiner.invalidState(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(blockingJoiner, state, 0)) {
                            continue;
                        }
                        try {
                            // Evaluates the payload on the calling thread and returns its value as
                            // the coroutine result.
                            return ByteStringHelper.evaluate((ByteStringHelper) dispatchLambda.payload);
                        } finally {
                            // Runs in finally, so the joiner is cleared whether the block returns
                            // or throws.
                            blockingJoiner.clearInterrupt();
                        }
                    }
                } catch (InterruptedException e) {
                    // Keeps the InterruptedException as the cause, so the cancellation still shows
                    // what interrupted it.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            case 4:
                ResultUtils.checkResult(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.arg1;
                LifecycleScope lifecycleScope = (LifecycleScope) this.arg0;
                LifecycleOwner2 lifecycleOwner2 = lifecycleScope.lifecycle;
                // If the lifecycle's state is ordered at or after INITIALIZED, the scope registers
                // with it. Otherwise the job looked up from the scope's context, when present,
                // receives c(null).
                if (lifecycleOwner2.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycleOwner2.register(lifecycleScope);
                } else {
                    Job job = (Job) coroutineScope2.getCoroutineContext().h(JobKey.INSTANCE);
                    if (job != null) {
                        job.c(null);
                    }
                }
                return cz2.UnitValue;
            case 5:
                ResultUtils.checkResult(obj);
                // Shares a log file. The pair's first value is the content uri, and its second is
                // a string used as subject, title and clip label.
                Intent intent2 = new Intent("android.intent.action.SEND");
                BackupResult backupResult = (BackupResult) this.arg0;
                LogcatActivity logcatActivity = (LogcatActivity) this.arg1;
                intent2.setType("text/plain");
                Object first = backupResult.first;
                intent2.putExtra("android.intent.extra.STREAM", (Parcelable) first);
                Object second = backupResult.second;
                String str = (String) second;
                intent2.putExtra("android.intent.extra.SUBJECT", str);
                intent2.putExtra("android.intent.extra.TITLE", str);
                intent2.addFlags(1);
                // Attaching the same uri as ClipData lets flag 1's read grant reach whichever app
                // the user picks in the chooser.
                intent2.setClipData(ClipData.newUri(logcatActivity.getContentResolver(), (CharSequence) second, (Uri) first));
                logcatActivity.startActivity(Intent.createChooser(intent2, logcatActivity.getString(R.string.logcat_share)));
                return cz2.UnitValue;
            case 6:
                ResultUtils.checkResult(obj);
                LogcatActivity logcatActivity2 = (LogcatActivity) this.arg1;
                Exception exc = (Exception) this.arg0;
                String localizedMessage = exc.getLocalizedMessage();
                // Falls back to toString when there is no localized message, so the toast always
                // has text.
                if (localizedMessage == null) {
                    localizedMessage = exc.toString();
                }
                AppUtils.toastText(logcatActivity2, localizedMessage);
                return cz2.UnitValue;
            case 7:
                ResultUtils.checkResult(obj);
                // Normalizes the subscription url. An invalid url ends the body at once, before
                // the loading flag is touched or anything is saved.
                String n = HostResolver.normalizeUrl(((SubscriptionCache) this.arg1).getSubscription().getUrl());
                if (!AddressUtils.isValidUrl(n)) {
                    return cz2.UnitValue;
                }
                ((SubscriptionCache) this.arg1).getSubscription().setLoading(true);
                DispatcherHolder dispatcherHolder = AppPrefs.store;
                AppPrefs.saveSubscription(((SubscriptionCache) this.arg1).getGuid(), ((SubscriptionCache) this.arg1).getSubscription());
                int timeout = ConfigProvider.instance.getTimeout();
                String username = ConfigProvider.getUsername();
                String password = ConfigProvider.getPassword();
                try {
                    // The first fetch passes 15000, the configured timeout and the stored username
                    // and password. Any exception becomes an empty result, so the fallback below
                    // still runs.
                    contentResult = HostResolver.fetch(new UrlContentRequest(n, 15000, timeout, username, password, AddressUtils.getUserAgent()));
                } catch (Exception unused2) {
                    contentResult = new UrlContentResult();
                }
                // Empty content, whether from a thrown exception or an empty body, triggers a
                // second fetch with timeout 0 and no credentials. If that fetch throws, loading is
                // cleared, saved, and the body ends without parsing.
                if (contentResult.content.length() == 0) {
                    try {
                        String userAgent = AddressUtils.getUserAgent();
                        contentResult = HostResolver.fetch(new UrlContentRequest(n, 15000, 0, null, null, userAgent));
                    } catch (Exception unused3) {
                        ((SubscriptionCache) this.arg1).getSubscription().setLoading(false);
                        DispatcherHolder dispatcherHolder2 = AppPrefs.store;
                        AppPrefs.saveSubscription(((SubscriptionCache) this.arg1).getGuid(), ((SubscriptionCache) this.arg1).getSubscription());
                        return cz2.UnitValue;
                    }
                }
                String str2 = contentResult.content;
                ((SubscriptionCache) this.arg1).getSubscription().setUserInfo(contentResult.userInfo == null ? "" : contentResult.userInfo);
                ((SubscriptionCache) this.arg1).getSubscription().setLoading(false);
                ((SubscriptionCache) this.arg1).getSubscription().setAnnouncement(contentResult.announcement);
                DispatcherHolder dispatcherHolder3 = AppPrefs.store;
                AppPrefs.saveSubscription(((SubscriptionCache) this.arg1).getGuid(), ((SubscriptionCache) this.arg1).getSubscription());
                DispatcherHolder dispatcherHolder4 = ConfigStore.store;
                // Matches the fetched text against this subscription's guid. The guid goes into
                // the shared list only when the first element of the returned pair is a non-empty
                // collection.
                if (!((Collection) ConfigStore.findMatching(str2, ((SubscriptionCache) this.arg1).getGuid(), false).first).isEmpty()) {
                    ArrayList arrayList = (ArrayList) this.arg0;
                    SubscriptionCache subscriptionCache = (SubscriptionCache) this.arg1;
                    // Locks on the list itself, so several bodies handed the same list do not
                    // interleave their adds.
                    synchronized (arrayList) {
                        arrayList.add(subscriptionCache.getGuid());
                    }
                }
                return cz2.UnitValue;
            case 8:
                // Copies the bundled geo data files that are missing from the target directory.
                String str3 = (String) this.arg0;
                AssetManager assetManager = (AssetManager) this.arg1;
                ResultUtils.checkResult(obj);
                try {
                    String[] strArr = {"geosite.dat", "geoip.dat", "geoip-only-cn-private.dat"};
                    // Lists the asset root. A null listing skips all copying and the body just
                    // returns unit.
                    String[] list = assetManager.list("");
                    if (list != null) {
                        ArrayList bundled = new ArrayList();
                        for (int index = 0; index < list.length; index++) {
                            String name = list[index];
                            if (mc.O(strArr, name)) {
                                bundled.add(name);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = bundled.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Only names with no file yet in the target directory are copied, so
                            // existing files are never overwritten.
                            if (!new File(str3, (String) next).exists()) {
                                arrayList2.add(next);
                            }
                        }
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            String str4 = (String) it2.next();
                            File file = new File(str3, str4);
                            InputStream open = assetManager.open(str4);
                            // Each stream is closed on both paths. On failure, closeWithCause
                            // closes it while keeping the thrown error, which then propagates to
                            // the outer catch.
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                try {
                                    open.getClass();
                                    ListFactory.copyStream(open, fileOutputStream);
                                } catch (Throwable th2) {
                                    ResultUtils.closeWithCause(fileOutputStream, th2);
                                    throw th2;
                                }
                                fileOutputStream.close();
                            } catch (Throwable th) {
                                ResultUtils.closeWithCause(open, th);
                                throw th;
                            }
                            open.close();
                            file.getAbsolutePath();
                        }
                    }
                } catch (Exception unused5) {
                }
                // A failure at any point, even halfway through the copy loop, is swallowed. Files
                // copied before it stay, and unit is still returned.
                return cz2.UnitValue;
            case 9:
                cz2 unit = cz2.UnitValue;
                AdHolder adHolder = (AdHolder) this.arg1;
                ResultUtils.checkResult(obj);
                try {
                    // Requests an ad only when the holder has none, passing the holder and
                    // activity to the callback. Any exception is swallowed, and unit is returned
                    // on every path.
                    if (adHolder.ad == null) {
                        b5 adRequest = new b5(new AdOptions(0));
                        BaseActivity baseActivity = (BaseActivity) this.arg0;
                        AdBinder.load(baseActivity, "ca-app-pub-0000000000000000/0000000000", adRequest, new RemoteAdCallback(adHolder, baseActivity));
                    }
                    return unit;
                } catch (Exception unused6) {
                    return unit;
                }
            case 10:
                ResultUtils.checkResult(obj);
                MutableRef mutableRef = (MutableRef) this.arg1;
                ((String) mutableRef.value).getClass();
                PerAppProxyActivity perAppProxyActivity = (PerAppProxyActivity) this.arg0;
                String str5 = (String) mutableRef.value;
                int i3 = PerAppProxyActivity.DEFAULT_MODE;
                // Import, success toast and hiding progress run on the UI thread, in that order.
                perAppProxyActivity.runOnUiThread(() -> {
                    perAppProxyActivity.importProxyList(str5, true);
                    AppUtils.toastSuccess(perAppProxyActivity, R.string.toast_success);
                    perAppProxyActivity.hideProgress();
                });
                return cz2.UnitValue;
            case 11:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.arg1;
                ResultUtils.checkResult(obj);
                MutableRef mutableRef2 = new MutableRef();
                // The first fetch passes 5000 and no credentials. A null or empty result triggers
                // a retry with the configured timeout and the stored credentials, and a null retry
                // is stored as an empty string.
                CharSequence sequence = HostResolver.fetchText(new UrlContentRequest("https://raw.githubusercontent.com/example-user/androidpackagenamelist/master/proxy.txt", 5000, 0, null, null, null, 60, null));
                mutableRef2.value = sequence;
                if (sequence == null || sequence.length() == 0) {
                    ConfigProvider configProvider = ConfigProvider.instance;
                    String str6 = ConfigProvider.getUsername();
                    String g2 = ConfigProvider.getPassword();
                    String fetched = HostResolver.fetchText(new UrlContentRequest("https://raw.githubusercontent.com/example-user/androidpackagenamelist/master/proxy.txt", 5000, configProvider.getTimeout(), str6, g2, null, 32, null));
                    mutableRef2.value = fetched == null ? "" : fetched;
                }
                CoroutineDispatcher2 coroutineDispatcher2 = jg0.instance;
                // Hands the text to a new type-10 body, launched on the IO dispatcher within the
                // receiving scope. That body posts its UI work back with runOnUiThread.
                BuildersJvm.R(coroutineScope3, IoDispatchers.io, null, new MultiTaskContinuation(mutableRef2, (PerAppProxyActivity) this.arg0, null, 10), 2);
                return cz2.UnitValue;
            case 12:
                ResultUtils.checkResult(obj);
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.arg1;
                int i4 = PurchaseActivity.DEFAULT_TAB;
                // Refreshes the purchase button before showing the message held in arg0 as a
                // failure toast.
                purchaseActivity.updatePurchaseButton();
                AppUtils.toastFailureText(purchaseActivity, (String) this.arg0);
                return cz2.UnitValue;
            case 13:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.arg1;
                ResultUtils.checkResult(obj);
                RoutingEditActivity routingEditActivity = (RoutingEditActivity) this.arg0;
                int defaultPosition = RoutingEditActivity.DEFAULT_POSITION;
                int editingIndex = routingEditActivity.getEditingIndex();
                // Only a non-negative editing index removes a rule, and only when the stored list
                // is non-null and non-empty. The shortened list is then saved.
                if (editingIndex >= 0) {
                    ArrayList routingRules = AppPrefs.getRoutingRules();
                    if (routingRules != null && !routingRules.isEmpty()) {
                        routingRules.remove(editingIndex);
                        AppPrefs.saveRoutingRules(routingRules);
                    }
                }
                CoroutineDispatcher2 coroutineDispatcher3 = jg0.instance;
                // Whether or not a rule was removed, launches an ActivityCoroutine of variant 8 on
                // the IO dispatcher in the same scope.
                BuildersJvm.R(coroutineScope4, IoDispatchers.io, null, new ActivityCoroutine(routingEditActivity, null, 8), 2);
                return cz2.UnitValue;
            case 14:
                ResultUtils.checkResult(obj);
                StateResult stateResult2 = (StateResult) this.arg1;
                StateResult deleteListData = (StateResult) this.arg0;
                // Uses reference equality. It returns true only when the stored state is neither a
                // success nor an error and the received value is that same instance. Example: a
                // loading state passed back to itself gives true, while any SuccessState gives
                // false.
                return !(deleteListData instanceof SuccessState) && !(deleteListData instanceof ErrorState) && stateResult2 == deleteListData;
            case 15:
                SubSettingActivity subSettingActivity = (SubSettingActivity) this.arg0;
                ResultUtils.checkResult(obj);
                SubscriptionUpdateResult subscriptionUpdateResult = (SubscriptionUpdateResult) this.arg1;
                // Despite its name, failureCount holds failures plus successes.
                int failureCount = subscriptionUpdateResult.getFailureCount() + subscriptionUpdateResult.getSuccessCount();
                // A zero total of successes, failures and skips means there was no subscription to
                // update. All successes, with no failures or skips, shows only the config count.
                // Any other mix shows all four numbers. Example: 3 successes, 1 failure and 0
                // skips show config count, 3, 1, 0.
                if (subscriptionUpdateResult.getSkipCount() + failureCount == 0) {
                    AppUtils.toastResource(subSettingActivity, R.string.title_update_subscription_no_subscription);
                } else if (subscriptionUpdateResult.getSuccessCount() <= 0 || subscriptionUpdateResult.getFailureCount() + subscriptionUpdateResult.getSkipCount() != 0) {
                    Integer valueOf = Integer.valueOf(subscriptionUpdateResult.getConfigCount());
                    Integer valueOf2 = Integer.valueOf(subscriptionUpdateResult.getSuccessCount());
                    Integer valueOf3 = Integer.valueOf(subscriptionUpdateResult.getFailureCount());
                    Integer valueOf4 = Integer.valueOf(subscriptionUpdateResult.getSkipCount());
                    Object[] objArr = new Object[4];
                    objArr[0] = valueOf;
                    objArr[1] = valueOf2;
                    objArr[2] = valueOf3;
                    objArr[3] = valueOf4;
                    String string = subSettingActivity.getString(R.string.title_update_subscription_result, objArr);
                    string.getClass();
                    AppUtils.toastText(subSettingActivity, string);
                } else {
                    String string2 = subSettingActivity.getString(R.string.title_update_config_count, Integer.valueOf(subscriptionUpdateResult.getConfigCount()));
                    string2.getClass();
                    AppUtils.toastText(subSettingActivity, string2);
                }
                // Runs after every branch above, so progress is always hidden and the list
                // refreshed.
                subSettingActivity.hideProgress();
                subSettingActivity.refreshList();
                return cz2.UnitValue;
            case 16:
                ResultUtils.checkResult(obj);
                int i5 = ((CountResult) this.arg1).count;
                UserAssetActivity userAssetActivity = (UserAssetActivity) this.arg0;
                // A positive count shows the updated-count message. Zero or a negative count shows
                // the generic failure text.
                if (i5 > 0) {
                    String string3 = userAssetActivity.getString(R.string.title_update_config_count, Integer.valueOf(i5));
                    string3.getClass();
                    AppUtils.toastText(userAssetActivity, string3);
                } else {
                    String string4 = userAssetActivity.getString(R.string.toast_failure);
                    string4.getClass();
                    AppUtils.toastText(userAssetActivity, string4);
                }
                // Assets are refreshed before progress is hidden, in both cases.
                userAssetActivity.refreshAssets();
                userAssetActivity.hideProgress();
                return cz2.UnitValue;
            default:
                ResultUtils.checkResult(obj);
                // Takes the builder from the receiver's p(). Calling getClass on the key makes a
                // null key throw before c() and the put run. d() then yields the returned g4 with
                // arg0 stored under that key.
                s7 s7Var = (AdsMessageBuilder) ((g4) this.arg1).p();
                Collections.unmodifiableMap(((g4) s7Var.Y).C()).getClass();
                f4 f4Var = (f4) this.arg0;
                String key = f4Var.E();
                key.getClass();
                s7Var.c();
                ((g4) s7Var.Y).F().put(key, f4Var);
                return (g4) s7Var.d();
        }
    }
}
