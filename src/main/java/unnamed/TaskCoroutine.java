/*
 * Packs seventeen unrelated coroutine bodies into one suspend-lambda class, chosen by the label
 * field: UI follow-ups for config, logcat, purchase, routing, subscription and asset screens, a
 * subscription download and import, a geo-file copy from assets, an interstitial load, an
 * interruptible blocking call, a lifecycle registration, an item identity test and a map
 * insertion. create builds a fresh instance with the same label and the same captured p1/p2, and
 * for some labels stores the incoming receiver in p2. invoke always goes through create and then
 * runs invokeSuspend at once, so each run works on its own copy. Some bodies launch further work
 * on the main dispatcher, for example label 10 hands its download to a label 9 instance.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Parcelable;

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
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TaskCoroutine extends SuspendLambdaBase implements Function2 {
   // Selects which coroutine body this instance runs.
   public final int label;
   /**
    * First captured value; what it holds depends on label, for example the fragment for labels 0
    * and 1 or the activity for labels 9, 10, 12 and 14.
    */
   public final Object p1;
   /**
    * Second captured value, or for labels 2, 3, 10, 12, 13 and 16 the receiver passed to create,
    * such as the coroutine scope the body runs in.
    */
   public Object p2;

   /**
    * Used for label 1: p1 is the fragment and p2 the list of items to pass on to the view model.
    */
   public TaskCoroutine(ConfigsFragment fragment, ArrayList list, Continuation continuation) {
      super(2, continuation);
      this.label = 1;
      this.p1 = fragment;
      this.p2 = list;
   }

   /**
    * The argument order is crossed: o0 goes into p2 and o1 into p1, which matches how create and
    * case 10 pass their values.
    */
   public TaskCoroutine(Object o0, Object o1, Continuation continuation, int label) {
      super(2, continuation);
      this.label = label;
      this.p2 = o0;
      this.p1 = o1;
   }

   /**
    * Used by the labels whose p2 is filled later by create from the receiver value.
    */
   public TaskCoroutine(Object o0, Continuation continuation, int label) {
      super(2, continuation);
      this.label = label;
      this.p1 = o0;
   }

   /**
    * Every branch returns a new instance with the same label; for labels 2, 3, 10, 12, 13 and the
    * default, the value argument is also stored in p2 so invokeSuspend can reach the receiver.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Object captured = this.p1;
      switch (this.label) {
         case 0:
            return new TaskCoroutine((UpdateFlag)this.p2, (ConfigsFragment)captured, continuation, 0);
         case 1:
            return new TaskCoroutine((ConfigsFragment)captured, (ArrayList)this.p2, continuation);
         case 2: {
            TaskCoroutine coroutine = new TaskCoroutine((ComponentFactory2)captured, continuation, 2);
            coroutine.p2 = value;
            return coroutine;
         }
         case 3: {
            TaskCoroutine coroutine = new TaskCoroutine((CoroutineScope2)captured, continuation, 3);
            coroutine.p2 = value;
            return coroutine;
         }
         case 4:
            return new TaskCoroutine((LogcatActivity)this.p2, (ValuePair)captured, continuation, 4);
         case 5:
            return new TaskCoroutine((LogcatActivity)this.p2, (Exception)captured, continuation, 5);
         case 6:
            return new TaskCoroutine((SubscriptionCache)this.p2, (ArrayList)captured, continuation, 6);
         case 7:
            return new TaskCoroutine((AssetManager)this.p2, (String)captured, continuation, 7);
         case 8:
            return new TaskCoroutine((InterstitialHolder)this.p2, (BaseActivity)captured, continuation, 8);
         case 9:
            return new TaskCoroutine((DateHolder)this.p2, (PerAppProxyActivity)captured, continuation, 9);
         case 10: {
            TaskCoroutine coroutine = new TaskCoroutine((PerAppProxyActivity)captured, continuation, 10);
            coroutine.p2 = value;
            return coroutine;
         }
         case 11:
            return new TaskCoroutine((PurchaseActivity)this.p2, (String)captured, continuation, 11);
         case 12: {
            TaskCoroutine coroutine = new TaskCoroutine((RoutingEditActivity)captured, continuation, 12);
            coroutine.p2 = value;
            return coroutine;
         }
         case 13: {
            TaskCoroutine coroutine = new TaskCoroutine((ContentItem)captured, continuation, 13);
            coroutine.p2 = value;
            return coroutine;
         }
         case 14:
            return new TaskCoroutine((SubscriptionUpdateResult)this.p2, (SubSettingActivity)captured, continuation, 14);
         case 15:
            return new TaskCoroutine((GeoDownloadResult)this.p2, (UserAssetActivity)captured, continuation, 15);
         // Any label not listed above lands here, and the new instance is always given label 16.
         default: {
            TaskCoroutine coroutine = new TaskCoroutine((com.google.android.gms.internal.ads.f4)captured, continuation, 16);
            coroutine.p2 = value;
            return coroutine;
         }
      }
   }

   /**
    * Casts the first argument to the receiver type expected by the label, builds a fresh copy
    * through create and runs its body at once with the unit value as the resumed result.
    */
   @Override
   public final Object invoke(Object o0, Object o1) {
      Object unit = UnitValue.INSTANCE;
      switch (this.label) {
         // These labels hand back whatever the body produced: the blocking call's result, the unit
         // value, or the boolean from label 13.
         case 2:
         case 6:
            return ((TaskCoroutine)this.create((CoroutineScope)o0, (Continuation)o1)).invokeSuspend(unit);
         case 13:
            return ((TaskCoroutine)this.create((ContentItem)o0, (Continuation)o1)).invokeSuspend(unit);
         // For these labels the body's return value is dropped and the unit value is always
         // returned.
         case 0:
         case 1:
         case 3:
         case 4:
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 14:
         case 15:
            ((TaskCoroutine)this.create((CoroutineScope)o0, (Continuation)o1)).invokeSuspend(unit);
            return unit;
         default:
            return ((TaskCoroutine)this.create((com.google.android.gms.internal.ads.g4)o0, (Continuation)o1)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.label) {
         // Label 0 shows a failure toast on the fragment's context only when the update flag's
         // success field is false.
         case 0:
            CommonUtils.throwOnFailure(result);
            if (!((UpdateFlag)this.p2).success) {
               CommonUtils.toastError(((ConfigsFragment)this.p1).requireContext(), dev.pribevia.v2box.R.string.toast_failure);
            }
            return UnitValue.INSTANCE;
         case 1:
            CommonUtils.throwOnFailure(result);
            ConfigsHelper.handleConfigs(((ConfigsFragment)this.p1).getViewModel(), (ArrayList)this.p2, false, null, 24);
            return UnitValue.INSTANCE;
         // Label 2 runs the factory's blocking task on the current thread while tying thread
         // interruption to the job found in the scope's context.
         case 2: {
            CoroutineScope scope = (CoroutineScope)this.p2;
            CommonUtils.throwOnFailure(result);
            CoroutineContext context = scope.getCoroutineContext();
            ComponentFactory2 factory = (ComponentFactory2)this.p1;
            try {
               InterruptibleState state = new InterruptibleState();
               // Registers the state object on the job so a completing job can reach it; the
               // returned handle is kept in the state.
               state.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.getJob(context), true, state);
               AtomicIntegerFieldUpdater updater = InterruptibleState.STATE;
               // Runs the blocking call only from a valid state; any other state is rejected.
               while (true) {
                  // A state of 0 is claimed with compare-and-set and retried if the set fails,
                  // states 2 and 3 fall through to the run, and any other state goes to
                  // invalidState.
                  int current = updater.get(state);
                  if (current != 0) {
                     if (current != 2 && current != 3) {
                        InterruptibleState.invalidState(current);
                        throw null;
                     }
                  } else if (!updater.compareAndSet(state, current, 0)) {
                     continue;
                  }
                  try {
                     return BlockingTask.run((BlockingTask)factory.task);
                  } finally {
                     // Runs whether the task returns or throws, so the interrupt hookup never
                     // outlives the blocking call.
                     state.clearInterrupt();
                  }
               }
            } catch (Throwable e) {
               // An interrupt caused through the job is turned into a CancellationException with
               // the interrupt as its cause; every other error is rethrown as is.
               if (e instanceof InterruptedException) {
                  throw (CancellationException)new CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e);
               }
               throw e;
            }
         }
         // Label 3 attaches the lifecycle scope as an observer once the lifecycle has reached
         // INITIALIZED or a later state, and otherwise cancels the surrounding job.
         case 3: {
            CommonUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.p2;
            CoroutineScope2 lifecycleScope = (CoroutineScope2)this.p1;
            LifecycleHolder lifecycle = lifecycleScope.lifecycle;
            if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
               lifecycle.addObserver(lifecycleScope);
            } else {
               // The job may be absent from the context, so the cancel is skipped in that case.
               Job job = (Job)scope.getCoroutineContext().get(JobKey.INSTANCE);
               if (job != null) {
                  job.cancel((CancellationException)null);
               }
            }
            return UnitValue.INSTANCE;
         }
         // Label 4 shares a log file: p1 pairs the content URI with a title string, and p2 is the
         // activity that starts the chooser.
         case 4: {
            CommonUtils.throwOnFailure(result);
            Intent intent = new Intent("android.intent.action.SEND");
            ValuePair shared = (ValuePair)this.p1;
            Context context = (LogcatActivity)this.p2;
            intent.setType("text/plain");
            Object uri = shared.first;
            intent.putExtra("android.intent.extra.STREAM", (Parcelable)uri);
            Object title = shared.second;
            String subject = (String)title;
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TITLE", subject);
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app
            // read the streamed URI.
            intent.addFlags(1);
            // The URI is also placed in the clip data so the read grant covers it when the intent
            // goes through the chooser.
            intent.setClipData(ClipData.newUri(context.getContentResolver(), (CharSequence)title, (Uri)uri));
            context.startActivity(Intent.createChooser(intent,
                  context.getString(dev.pribevia.v2box.R.string.logcat_share)));
            return UnitValue.INSTANCE;
         }
         case 5: {
            CommonUtils.throwOnFailure(result);
            LogcatActivity activity = (LogcatActivity)this.p2;
            Throwable error = (Exception)this.p1;
            String localizedMessage = error.getLocalizedMessage();
            // Falls back to the exception's toString when it has no localized message, so the
            // toast always gets some text.
            CommonUtils.toast(activity, localizedMessage == null ? error.toString() : localizedMessage);
            return UnitValue.INSTANCE;
         }
         // Label 6 refreshes one cached subscription and, when the import yields any configs,
         // records its guid in the list held in p1.
         case 6: {
            CommonUtils.throwOnFailure(result);
            SubscriptionCache cache = (SubscriptionCache)this.p2;
            String url = HttpUtils.normalizeUrl(cache.getSubscription().getUrl());
            // An invalid URL returns before the loading flag is set, so nothing is saved in that
            // case.
            if (!UrlUtils.isValidUrl(url)) {
               return UnitValue.INSTANCE;
            }
            // The loading flag is saved before the network calls and saved again as false on each
            // later exit path.
            cache.getSubscription().setLoading(true);
            StorageManager.saveSubscription(cache.getGuid(), cache.getSubscription());
            int port = SettingsManager.INSTANCE.getHttpPort();
            String username = SettingsManager.getProxyUsername();
            String password = SettingsManager.getProxyPassword();
            UrlContent content;
            try {
               // The first attempt goes through the local HTTP proxy port with the stored proxy
               // credentials and the app's user agent.
               content = HttpUtils.fetchContent(new UrlContentRequest(url, 15000, port, username, password, UrlUtils.getUserAgent()));
            } catch (Exception e) {
               // A failed proxied fetch is replaced by a new empty result so the length check
               // below decides whether to retry.
               content = new UrlContent();
            }
            // Falls back to a direct request when the proxied one returned nothing
            if (content.content.length() == 0) {
               try {
                  String userAgent = UrlUtils.getUserAgent();
                  // The direct retry passes port 0 and no credentials; if it also throws, loading
                  // is cleared, the subscription saved, and the import skipped.
                  content = HttpUtils.fetchContent(new UrlContentRequest(url, 15000, 0, null, null, userAgent));
               } catch (Exception e) {
                  cache.getSubscription().setLoading(false);
                  StorageManager.saveSubscription(cache.getGuid(), cache.getSubscription());
                  return UnitValue.INSTANCE;
               }
            }
            String text = content.content;
            // Subscription info is updated from the fetched result before the config text is
            // imported.
            ConfigImporter.updateSubscriptionInfo(ConfigImporter.INSTANCE, cache.getSubscription(), content);
            cache.getSubscription().setLoading(false);
            StorageManager.saveSubscription(cache.getGuid(), cache.getSubscription());
            // Only the first element of the import result is tested; a non-empty collection means
            // the guid is added to the shared list.
            if (!((Collection)ConfigImporter.importBatchConfig(text, cache.getGuid(), false).first).isEmpty()) {
               ArrayList list = (ArrayList)this.p1;
               // Appends lock on the list itself, so other code that also locks this list adds
               // entries one at a time.
               synchronized (list) {
                  list.add(cache.getGuid());
               }
            }
            return UnitValue.INSTANCE;
         }
         // Label 7 copies bundled geo data files from the APK assets into the directory in p1, one
         // file at a time.
         case 7: {
            String directory = (String)this.p1;
            AssetManager manager = (AssetManager)this.p2;
            CommonUtils.throwOnFailure(result);
            // Copies bundled geo files that are missing from the target directory; failures are ignored
            try {
               String[] geoFiles = {"geosite.dat", "geoip.dat", "geoip-only-cn-private.dat"};
               // Only the asset root is listed, and a null listing skips all copying.
               String[] assetNames = manager.list("");
               if (assetNames != null) {
                  ArrayList<String> bundled = new ArrayList<>();
                  for (String name : assetNames) {
                     if (ArrayUtils.contains(geoFiles, name)) {
                        bundled.add(name);
                     }
                  }
                  ArrayList<String> missing = new ArrayList<>();
                  for (String name : bundled) {
                     // Files already present in the target directory are left alone and never
                     // overwritten.
                     if (!new File(directory, name).exists()) {
                        missing.add(name);
                     }
                  }
                  for (String name : missing) {
                     File file = new File(directory, name);
                     InputStream input = manager.open(name);
                     try {
                        // If the copy throws, the output stream is closed with that error attached
                        // and the error moves on to the handler below.
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                           StreamUtils.copy(input, output);
                        } catch (Throwable e) {
                           CloseUtils.closeFinally(output, e);
                           throw e;
                        }
                        output.close();
                     } catch (Throwable e) {
                        // On any failure the input is closed and the partly written file deleted;
                        // the error then reaches the outer catch, which ends the loop, so later
                        // files in the list are not copied.
                        CloseUtils.closeFinally(input, e);
                        file.delete();
                        throw e;
                     }
                     input.close();
                     // The path result is not used.
                     file.getAbsolutePath();
                  }
               }
            } catch (Exception e) {
            }
            return UnitValue.INSTANCE;
         }
         // Label 8 starts an interstitial ad load for the activity in p1 only when the holder in
         // p2 has none yet; errors during the request are ignored.
         case 8: {
            Object unit = UnitValue.INSTANCE;
            InterstitialHolder holder = (InterstitialHolder)this.p2;
            CommonUtils.throwOnFailure(result);
            try {
               if (holder.interstitialAd == null) {
                  AdRequestParamsBuilder builder = new AdRequestParamsBuilder(0);
                  AdRequestParams request = new AdRequestParams(builder);
                  BaseActivity activity = (BaseActivity)this.p1;
                  // The callback receives both the holder and the activity, so the load result can
                  // be handled with both.
                  InterstitialLoader.load(activity, "ca-app-pub-0000000000000000/0000000000", request, new InterstitialLoadCallback(holder, activity));
               }
            } catch (Exception e) {
            }
            return unit;
         }
         // Label 9 runs on the main dispatcher after label 10 and imports the downloaded package
         // list into the activity before a success toast and hiding progress.
         case 9: {
            CommonUtils.throwOnFailure(result);
            DateHolder holder = (DateHolder)this.p2;
            PerAppProxyActivity activity = (PerAppProxyActivity)this.p1;
            // Label 10 always leaves a value in the holder, at worst the empty string, though it
            // may be any CharSequence rather than a String.
            String content = (String)holder.value;
            activity.importProxyList(content, true);
            CommonUtils.toastSuccess(activity, dev.pribevia.v2box.R.string.toast_success);
            activity.hideProgress();
            return UnitValue.INSTANCE;
         }
         // Label 10 downloads the package list for per-app proxy, first directly and then through
         // the local proxy if that returned nothing.
         case 10: {
            CoroutineScope scope = (CoroutineScope)this.p2;
            CommonUtils.throwOnFailure(result);
            DateHolder holder = new DateHolder();
            CharSequence content = HttpUtils.getContent(new UrlContentRequest("https://lists.example/packagelist/proxy.txt",
                  5000, 0, null, null, null, 60, null));
            holder.value = content;
            // Retries through the local proxy when the direct download returned nothing
            if (content == null || content.length() == 0) {
               SettingsManager settings = SettingsManager.INSTANCE;
               String username = SettingsManager.getProxyUsername();
               String password = SettingsManager.getProxyPassword();
               int port = settings.getHttpPort();
               String proxied = HttpUtils.getContent(new UrlContentRequest("https://lists.example/packagelist/proxy.txt",
                     5000, port, username, password, null, 32, null));
               // A null result from the proxied attempt becomes the empty string so label 9 gets a
               // value.
               holder.value = proxied == null ? "" : proxied;
            }
            // Hands the holder and activity to a label 9 instance on the main dispatcher; via the
            // crossed constructor the holder ends up in p2 and the activity in p1.
            CommonUtils.launch(scope, MainDispatcherHolder.dispatcher, null, new TaskCoroutine(holder, (PerAppProxyActivity)this.p1, null, 9), 2);
            return UnitValue.INSTANCE;
         }
         // Label 11 closes the purchase activity's loading state and shows the message in p1.
         case 11: {
            CommonUtils.throwOnFailure(result);
            PurchaseActivity activity = (PurchaseActivity)this.p2;
            activity.dismissLoading();
            CommonUtils.toastText(activity, (String)this.p1);
            return UnitValue.INSTANCE;
         }
         // Label 12 deletes the routing rule at the activity's current position from storage, then
         // continues on the main dispatcher with a UiTask for the activity.
         case 12: {
            CoroutineScope scope = (CoroutineScope)this.p2;
            CommonUtils.throwOnFailure(result);
            RoutingEditActivity activity = (RoutingEditActivity)this.p1;
            int position = activity.getPosition();
            // A negative position skips the deletion, and so does a null or empty stored list; the
            // UI task is launched in every case.
            if (position >= 0) {
               ArrayList list = StorageManager.loadRoutingRules();
               if (list != null && !list.isEmpty()) {
                  list.remove(position);
                  StorageManager.saveRoutingRules(list);
               }
            }
            CommonUtils.launch(scope, MainDispatcherHolder.dispatcher, null, new UiTask(activity, null, 7), 2);
            return UnitValue.INSTANCE;
         }
         // Label 13 tests whether the item in p2 is exactly the item captured in p1.
         case 13: {
            CommonUtils.throwOnFailure(result);
            ContentItem item = (ContentItem)this.p2;
            ContentItem target = (ContentItem)this.p1;
            // True only when the target is neither a SentinelItem nor a ClosedItem and both
            // references are the same object; an equal but different object gives false.
            return !(target instanceof SentinelItem || target instanceof ClosedItem || item != target);
         }
         // Label 14 reports a subscription update from the success, failure and skip counts and
         // then refreshes the screen.
         case 14: {
            SubSettingActivity activity = (SubSettingActivity)this.p1;
            CommonUtils.throwOnFailure(result);
            SubscriptionUpdateResult updateResult = (SubscriptionUpdateResult)this.p2;
            int successCount = updateResult.getSuccessCount();
            int processed = updateResult.getFailureCount() + successCount;
            // All three counts zero means there was nothing to update, for example success 0,
            // failure 0 and skip 0.
            if (updateResult.getSkipCount() + processed == 0) {
               CommonUtils.toastInfo(activity, dev.pribevia.v2box.R.string.title_update_subscription_no_subscription);
            } else {
               // A clean run, such as success 3, failure 0 and skip 0, shows only the config count
               // and returns early after the same hide and refresh.
               if (updateResult.getSuccessCount() > 0) {
                  int failureCount = updateResult.getFailureCount();
                  if (updateResult.getSkipCount() + failureCount == 0) {
                     String string = activity.getString(dev.pribevia.v2box.R.string.title_update_config_count,
                           updateResult.getConfigCount());
                     CommonUtils.toast(activity, string);
                     activity.hideProgress();
                     activity.refreshData();
                     return UnitValue.INSTANCE;
                  }
               }
               // Any mixed result, such as success 2 and failure 1, shows the full summary with
               // the config count and all three counts.
               String string = activity.getString(dev.pribevia.v2box.R.string.title_update_subscription_result,
                     updateResult.getConfigCount(), updateResult.getSuccessCount(),
                     updateResult.getFailureCount(), updateResult.getSkipCount());
               CommonUtils.toast(activity, string);
            }
            activity.hideProgress();
            activity.refreshData();
            return UnitValue.INSTANCE;
         }
         // Label 15 reports a geo asset download: a positive count shows the count message, zero
         // or less shows the failure text, and both paths refresh the asset list and hide
         // progress.
         case 15: {
            CommonUtils.throwOnFailure(result);
            int count = ((GeoDownloadResult)this.p2).count;
            UserAssetActivity activity = (UserAssetActivity)this.p1;
            if (count > 0) {
               String string = activity.getString(dev.pribevia.v2box.R.string.title_update_config_count, count);
               CommonUtils.toast(activity, string);
            } else {
               String string = activity.getString(dev.pribevia.v2box.R.string.toast_failure);
               CommonUtils.toast(activity, string);
            }
            activity.refreshAssets();
            activity.hideProgress();
            return UnitValue.INSTANCE;
         }
         // Label 16 takes the value returned by p() on the receiver in p2, calls c() on it, puts
         // the entry from p1 into the map from F() of its Y under the key from E(), and returns
         // the result of d().
         default: {
            CommonUtils.throwOnFailure(result);
            com.google.android.gms.internal.ads.s7 builder = (AdsMessageBuilder)((com.google.android.gms.internal.ads.g4)this.p2)
                  .p();
            // The wrapped map is created and not kept.
            Collections.unmodifiableMap(((com.google.android.gms.internal.ads.g4)builder.Y).C());
            com.google.android.gms.internal.ads.f4 entry = (com.google.android.gms.internal.ads.f4)this.p1;
            String key = entry.E();
            builder.c();
            ((com.google.android.gms.internal.ads.g4)builder.Y).F().put(key, entry);
            return (com.google.android.gms.internal.ads.g4)builder.d();
         }
      }
   }
}
