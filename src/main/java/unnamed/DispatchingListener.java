/*
 * One listener class implements many callback interfaces, and each instance stores a kind code and
 * a target object chosen by its constructor. Most callbacks cast the target to the type they need
 * and act on it; methods shared by several behaviours switch on kind. A target of the wrong type
 * for the callback invoked fails with ClassCastException, so callers must pair kind and target
 * with the callback they register. The class also holds a Reed-Solomon error corrector over the
 * field in target, and signal queries that wait on a readiness future with timeouts and fallback
 * strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzblm;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzgcl;
import com.google.android.gms.internal.ads.zzgdv;
import com.google.android.gms.internal.ads.zzgyv;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.ListenableFuture;
import com.journeyapps.barcodescanner.RotationCallback;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.BaseAdapterListener;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingListener
    implements ListUpdateCallback, OnApplyWindowInsetsListener, RotationCallback,
        MenuBuilder.Callback, FutureCallback, ProfileInstaller.DiagnosticsCallback,
        OnCompleteListener, BaseAdapterListener, ViewPropertyAnimatorUpdateListener, zzbkg,
        zzaed, zzgyv, UserMessagingPlatform.OnConsentFormLoadSuccessListener, zzcer,
        InitializationCompleteCallback, zzgzl, zzdhc {
  public static DispatchingListener fallbackInstance;
  /**
   * Volatile, so a write made on one thread is seen by reads on other threads without further
   * locking.
   */
  public static volatile DispatchingListener instance;
  public static final Object lock;
  /** Selects which of the callback behaviours this instance carries out. */
  public final int kind;
  /**
   * Set by the constructors; which type it must hold depends on the callback the instance is
   * registered for.
   */
  public Object target;

  static {
    lock = new Object();
  }

  /**
   * Rebinds the sheet's insets callback to the newest insets and returns the insets unchanged, so
   * the view's normal inset handling still runs.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
    SheetDialog dialog = (SheetDialog) target;
    SheetInsetsCallback callback = dialog.insetsCallback;

    // Removes the previous callback first so stale callbacks bound to old insets do not pile up in
    // the behaviour's list.
    if (callback != null) dialog.behavior.a0.remove(callback);
    callback = new SheetInsetsCallback(dialog.sheetContainer, windowInsets);
    dialog.insetsCallback = callback;
    callback.setWindow(dialog.getWindow());
    BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
    SheetInsetsCallback currentCallback = dialog.insetsCallback;
    ArrayList arrayList = bottomSheetBehavior.a0;
    // The contains check keeps the callback from being added twice when insets are applied
    // repeatedly.
    if (!arrayList.contains(currentCallback)) arrayList.add(currentCallback);
    return windowInsets;
  }

  /**
   * Requests a banner-format query with an empty extras bundle from the factory's context and
   * returns the pending future held by the result.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public ListenableFuture a() {
    AdQueryFactory factory = (AdQueryFactory) target;
    Bundle bundle1 = new Bundle();
    return (ListenableFuture)
        factory
            .createQuery(
                factory.queryContext,
                null,
                "BANNER",
                null,
                null,
                0,
                null,
                bundle1,
                null)
            .pending
            .get();
  }

  /**
   * Only checks that the menu is non-null; getClass throws a NullPointerException on null.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void a0(MenuModel m) {
    m.getClass();
  }

  /**
   * Invalidates the parent of the holder's view so the parent redraws after an animation update.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void b() {
    AnimatedViewHolder holder = (AnimatedViewHolder) target;

    View parent = (View) holder.view.getParent();
    parent.invalidate();
  }

  /**
   * Kind 25 records a status; kind 28 and every other kind hand the target to the delivered value.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void c(Object value) {
    switch (kind) {
      case 25:
        {
          AdLoadState loadState = (AdLoadState) target;
          zzbrg response = (zzbrg) value;
          loadState.getClass();
          // Status becomes 1 only when the response reports k() as true; otherwise the state is
          // left as it was.
          if (response.k()) loadState.status = 1;
          return;
        }
      case 28:
        ((zzdbj) value).X((AdEventSink) target);
        return;
      default:
        ((zzdel) value).J1((AdLoadListener) target);
        return;
    }
  }

  /**
   * Only kind 6 reacts; other kinds drop the result.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void d(Object result) {
    switch (kind) {
      case 6:
        List<Object> list = (List<Object>) result;
        list.getClass();
        // Copies into a new ArrayList so the callback gets its own mutable list rather than the
        // caller's.
        ArrayList<Object> arrayList = new ArrayList<Object>(list);
        ListResultCallback callback = (ListResultCallback) target;
        callback.onResult(arrayList);
        return;
      default:
        return;
    }
  }

  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void e() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  /**
   * Logs the profile installer result code by name, then stores it on the receiver. For example, i
   * = 7 maps to RESULT_IO_EXCEPTION and is logged as an error with the exception; code 9 or any
   * unknown code logs an empty message.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void f(int i, Object exception) {
    String result =
        switch (i) {
          case 1 -> "RESULT_INSTALL_SUCCESS";
          case 2 -> "RESULT_ALREADY_INSTALLED";
          case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
          case 4 -> "RESULT_NOT_WRITABLE";
          case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
          case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
          case 7 -> "RESULT_IO_EXCEPTION";
          case 8 -> "RESULT_PARSE_EXCEPTION";
          case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
          case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
          default -> "";
        };
    // Codes 6 to 8 are the failure results that carry an exception, so only they are logged at
    // error level.
    if (i == 6 || i == 7 || i == 8) {
      Log.e("ProfileInstaller", result, (Throwable) exception);
    } else {
      Log.d("ProfileInstaller", result);
    }
    ((ProfileInstallReceiver) target).setResultCode(i);
  }

  /**
   * Ignores the value and only refreshes the holder's controller.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void g(Object value) {
    ((ToggleHolder) target).controller.refresh();
  }

  /**
   * Kind 5 handles the sort menu of the configs fragment; all other kinds handle the user agent
   * menu of the subscription settings screen. Returns false for unknown items so other handlers
   * can process them.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public boolean m(MenuModel item, MenuItem menuItem) {
    boolean z = true;
    Object obj = target;
    switch (kind) {
      case 5:
        {
          menuItem.getClass();
          ConfigsFragment configsFrag = (ConfigsFragment) obj;
          int itemId = menuItem.getItemId();
          if (itemId == R.id.sortByCreatedAtMenuItem) {
            configsFrag
                .getBinding()
                .sortLabel
                .setText(configsFrag.n(R.string.txt_configFragment_createdAt));
            // Mode 0 is MODE_PRIVATE, so only this app reads the CONFIGS_SETTINGS file.
            SharedPreferences sharedPreferences =
                configsFrag.M().getSharedPreferences("CONFIGS_SETTINGS", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("SORT_BY_PING", false);
            edit.apply();
            // Reloads after the preference is applied so the list is rebuilt with the new sort
            // order.
            ServerListViewModel.reloadConfigs(
                configsFrag.getSubscriptionViewModel(), null, false, null, 31);
          } else if (itemId == R.id.sortByPingMenuItem) {
            configsFrag
                .getBinding()
                .sortLabel
                .setText(configsFrag.n(R.string.txt_configFragment_ping));
            SharedPreferences sharedPreferences =
                configsFrag.M().getSharedPreferences("CONFIGS_SETTINGS", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("SORT_BY_PING", true);
            edit.apply();
            ServerListViewModel.reloadConfigs(
                configsFrag.getSubscriptionViewModel(), null, false, null, 31);
          } else {
            z = false;
          }
          return z;
        }
      default:
        {
          SubscriptionSettingsActivity subscriptionSettingsActivity =
              (SubscriptionSettingsActivity) obj;
          menuItem.getClass();
          int itemId = menuItem.getItemId();
          if (itemId == R.id.user_agent_menu_default) {
            SubscriptionSettingsBinding subscriptionSettingsBinding2 =
                subscriptionSettingsActivity.binding;
            if (subscriptionSettingsBinding2 == null) {
              EqualityUtils.throwUninitializedProperty("binding");
              throw null;
            }
            subscriptionSettingsBinding2.userAgentMode.setText("default");
            SubscriptionSettingsBinding subscriptionSettingsBinding3 =
                subscriptionSettingsActivity.binding;
            if (subscriptionSettingsBinding3 == null) {
              EqualityUtils.throwUninitializedProperty("binding");
              throw null;
            }
            // 8 is View.GONE: the custom user agent input is hidden in default mode and shown
            // again, with 0 as View.VISIBLE, in custom mode.
            subscriptionSettingsBinding3.userAgentInput.setVisibility(8);
            ServerStorage.getRoutingPrefsKv().putString("user_agent_state", "default");
          } else if (itemId == R.id.user_agent_menu_custom) {
            SubscriptionSettingsBinding subscriptionSettingsBinding2 =
                subscriptionSettingsActivity.binding;
            if (subscriptionSettingsBinding2 == null) {
              EqualityUtils.throwUninitializedProperty("binding");
              throw null;
            }
            subscriptionSettingsBinding2.userAgentMode.setText("custom");
            SubscriptionSettingsBinding subscriptionSettingsBinding3 =
                subscriptionSettingsActivity.binding;
            if (subscriptionSettingsBinding3 == null) {
              EqualityUtils.throwUninitializedProperty("binding");
              throw null;
            }
            subscriptionSettingsBinding3.userAgentInput.setVisibility(0);
            ServerStorage.getRoutingPrefsKv().putString("user_agent_state", "custom");
          } else {
            z = false;
          }
          return z;
        }
    }
  }

  /**
   * Reed-Solomon decoding: computes the syndromes, runs the Euclidean algorithm and corrects
   * {@code received} in place.
   *
   * @return the number of corrected errors
   */
  @SuppressWarnings("AddJavadocToOverride")
  public int correctErrors(int[] received, int twoS) throws DecodingException {
    GaloisField field = (GaloisField) target;

    if (received.length == 0) {
      ViewCallbacks.throwIllegalArgument();
      return 0;
    }
    int[] unsigned = received;
    int receivedLength = received.length;
    // A received word of [0,0,5,3] gives k = 2 and is evaluated as [5,3]; an all-zero word becomes
    // [0]. The original array is kept for the final correction.
    if (receivedLength > 1 && received[0] == 0) {
      // strip leading zero coefficients
      int k;
      for (k = 1; k < receivedLength && received[k] == 0; k++) {}
      int[] stripped;
      if (k == receivedLength) {
        stripped = new int[] {0};
      } else {
        stripped = new int[receivedLength - k];
        System.arraycopy(received, k, stripped, 0, stripped.length);
      }
      unsigned = stripped;
    }
    int[] array = new int[twoS];
    boolean noError = true;
    // Computes each syndrome by evaluating the received polynomial at the field's exp-table
    // element at index i + generatorBase.
    for (int i = 0; i < twoS; ++i) {
      int evaluation = 0;

      int functionID = field.expTable[i + field.generatorBase];

      // At zero only the constant term, the last coefficient, survives; at one every term equals
      // its coefficient, so the sum is the XOR of all coefficients.
      if (functionID == 0) {
        evaluation = unsigned[unsigned.length - 1];
      } else {
        if (functionID == 1) {
          for (int coefficient : unsigned) {
            evaluation ^= coefficient;
          }
        } else {
          // Horner's rule: multiply the running value by the point and add, which is XOR, the next
          // coefficient.
          evaluation = unsigned[0];
          for (int k = 1; k < unsigned.length; k++) {
            evaluation = field.multiply(functionID, evaluation) ^ unsigned[k];
          }
        }
      }

      // Stored in reverse, so syndrome i sits at array index twoS - 1 - i.
      array[twoS - 1 - i] = evaluation;
      if (evaluation != 0) {
        noError = false;
      }
    }
    // All syndromes zero means the word is already a codeword and nothing is changed.
    if (noError) {
      return 0;
    }
    GaloisPolynomial rLast = new GaloisPolynomial(field, array);
    GaloisPolynomial r = field.buildMonomial(twoS, 1);
    GaloisPolynomial zero = field.zero;
    // rLast must hold the polynomial of higher degree
    if (r.getDegree() >= rLast.getDegree()) {
      GaloisPolynomial temp = r;
      r = rLast;
      rLast = temp;
    }
    // t tracks the Bezout coefficient that becomes the error locator; tLast starts at zero.
    GaloisPolynomial t = field.one;
    GaloisPolynomial tLast = zero;
    // Runs until the remainder's degree is below twoS / 2; with twoS = 4 it stops once r has
    // degree 1 or less.
    while (r.getDegree() * 2 >= twoS) {
      if (r.isZero()) {
        throw new DecodingException("r_{i-1} was zero");
      }
      int denominatorLeadingTerm = field.inverse(r.getCoefficient(r.getDegree()));
      GaloisPolynomial q = zero;
      // Long division of rLast by r: each pass cancels rLast's leading term and adds that monomial
      // to the quotient q.
      while ((rLast.getDegree() >= r.getDegree()) && (!rLast.isZero())) {
        int degreeDiff = rLast.getDegree() - r.getDegree();
        int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), denominatorLeadingTerm);

        q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
        rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
      }

      // In characteristic 2 subtraction is XOR, so addOrSubtract serves for both t_new = t_last -
      // q * t.
      GaloisPolynomial newT = q.multiply(t).addOrSubtract(tLast);
      // After division the remainder must have lower degree than the divisor; otherwise decoding
      // stops here.
      if (rLast.getDegree() >= r.getDegree()) {
        Checks.fail("Division algorithm failed to reduce polynomial? r: ", rLast, ", rLast: ", r);
        return 0;
      }
      GaloisPolynomial remainder = rLast;
      rLast = r;
      r = remainder;
      tLast = t;
      t = newT;
    }
    // Scaling both polynomials by the inverse of sigmaTilde(0) makes the error locator's constant
    // term 1, which needs that term to be nonzero.
    int sigmaTildeAtZero = t.getCoefficient(0);
    if (sigmaTildeAtZero == 0) {
      throw new DecodingException("sigmaTilde(0) was zero");
    }
    GaloisPolynomial[] scaler = new GaloisPolynomial[2];
    int coefficient = field.inverse(sigmaTildeAtZero);
    scaler[0] = t.multiplyScalar(coefficient);
    scaler[1] = r.multiplyScalar(coefficient);
    GaloisPolynomial sigma = scaler[0];
    GaloisPolynomial omega = scaler[1];
    int errorLocatorDegree = sigma.getDegree();
    int[] errorLocations;

    // With one error, sigma is 1 + X*x, so the error location X is read directly from the x
    // coefficient.
    if (errorLocatorDegree == 1) {
      errorLocations = new int[] {sigma.getCoefficient(1)};
    } else {
      errorLocations = new int[errorLocatorDegree];
      int indexToPopulate = 0;

      // Tries every nonzero field element; each root of sigma is the inverse of an error location.
      // The search stops early once degree-many roots are found.
      for (int i = 1; i < field.size && indexToPopulate < errorLocatorDegree; ++i) {

        if (sigma.evaluateAt(i) == 0) {
          errorLocations[indexToPopulate] = field.inverse(i);
          ++indexToPopulate;
        }
      }

      // Fewer roots than the locator's degree means more errors than the code can correct.
      if (indexToPopulate != errorLocatorDegree) {
        throw new DecodingException("Error locator degree does not match number of roots");
      }
    }

    int errorLocationsCount = errorLocations.length;
    int[] valuesOfOmegaAtErrorLocs = new int[errorLocationsCount];
    for (int i = 0; i < errorLocationsCount; ++i) {
      int xiInverse = field.inverse(errorLocations[i]);

      // Forney's denominator: the product of (1 + X_k / X_i) over all other locations k.
      int denominator = 1;

      for (int k = 0; k < errorLocationsCount; ++k) {
        if (i != k) {
          int term = field.multiply(errorLocations[k], xiInverse);
          // Toggling the low bit equals XOR with 1, which is adding 1 in the field: term 6 gives 7
          // and term 7 gives 6.
          int termPlus1 = (term & 0x1) == 0 ? (term | 1) : (term & ~1);
          denominator = field.multiply(denominator, termPlus1);
        }
      }
      valuesOfOmegaAtErrorLocs[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
      // A nonzero generator base needs one extra factor of X_i inverse in the error magnitude.
      if (field.generatorBase != 0) {
        valuesOfOmegaAtErrorLocs[i] = field.multiply(valuesOfOmegaAtErrorLocs[i], xiInverse);
      }
    }
    for (int i = 0; i < errorLocations.length; i++) {
      int location = errorLocations[i];
      if (location == 0) {
        ViewCallbacks.throwIllegalArgument();
        return 0;
      }
      // The log of the location gives the power of the error term, counted from the last
      // coefficient. With a length of 10 and a location whose log is 3, the position is 6.
      int position = received.length - 1 - field.logTable[location];
      if (position >= 0) {
        received[position] ^= valuesOfOmegaAtErrorLocs[i];
        continue;
      }
      throw new DecodingException("Bad error location");
    }
    return errorLocations.length;
  }

  /**
   * Stores the loaded form so code holding the same reference can pick it up once loading
   * succeeds.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void i(ConsentForm loadedConsentForm) {
    AtomicReference atomicReference = (AtomicReference) target;
    atomicReference.set(loadedConsentForm);
  }

  /**
   * Scales the timestamp by sampleRate / 1,000,000 and clamps it to a valid sample index. For
   * example, 500000 at rate 44100 gives 22050, which becomes 999 when sampleCount is 1000; with
   * zero samples the upper bound is -1 and max lifts the result to 0.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public long j(long timestamp) {
    SampleSeekMap seekMap = (SampleSeekMap) target;
    String description = PlatformInfo.description;
    return Math.max(
        0,
        Math.min((timestamp * seekMap.sampleRate) / 1000000L, seekMap.sampleCount - 1));
  }

  /**
   * Resumes the suspended call from the finished task. A failure is checked first and resumes with
   * a FailureResult, a cancellation without an exception cancels the call, and otherwise the
   * task's result is passed on.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void k(PendingTask task) {
    Exception exception = task.getException();
    if (exception == null) {
      if (task.canceled) {
        SuspendedCall call = (SuspendedCall) target;
        call.cancel(null);
      } else {
        SuspendedCall call = (SuspendedCall) target;
        Object result = task.getResult();
        call.resumeWith(result);
      }
    } else {
      SuspendedCall call = (SuspendedCall) target;
      call.resumeWith(new FailureResult(exception));
    }
  }

  /**
   * Does nothing without a delegate or scale type; a remote failure is logged and not rethrown.
   */
  @SuppressWarnings("AddJavadocToOverride")
  public void setImageScaleType(ImageView.ScaleType scaleType) {
    AdMediaView mediaView = (AdMediaView) target;
    zzbkw delegate = mediaView.delegate;
    if (delegate == null || scaleType == null) {
      return;
    }
    try {
      delegate.p3(new WrappedObject(scaleType));
    } catch (RemoteException e) {
      AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
    }
  }

  /**
   * For kind 6, a timeout is reported as an error, while any other failure yields an empty list as
   * a normal result. Other kinds close the target handle.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void p(Throwable t) {
    switch (kind) {
      case 6:
        if (!(t instanceof TimeoutException)) {
          ListResultCallback callback = (ListResultCallback) target;
          callback.onResult(Collections.emptyList());
        } else {
          ListResultCallback callback = (ListResultCallback) target;
          callback.onError(t);
        }
        return;
      default:
        ResourceHandle handle = (ResourceHandle) this.target;
        handle.close();
        return;
    }
  }

  /** Forwards a touch event to the attached view; logs an event when none is attached. */
  @SuppressWarnings("AddJavadocToOverride")
  public void forwardTouchEvent(MotionEvent motionEvent) {
    SignalCollector collector = (SignalCollector) target;
    TouchForwarder forwarder = collector.touchForwarder;
    zzgdv attachedView = (zzgdv) forwarder.viewRef.get();
    // With no attached view the event is dropped and only logged under code 54.
    if (attachedView == null) {
      forwarder.eventLogger.logEvent(54);
      return;
    }
    attachedView.e(motionEvent);
  }

  /**
   * Waits for the collector to be ready and returns its signals; within the cache window a
   * timeout falls back to the cached value.
   */
  @SuppressWarnings("AddJavadocToOverride")
  public String querySignals(Context context) {
    String signals;
    SignalCollector collector = (SignalCollector) target;
    zzgcl workTracker = collector.workTracker;
    EventLogger eventLogger = collector.eventLogger;
    long lastCollectedAt = collector.lastCollectedAt;
    // The cache applies only when enabled and the last collection is within the TTL. For example,
    // with TTL 1000, last collection at 5000 and now 5800, the age of 800 allows the cache.
    boolean useCache =
        collector.cacheEnabled &&
        System.currentTimeMillis() - lastCollectedAt <= collector.cacheTtlMillis;
    OperationTimer timer = eventLogger.startTimer(3);
    try {
      timer.start();
      InitState initState = collector.initState;
      SignalFuture readyFuture;
      // The readiness future is read under the init state's lock so a future set on another thread
      // is seen.
      synchronized (initState) {
        readyFuture = initState.readyFuture;
        if (readyFuture == null) {
          throw null;
        }
      }
      // A cache-eligible call waits for the shorter cache timeout so the cached value can be used
      // sooner.
      long timeout = useCache ? collector.cachedTimeoutMillis : collector.timeoutMillis;
      // The transform runs on the thread that completes the readiness future, and get blocks for
      // at most the chosen timeout.
      signals =
          (String)
              FutureChains.transform(
                      readyFuture, new IndexedFunction(collector, 15, context), SameThreadExecutor.INSTANCE)
                  .get(timeout, TimeUnit.MILLISECONDS);
    } catch (TimeoutException unused) {
      // On timeout the cached signals for the last collection time are returned when allowed;
      // otherwise code 56 is logged and the string "17" is returned.
      if (useCache) {
        signals = ((CachedSignals) collector.cacheProvider.get()).forTimestamp(lastCollectedAt);
      } else {
        eventLogger.logEvent(56);
        signals = Integer.toString(17);
      }
    } catch (ExecutionException executionException) {
      // Records the underlying cause when one exists and returns the string "3".
      Throwable cause = executionException.getCause();
      timer.recordFailure(cause != null ? cause : executionException);
      signals = Integer.toString(3);
    } catch (InterruptedException interruptedException) {
      // Restores the interrupt flag so callers further up still see the interruption.
      Thread.currentThread().interrupt();
      timer.recordFailure(interruptedException);
      signals = "";
    } catch (Throwable th) {
      timer.recordFailure(th);
      throw th;
    } finally {
      // Runs on every outcome, including a rethrown error, so the timer is always stopped and the
      // work tracker is always notified.
      timer.stop();
      workTracker.b();
    }
    return signals;
  }

  /** Waits for the collector to be ready and returns the signals for the given view. */
  @SuppressWarnings("AddJavadocToOverride")
  public String queryViewSignals(Context context, String str, View view) {
    String signals;
    SignalCollector collector = (SignalCollector) target;
    zzgcl workTracker = collector.workTracker;
    EventLogger eventLogger = collector.eventLogger;
    OperationTimer timer = eventLogger.startTimer(5);
    try {
      timer.start();
      InitState initState = collector.initState;
      SignalFuture readyFuture;
      synchronized (initState) {
        readyFuture = initState.readyFuture;
        if (readyFuture == null) {
          throw null;
        }
      }
      // Same flow as querySignals but with no cache: the standard timeout applies and a timeout
      // always logs code 58 and returns "17".
      signals = (String) FutureChains.transform(readyFuture, new IndexedCallable(collector, context, str, view, 6), SameThreadExecutor.INSTANCE).get(collector.timeoutMillis, TimeUnit.MILLISECONDS);
    } catch (TimeoutException unused) {
      eventLogger.logEvent(58);
      signals = Integer.toString(17);
    } catch (ExecutionException executionException) {
      Throwable cause = executionException.getCause();
      timer.recordFailure(cause != null ? cause : executionException);
      signals = Integer.toString(3);
    } catch (InterruptedException interruptedException) {
      Thread.currentThread().interrupt();
      timer.recordFailure(interruptedException);
      signals = "";
    } catch (Throwable th) {
      timer.recordFailure(th);
      throw th;
    } finally {
      timer.stop();
      workTracker.b();
    }
    return signals;
  }

  /**
   * Deliberately ignores the failure.
   */
  @Override
  @SuppressWarnings("AddJavadocToOverride")
  public void v(Throwable t) {}

  /**
   * Kind 24: fetches the delegate's context and, when one is available, hands the delegate a
   * wrapped holder for it. Lookup failures, including a null pointer, are logged and leave the
   * delegate unchanged.
   */
  public DispatchingListener(zzblm delegate) {
    this.kind = 24;
    this.target = delegate;
    Context context;

    try {
      context = (Context) WrappedObject.unwrap(delegate.d3());
    } catch (NullPointerException | RemoteException e) {
      AdLog.error("", e);
      context = null;
    }

    if (context != null) {
      ContextHolder holder = new ContextHolder(context);
      try {
        ((zzblm) this.target).Q(new WrappedObject(holder));
      } catch (RemoteException e2) {
        AdLog.error("", e2);
      }
    }
  }

  /**
   * Kind 26 keeps only the delegate; the owner argument is not stored.
   */
  public DispatchingListener(AdLoaderOwner owner, zzbqk delegate) {
    this.kind = 26;
    this.target = delegate;
  }

  /**
   * Kind 1 builds a component graph from the context and config and keeps the SignalCollector it
   * provides, which the signal query and touch methods cast target to.
   */
  public DispatchingListener(Context context, AdComponentConfig config, com.google.android.gms.internal.ads.h4 adsComponent) {
    this.kind = 1;
    context.getClass();
    config.getClass();
    com.google.android.gms.internal.ads.i4 graph =
        new com.google.android.gms.internal.ads.i4(config, context, adsComponent);
    this.target = (SignalCollector) graph.m.b();
  }

  /**
   * General form: the caller supplies both the kind and the matching target.
   */
  public DispatchingListener(int i, Object target) {
    this.kind = i;
    this.target = target;
  }

  /**
   * Kinds 7, 8, 9 and 12 get their own initial target; every other kind starts with an empty
   * HashSet.
   */
  public DispatchingListener(int i) {
    this.kind = i;
    switch (i) {
      case 7:
        this.target = Placeholders.EMPTY;
        break;
      case 8:
        this.target = new ArrayList();
        new ArrayList();
        new ArrayList();
        break;
      case 9:
        this.target = null;
        break;
      case 12:
        // The target is the ExtraCroppingQuirk entry from the shared quirk lookup.
        ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) QuirkLookup.quirks.get(ExtraCroppingQuirk.class);
        this.target = extraCroppingQuirk;
        break;
      default:
        this.target = new HashSet();
        break;
    }
  }
}
