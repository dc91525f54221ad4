/*
 * Runs one of fourteen small coroutine bodies, chosen by resumeState, inside a single lambda-style
 * coroutine class that takes two arguments. A caller invokes an instance with a receiver and a
 * continuation; invoke calls create to make a copy with the same state, the same captured values
 * and the new continuation, then starts invokeSuspend on that copy. Most bodies update an activity
 * or fragment with results captured earlier: toasts, progress indicators, list refreshes or a
 * share chooser. States 7 and 9 first do storage or network work and then launch a follow-up on
 * the main dispatcher (7 launches state 6). State 3 runs blocking work that cancellation can
 * interrupt, and states 12 and 13 return an edited t4 message built through its builder.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import dev.pribevia.v2box.dto.SubscriptionUpdateResult;
import dev.pribevia.v2box.dto.UrlContentRequest;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.RoutingEditActivity;
import dev.pribevia.v2box.ui.SubSettingActivity;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;
import dev.pribevia.v2box.ui.settings.about.BackupActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * invoke never runs this instance's own body; it runs a copy from create, so the original only
 * serves as a template holding the state and the captured values.
 */
public final class CoroutineTask2 extends CoroutineLambda implements Function2 {

    public final int resumeState;  // Selects which block this instance runs
    /**
     * Not final because create assigns it on the new copy after construction, for the states that
     * capture a single value.
     */
    public Object capturedA;  // First captured value, or the receiver passed to create
    public final Object capturedB;  // Second captured value

    /**
     * Two-value constructor. The 2 passed to super matches invoke's two parameters, and cont
     * becomes the completion of this copy.
     */
    public CoroutineTask2(Object param1, Object param2, Continuation cont, int resumeState) {
        super(2, cont);
        this.resumeState = resumeState;
        this.capturedA = param1;
		this.capturedB = param2;
    }

    @Override
    public final Continuation create(Object param1, final Continuation completion) {
        switch(this.resumeState){
            case 12:
                // States 12, 9, 7 and 3 capture one value, so it moves into capturedB through the
                // one-value constructor, and the receiver fills capturedA.
                CoroutineTask2 anon1 = new CoroutineTask2((String)this.capturedB, completion, 12);  // uses resumeState=12
                anon1.capturedA = param1;
                return anon1;

            case 11:
                return new CoroutineTask2((IntHolder)this.capturedA,((UserAssetActivity)this.capturedB), completion, 11);

            case 10:
                return new CoroutineTask2((SubscriptionUpdateResult)this.capturedA, ((SubSettingActivity)this.capturedB), completion, 10);

            case 9:
                CoroutineTask2 anon9 = new CoroutineTask2((RoutingEditActivity)this.capturedB, completion, 9);  // uses resumeState=9
                anon9.capturedA = param1;
                return anon9;

            case 8:
                return new CoroutineTask2((PurchaseActivity)this.capturedA, (String)this.capturedB, completion, 8);

            case 7:
                CoroutineTask2 anon7 = new CoroutineTask2((PerAppProxyActivity)this.capturedB, completion, 7);  // uses resumeState=7
                anon7.capturedA = param1;
                return anon7;

            case 6:
                return new CoroutineTask2((ExpiryHolder)this.capturedA,((PerAppProxyActivity)this.capturedB), completion, 6);

            case 5:
                return new CoroutineTask2((LogcatActivity)this.capturedA,((Exception)this.capturedB), completion, 5);

            case 4:
                return new CoroutineTask2((LogcatActivity)this.capturedA,((ClassPathEntry)this.capturedB), completion, 4);

            case 3:
                CoroutineTask2 anon3 = new CoroutineTask2((BlockingCall)this.capturedB, completion, 3);  // uses resumeState=3
                anon3.capturedA = param1;
                return anon3;

            case 2:
                return new CoroutineTask2((ConfigsFragment)this.capturedA,((ArrayList)this.capturedB), completion, 2);

            case 1:
                return new CoroutineTask2((BooleanHolder)this.capturedA,((ConfigsFragment)this.capturedB), completion, 1);

            case 0:
                return new CoroutineTask2((BackupActivity)this.capturedA,((Integer)this.capturedB), completion, 0);
        }
        // Every state without its own case, such as 13, falls through to here. The t4 receiver
        // becomes capturedA and the s4 entry stays in capturedB.
        CoroutineTask2 anon0 = new CoroutineTask2((com.google.android.gms.internal.ads.s4)this.capturedB, completion, 13);  // uses resumeState=13
        anon0.capturedA = param1;
        return anon0;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return switch(this.resumeState){
            // State 3 returns whatever the blocking work produced, so callers see that value
            // rather than EmptyResult.
            case 3 -> ((CoroutineTask2) create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(EmptyResult.INSTANCE);

            // These states discard the body's return value and always report EmptyResult; an
            // exception thrown by the body still propagates.
            case 11, 10, 9, 8, 7, 6, 5, 4, 2, 1, 0 -> {
                ((CoroutineTask2) create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(EmptyResult.INSTANCE);
                yield EmptyResult.INSTANCE;
            }

            // States 12 and 13 both reach this default and return the edited t4 copy that their
            // body builds.
            default -> ((CoroutineTask2) create((com.google.android.gms.internal.ads.t4)param1, (Continuation)param2)).invokeSuspend(EmptyResult.INSTANCE);
        
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try { return switch(this.resumeState){
            case 12 -> {

                CoroutineSupport.checkResult(result);
                // Works on the builder returned by u() on the captured message. c() is called
                // before the builder's Y map is edited, and d() produces the returned message.
                com.google.android.gms.internal.ads.i8 copy = (MapMessageBuilder)((com.google.android.gms.internal.ads.t4)this.capturedA).u();
                Collections.unmodifiableMap(((com.google.android.gms.internal.ads.t4)copy.Y).D()).getClass();
                String configId = (String)this.capturedB;
                // getClass() acts as a null check: a null configId throws NullPointerException
                // before the builder is changed.
                configId.getClass();
                copy.c();
                ((com.google.android.gms.internal.ads.t4)copy.Y).G().remove(configId);
                yield (com.google.android.gms.internal.ads.t4)copy.d();
            }

            case 11 -> {

                CoroutineSupport.checkResult(result);
                int count = ((IntHolder)this.capturedA).value;
                // Any count of zero or less takes the failure toast, not only zero. For example, 3
                // formats title_update_config_count with 3.
                if(count > 0) {
                    String message = ((UserAssetActivity)this.capturedB).getString(dev.pribevia.v2box.R.string.title_update_config_count, Integer.valueOf(count));
                    message.getClass();
                    Toasts.showText((UserAssetActivity)this.capturedB, message);
                } else {
                    UserAssetActivity msgText = (UserAssetActivity)this.capturedB;
                    String s = msgText.getString(dev.pribevia.v2box.R.string.toast_failure);
                    s.getClass();
                    Toasts.showText(msgText, s);
                }
                ((UserAssetActivity)this.capturedB).refreshAssets();
                ((UserAssetActivity)this.capturedB).hideProgress();
                yield EmptyResult.INSTANCE;
            }

            case 10 -> {

                SubSettingActivity activity = (SubSettingActivity)this.capturedB;
                CoroutineSupport.checkResult(result);
                SubscriptionUpdateResult result1 = (SubscriptionUpdateResult)this.capturedA;
                // Picks one of three messages. All counts zero means no subscriptions were
                // processed. Success 3 with failure 0 and skip 0 shows only getConfigCount. Any
                // failure or skip, such as success 2, failure 1, skip 0, shows the four-number
                // summary.
                if(result1.getSuccessCount() + result1.getFailureCount() + result1.getSkipCount() == 0) {
                    Toasts.showInfo(activity, dev.pribevia.v2box.R.string.title_update_subscription_no_subscription);
                } else if(result1.getSuccessCount() > 0 && result1.getFailureCount() + result1.getSkipCount() == 0) {
                    String countMessage = activity.getString(dev.pribevia.v2box.R.string.title_update_config_count, Integer.valueOf(result1.getConfigCount()));
                    countMessage.getClass();
                    Toasts.showText(activity, countMessage);
                } else {
                    
                    int configCount = result1.getConfigCount();
                    int successCount = result1.getSuccessCount();
                    int failureCount = result1.getFailureCount();
                    int skipCount = result1.getSkipCount();
                    String summary = activity.getString(dev.pribevia.v2box.R.string.title_update_subscription_result, new Object[]{Integer.valueOf(configCount), Integer.valueOf(successCount), Integer.valueOf(failureCount), Integer.valueOf(skipCount)});
                    summary.getClass();
                    Toasts.showText(activity, summary);
                }
                // Runs after every branch, including the no-subscription case.
                activity.hideProgress();
                activity.refreshList();
                yield EmptyResult.INSTANCE;
            }

            case 9 -> {

                // The receiver scope, kept to launch the main-thread follow-up below.
                CoroutineScope coroutineCtx = (CoroutineScope)this.capturedA;
                CoroutineSupport.checkResult(result);
                RoutingEditActivity activity = (RoutingEditActivity)this.capturedB;
                int position = activity.getRoutingIndex();
                // A negative routing index skips removal, and the stored list is also left alone
                // when load returns null or an empty list.
                if(position >= 0) {
                    ArrayList rulesets = RoutingRulesets.load();
                    if(rulesets != null && !rulesets.isEmpty()) {
                        rulesets.remove(position);
                        RoutingRulesets.save(rulesets);
                        SettingsNotifier.notifyChanged();
                    }
                }
                // The main-thread follow-up is launched even when nothing was removed.
                Coroutines.launch(coroutineCtx, MainDispatcherHolder.dispatcher, null, new CoroutineUiTask(activity, null, 9), 2);
                yield EmptyResult.INSTANCE;
            }

            case 8 -> {

                CoroutineSupport.checkResult(result);
                ((PurchaseActivity)this.capturedA).updateActionButton();
                Toasts.showNotice((PurchaseActivity)this.capturedA, (String)this.capturedB);
                yield EmptyResult.INSTANCE;
            }

            case 7 -> {

                CoroutineScope coroutineCtx1 = (CoroutineScope)this.capturedA;
                CoroutineSupport.checkResult(result);
                ExpiryHolder sub = new ExpiryHolder();
                // The first attempt passes port 0 and no credentials; its reply, possibly null or
                // empty, goes into the holder that state 6 reads.
                String content = UrlFetcher.fetchContent(new UrlContentRequest("https://lists.example/androidpackagenamelist/master/proxy.txt", 5000, 0, null, null, null, 60, null));
                sub.value = content;
                // On a null or empty reply, fetches again through the HTTP port from AppSettings,
                // using the SOCKS username and password.
                if(TextUtils.isEmpty(content)) {
                    // Retry through the local proxy
                    String proxyUsername = AppSettings.getSocksUsername();
                    String proxyPassword = AppSettings.getSocksPassword();
                    int port = AppSettings.INSTANCE.getHttpPort();
                    content = UrlFetcher.fetchContent(new UrlContentRequest("https://lists.example/androidpackagenamelist/master/proxy.txt", 5000, port, proxyUsername, proxyPassword, null, 32, null));
                    // A null retry result becomes an empty string, so the holder never ends up
                    // null after this block.
                    content = content == null?"":content;
                    sub.value = content;
                }
                // Hands the holder and the activity to a state-6 copy launched on the main
                // dispatcher.
                Coroutines.launch(coroutineCtx1, MainDispatcherHolder.dispatcher, null, new CoroutineTask2(sub,(PerAppProxyActivity) this.capturedB,  (Continuation)null, 6), 2);
                yield EmptyResult.INSTANCE;
            }

            case 6 -> {

                CoroutineSupport.checkResult(result);
                ExpiryHolder sub1 = (ExpiryHolder)this.capturedA;
                PerAppProxyActivity activity = (PerAppProxyActivity)this.capturedB;
                // Runs even with empty text, and the success toast follows whatever was imported.
                activity.importProxyList((String)sub1.value, true);
                Toasts.showSuccess(activity, dev.pribevia.v2box.R.string.toast_success);
                activity.hideProgress();
                yield EmptyResult.INSTANCE;
            }

            case 5 -> {

                CoroutineSupport.checkResult(result);
                LogcatActivity context = (LogcatActivity)this.capturedA;
                // Falls back to toString when the exception has no localized message, so the toast
                // never receives null.
                String text = ((Exception)this.capturedB).getLocalizedMessage();
                if(text == null) {
                    text = ((Exception)this.capturedB).toString();
                }
                Toasts.showText(context, text);
                yield EmptyResult.INSTANCE;
            }

            case 4 -> {

                CoroutineSupport.checkResult(result);
                // Builds a plain-text share. The pair's first value is the Uri sent as the stream,
                // and its second is the label used as subject, title and clip label.
                Intent intent = new Intent("android.intent.action.SEND");
                ClassPathEntry shareData = (ClassPathEntry)this.capturedB;
                Context shareIntent = (LogcatActivity)this.capturedA;
                intent.setType("text/plain");
                Object uri = shareData.first;
                intent.putExtra("android.intent.extra.STREAM", (Parcelable)uri);
                Object label = shareData.second;
                intent.putExtra("android.intent.extra.SUBJECT", (String)label);
                intent.putExtra("android.intent.extra.TITLE", (String)label);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; together with the clip data set below,
                // it grants the chosen app read access to the Uri.
                intent.addFlags(1);
                intent.setClipData(ClipData.newUri(shareIntent.getContentResolver(), (CharSequence)label, (Uri)uri));
                // createChooser makes the picker, titled by logcat_share, appear on every share.
                shareIntent.startActivity(Intent.createChooser(intent, shareIntent.getString(dev.pribevia.v2box.R.string.logcat_share)));
                yield EmptyResult.INSTANCE;
            }

            case 3 -> {

                // Runs BlockingWork so that cancelling the scope's job can interrupt it. A cancel
                // handler is installed on the job of the scope's context before the work starts,
                // and the InterruptState is cleared afterwards.
                CoroutineScope scope = (CoroutineScope)this.capturedA;
                CoroutineSupport.checkResult(result);
                CoroutineContext context = scope.getCoroutineContext();
                BlockingCall call = (BlockingCall)this.capturedB;
                try {
                    // Never taken; lets the InterruptedException handler below compile
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    InterruptState state = new InterruptState();
                    state.cancelHandle = CoroutineSupport.installCancelHandler(CoroutineSupport.jobOf(context), state);
                    AtomicIntegerFieldUpdater updater = InterruptState.STATE;
                    // Loops only to retry the compare-and-set. State 0 proceeds after a successful
                    // swap, states 2 and 3 proceed directly, and any other value goes to
                    // invalidState, which ends the call.
                    while (true) {
                        int current = updater.get(state);
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                InterruptState.invalidState(current);
                                throw null;
                            }
                        } else if (!updater.compareAndSet(state, current, 0)) {
                            continue;
                        }
                        try {
                            // yield leaves the loop with the work's result, and the finally block
                            // clears the interrupt state even when the work throws.
                            yield BlockingWork.run((BlockingWork) call.owner);
                        } finally {
                            state.clear();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt caused by parent cancellation is turned into a
                    // CancellationException that carries the InterruptedException as its cause.
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                            .initCause(e);
                }
            }

            case 2 -> {

                CoroutineSupport.checkResult(result);
                // Passes the captured ArrayList to the fragment's subscription view model, with
                // the remaining arguments fixed.
                ServerListViewModel.reloadConfigs$default(((ConfigsFragment)this.capturedA).getSubscriptionViewModel(), (ArrayList)this.capturedB, false, null, 24);
                yield EmptyResult.INSTANCE;
            }

            case 1 -> {

                CoroutineSupport.checkResult(result);
                // Only a false flag produces feedback; a true flag finishes silently.
                if(!((BooleanHolder)this.capturedA).value) {
                    Toasts.showError(((ConfigsFragment)this.capturedB).getHostContext(), dev.pribevia.v2box.R.string.toast_failure);
                }
            
                yield EmptyResult.INSTANCE;
            }

            case 0 -> {

                CoroutineSupport.checkResult(result);
                BackupActivity activity = (BackupActivity)this.capturedA;
                // Progress is hidden before any message, whatever the outcome.
                activity.hideProgress();
                Integer count = (Integer)this.capturedB;
                // A null count means the cleanup was skipped, and -1 marks failure. Any other
                // value, for example 5, fills toast_profile_storage_cleanup and is shown as a
                // SUCCESS status message.
                if(count == null) {
                    Toasts.showError(activity, dev.pribevia.v2box.R.string.toast_profile_storage_cleanup_skipped);
                } else if(count.intValue() == -1) {
                    Toasts.showError(activity, dev.pribevia.v2box.R.string.toast_failure);
                } else {
                    String msg = activity.getString(dev.pribevia.v2box.R.string.toast_profile_storage_cleanup, count);
                    msg.getClass();
                    StatusMessages.show(activity, msg, MessageType.SUCCESS, false);
                }

                yield EmptyResult.INSTANCE;
            }

            default -> {

                CoroutineSupport.checkResult(result);
                // Same builder steps as state 12, but this one puts the captured s4 entry into the
                // Y map under the key from its F().
                com.google.android.gms.internal.ads.i8 copy4 = (MapMessageBuilder)((com.google.android.gms.internal.ads.t4)this.capturedA).u();
                Collections.unmodifiableMap(((com.google.android.gms.internal.ads.t4)copy4.Y).D()).getClass();
                com.google.android.gms.internal.ads.s4 entry = (com.google.android.gms.internal.ads.s4)this.capturedB;
                String key = entry.F();
                // A null key throws before the builder is changed.
                key.getClass();
                copy4.c();
                ((com.google.android.gms.internal.ads.t4)copy4.Y).G().put(key, entry);
                yield (com.google.android.gms.internal.ads.t4)copy4.d();
            }


        };} catch ( Throwable error){
            // Rethrows the original throwable, so callers see its own type rather than a wrapper.
            throw sneakyThrow(error);
        }
    }

	/**
	 * One-value constructor for the states that capture a single value; capturedA stays null until
	 * create assigns the receiver.
	 */
	public CoroutineTask2( Object param1, Continuation cont,int resumeState) {
        super(2, cont);
        this.resumeState = resumeState;
		this.capturedB = param1;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
