/*
 * Bundles many unrelated callbacks into one class. Each instance wraps a single delegate object,
 * and each method casts that delegate to the type it needs; where one method serves several roles,
 * type picks the branch. The behaviours cover profile-install logging, scroll and fling handling,
 * ad loading and adapter-initialisation tracking, lock forwarding, a settings menu,
 * task-to-continuation bridging, frame indexing and a Reed-Solomon decoder over a Galois field
 * delegate. A shared instance backed by the AdPreferences singleton is created lazily by
 * getInstance and is also used by setPaidOptionEnabled. Constructors fix type and delegate
 * together, so a method only works on instances built with the delegate it expects.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzblm;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcli;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzgyv;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.common.util.concurrent.ListenableFuture;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.BaseAdapterListener;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public class ObjectAdapter implements CameraCharacteristicsCompat.CameraCharacteristicsCompatImpl, DFS.Visited, SimpleLock, FutureCallback, ShapeAppearancePathProvider.PathListener, DifferentialMotionFlingTarget, ProfileInstaller.DiagnosticsCallback, MenuBuilder.Callback, OnCompleteListener, BaseAdapterListener, ViewPropertyAnimatorUpdateListener, zzbkg, zzaed, zzgyv, zzcer, InitializationCompleteCallback, zzgzl, zzdhc, zzcli {
    // Selects which of the behaviours below this instance provides.
    public final int type;
    /**
     * Each method casts this to its own expected type, so calling a method on an instance built
     * with a different delegate throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Created on first use by getInstance, which reads and writes it under the class lock.
     */
    public static ObjectAdapter instance = null;


    /**
     * Synchronizing on the class makes concurrent first calls share one instance, and the context
     * is used only when that instance is created.
     */
    public static final ObjectAdapter getInstance(Context context) {
        synchronized (ObjectAdapter.class) {
            if (instance == null) {
                instance = new ObjectAdapter(context);
            }
            return instance;
        }
    }

    /**
     * Also creates the AdPreferences singleton if it is absent, so the delegate is that shared
     * object rather than a private copy.
     */
    public ObjectAdapter(Context context) {
        type = 0;
        if (AdPreferences.instance == null) {
            AdPreferences.instance = new AdPreferences(context, 16);
        }
        delegate = AdPreferences.instance;
    }

    public ObjectAdapter(int type, Object object) {
        this.type = type;
        this.delegate = object;
    }

    /**
     * Failure path of a future callback: whatever the error, the image is closed so it does not
     * stay open.
     */
    @Override
    public void V(Throwable unused) {
        ((ImageProxy) delegate).close();
    }

    /**
     * Builds a banner request with an empty Bundle and no other options, then returns the loader's
     * future directly.
     */
    @Override
    public ListenableFuture a() {
        AdRequestService service = (AdRequestService) delegate;
        return (ListenableFuture) service.createRequest(service.requestHandle, null, "BANNER", null, null, 0, null, new Bundle(), null).loader.load();
    }

    /**
     * Invalidates the parent rather than the view itself, so the parent is redrawn.
     */
    @Override
    public void b() {
        ((View) ((ViewInvalidator) delegate).view.getParent()).invalidate();
    }

    @Override
    public void c_3(Object object) {
        // Type 22 sets the status to state 1 only when the response's k() returns true. Type 25
        // and the default hand the delegate to a method of the incoming object.
        switch (type) {
            case 22:
                AdapterStatus status = (AdapterStatus) delegate;
                zzbrg response = (zzbrg) object;
                status.getClass();
                if (response.k()) {
                    status.state = 1;
                }
                return;
            case 25:
                ((zzdbj) object).X((AdEventArgs) delegate);
                return;
            default:
                ((zzdel) object).K1((AdEventInfo) delegate);
        }

    }

    @Override
    public void c0(MenuModel menu) {
        menu.getClass();
    }

    @Override
    public void d(Object result) {
        Void unused = (Void) result;
    }

    @Override
    public void e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Type 8 instances start with an empty list of initial capacity 1.
     */
    public ObjectAdapter(ListSource source) {
        this.type = 8;
        this.delegate = new ArrayList(1);
    }

    public ObjectAdapter(TextView textView) {
        this.type = 5;
        this.delegate = new TextViewHelper(textView);
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * Turns a profile-install result code into its label, logs it, and then passes the code on to
     * the receiver.
     */
    @Override
    public void f(int resultCode, Object data) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9 shares the default branch, so it and any unknown code log an empty message.
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 log at error level, with data cast to the Throwable to report; every
        // other code logs at debug level and does not read data.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }

        ((ProfileInstallReceiver) delegate).setResultCode(resultCode);
    }

    /**
     * Success callback. Type 24 ignores the value and only signals the holder's callback; other
     * types treat the result as a status string and finish the initialisation tracking.
     */
    @Override
    public void g(Object result) {
        switch (type) {
            case 24:
                Boolean loaded = (Boolean) result;
                ((LoadCallbackHolder) delegate).callback.onLoaded();
                break;
            default:
                String status = (String) result;
                // Locks this instance, the same monitor that l uses, so the success and failure
                // paths do not update the tracker at the same time.
                synchronized (this) {
                    AdapterInitTracker tracker = (AdapterInitTracker) delegate;
                    tracker.finished = true;
                    AdRuntime.INSTANCE.clock.getClass();
                    // The time elapsed since startTime is cast to int; for example, a start at
                    // 5000 and a call at 5750 record 750.
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "", true);
                    // Hands the status to the tracker's executor instead of running it while this
                    // lock is held.
                    tracker.executor.execute(new DispatchRunnable(this, 21, status));
                }
                break;

        }
    }

    /**
     * Null is rejected here, so methods using this type can read the tracker without a check.
     */
    public ObjectAdapter(AdapterInitTracker tracker) {
        this.type = 29;
        this.delegate = Objects.requireNonNull(tracker);
    }


    /**
     * Zero velocity returns false and leaves any running animation alone. Any other value first
     * stops the current scroll animation, then passes the velocity, truncated toward zero (1234.7
     * becomes 1234), to the view's d method.
     */
    @Override
    public boolean h(float velocityY) {
        if (velocityY == 0) {
            return false;
        }
        m();
        ((NestedScrollView) delegate).d((int) velocityY);
        return true;
    }

    /**
     * Type 6 looks up the extra surface-combination quirk; every other type gets an empty HashSet.
     */
    public ObjectAdapter(int type) {
        this.type = type;
        if (type != 6) {
            this.delegate = new HashSet();
        } else {
            this.delegate = (ExtraSupportedSurfaceCombinationsQuirk) QuirkLookup.INSTANCE.get(
                    ExtraSupportedSurfaceCombinationsQuirk.class);
        }
    }

    // Reed-Solomon error correction: fixes the received symbols in place and returns how many were corrected.
    public int decodeErrors(int[] received, int checkCount) throws ErrorCorrectionException {
        int[] coefficients;
        // The delegate must be the Galois field whose tables and generator base match the code
        // being decoded.
        GaloisField field = (GaloisField) delegate;

        // An empty word reports a failure and returns 0 without touching anything.
        if (received.length == 0) {
            Logger2.reportFailure();
            return 0;
        }

        // Leading zero coefficients are stripped so the first entry is the highest-degree nonzero
        // term; for example, {0,0,5,3} becomes {5,3}, and an all-zero word becomes {0}. The
        // received array itself is left intact for the final correction step.
        if (received.length <= 1 || received[0] != 0) {
            coefficients = received;
        } else {
            int firstNonZero = 1;
            while (firstNonZero < received.length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == received.length) {
                coefficients = new int[]{0};
            } else {
                int[] trimmed = new int[received.length - firstNonZero];
                coefficients = trimmed;
                System.arraycopy(received, firstNonZero, trimmed, 0, trimmed.length);
            }
        }

        // Each syndrome is the received polynomial evaluated at expTable[generatorBase + index]. A
        // zero point gives the constant term, a point of one gives the XOR of all coefficients,
        // and any other point uses Horner's rule from the highest degree.
        int[] syndromes = new int[checkCount];
        boolean noError = true;
        for (int index = 0; index < checkCount; index++) {
            int expIndex = field.generatorBase + index;
            int point = field.expTable[expIndex];
            int value = 0;
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int length = coefficients.length;
                for (int k = 0; k < length; k++) {
                    GaloisField defaultField = GaloisField.DEFAULT;
                    value ^= coefficients[k];
                }
            } else {
                value = coefficients[0];
                int length = coefficients.length;
                for (int k = 1; k < length; k++) {
                    value = field.multiply(point, value) ^ coefficients[k];
                }
            }
            // Syndromes are stored in reverse, so syndrome 0 lands in the last slot. If every
            // syndrome is zero, the word is already a codeword and nothing changes.
            syndromes[checkCount - 1 - index] = value;
            if (value != 0) {
                noError = false;
            }
        }

        if (noError) {
            return 0;
        }

        // Runs the extended Euclidean algorithm on x^checkCount and the syndrome polynomial, with
        // the higher-degree one placed in previous.
        GaloisPolynomial previous = new GaloisPolynomial(field, syndromes);
        GaloisPolynomial current = field.buildMonomial(checkCount, 1);
        GaloisPolynomial zero = field.zero;
        if (current.degree() >= previous.degree()) {
            GaloisPolynomial swap = current;
            current = previous;
            previous = swap;
        }

        GaloisPolynomial tCurrent = field.one;
        GaloisPolynomial tPrevious = zero;
        // Division continues until the remainder's degree falls below half of checkCount; for 10
        // check symbols, it stops at degree 4 or less.
        while (current.degree() * 2 >= checkCount) {
            if (current.isZero()) {
                throw new ErrorCorrectionException("r_{i-1} was zero");
            }
            int inverse = field.inverse(current.getCoefficient(current.degree()));
            GaloisPolynomial quotient = zero;
            // Long division of previous by current: each pass cancels previous's leading term with
            // a scaled shift of current and adds that monomial to the quotient.
            while (previous.degree() >= current.degree() && !previous.isZero()) {
                int degreeDiff = previous.degree() - current.degree();
                int scale = field.multiply(previous.getCoefficient(previous.degree()), inverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                previous = previous.addOrSubtract(current.multiplyByMonomial(degreeDiff, scale));
            }

            // t follows t_i = q * t_{i-1} + t_{i-2}; adding and subtracting are the same operation
            // in this field.
            GaloisPolynomial t = quotient.multiply(tCurrent).addOrSubtract(tPrevious);
            // If the division did not lower the degree, the method returns 0 without correcting
            // anything.
            if (previous.degree() >= current.degree()) {
                MessageFormatter.concat("Division algorithm failed to reduce polynomial? r: ", previous, ", rLast: ", current);
                return 0;
            }

            GaloisPolynomial remainder = previous;
            previous = current;
            current = remainder;
            tPrevious = tCurrent;
            tCurrent = t;
        }

        // Both t and the last remainder are divided by t(0) so the error locator has constant term
        // 1; a zero t(0) cannot be normalised, so it throws.
        int sigmaTildeAtZero = tCurrent.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ErrorCorrectionException("sigmaTilde(0) was zero");
        }

        int inverse2 = field.inverse(sigmaTildeAtZero);
        GaloisPolynomial[] sigmaOmega = {tCurrent.scale(inverse2), current.scale(inverse2)};
        GaloisPolynomial errorLocator = sigmaOmega[0];
        GaloisPolynomial errorEvaluator = sigmaOmega[1];

        int errorCount = errorLocator.degree();
        int[] locations = new int[errorCount];

        // With one error, the normalised locator is 1 + X·x, so its x coefficient is the error
        // location itself and no search is needed.
        if (errorCount == 1) {
            locations[0] = errorLocator.getCoefficient(1);
        } else {
            int found = 0;
            // Otherwise, every nonzero field element is tried as a root, and each root's inverse
            // is an error location; finding fewer roots than the locator degree makes the word
            // uncorrectable.
            for (int candidate = 1; candidate < field.size && found < errorCount; candidate++) {
                if (errorLocator.evaluateAt(candidate) == 0) {
                    locations[found] = field.inverse(candidate);
                    found++;
                }
            }
            if (found != errorCount) {
                throw new ErrorCorrectionException("Error locator degree does not match number of roots");
            }
        }

        int locationCount = locations.length;
        int[] magnitudes = new int[locationCount];
        // Forney's formula: each magnitude is the evaluator at X_i^-1 divided by the product of (1
        // + X_j·X_i^-1) over the other locations, times an extra X_i^-1 when generatorBase is not
        // zero.
        for (int i = 0; i < locationCount; i++) {
            int locationInverse = field.inverse(locations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.multiply(locations[j], locationInverse);
                    // Adding 1 in this field flips the lowest bit, so 6 becomes 7 and 7 becomes 6.
                    if ((term & 1) == 0) {
                        term |= 1;
                    } else {
                        term &= -2;
                    }
                    denominator = field.multiply(denominator, term);
                }
            }
            magnitudes[i] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                magnitudes[i] = field.multiply(magnitudes[i], locationInverse);
            }
        }
        for (int i = 0; i < locations.length; i++) {
            int location = locations[i];
            // A zero location has no logarithm, so it reports a failure and returns 0.
            if (location == 0) {
                Logger2.reportFailure();
                return 0;
            }
            // Location alpha^e marks the coefficient of x^e, counted from the end of received; for
            // length 10 and e = 2, the position is 7. An e beyond the word's length throws.
            int position = (received.length - 1) - field.logTable[location];
            if (position < 0) {
                throw new ErrorCorrectionException("Bad error location");
            }
            // Correction is an XOR applied in place, so the caller's array is changed directly.
            received[position] = received[position] ^ magnitudes[i];
        }
        return locations.length;
    }

    /**
     * Converts time to an index as time * rate / 1000000, clamped to 0..count-1. For example, time
     * 2500000 at rate 30 gives 75, which becomes 49 when count is 50; with count 0, the result is
     * 0.
     */
    @Override
    public long j(long time) {
        FrameIndexer indexer = (FrameIndexer) delegate;
        indexer.getClass();
        String unusedLabel = MediaUtil.LABEL;
        long scaled = time * indexer.rate;
        long count = indexer.count;
        return Math.max(0L, Math.min(scaled / 1000000L, count - 1L));
    }

    @Override
    public float k() {
        return -((NestedScrollView) delegate).getVerticalScrollFactorCompat();
    }

    /**
     * Type 23 keeps only the adapter as its delegate.
     */
    public ObjectAdapter(AdapterLoader loader, zzbqk adapter) {
        this.type = 23;
        this.delegate = adapter;
    }

    /**
     * Failure callback. Type 24 ignores the error; other types close the tracking with an
     * "Internal Error." status and fail the tracker's future with a new Exception rather than the
     * received error.
     */
    @Override
    public void l(Throwable error) {
        switch (type) {
            case 24:

                return;
            default:
                synchronized (this) {
                    AdapterInitTracker tracker = (AdapterInitTracker) delegate;
                    tracker.finished = true;
                    AdRuntime.INSTANCE.clock.getClass();
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "Internal Error.", false);
                    tracker.resultFuture.setException(new Exception());
                }
        }
    }

    /**
     * Lock and unlock forward to the delegate ReentrantLock, so each lock call needs a matching
     * unlock from the same thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) delegate).lock();
    }

    @Override
    public void m() {
        ((NestedScrollView) delegate).u0.abortAnimation();
    }

    /**
     * Handles the two user-agent menu items. The default item shows the word default, hides the
     * custom user-agent view and saves that choice; the custom item shows the view and saves
     * custom. Returning false for any other item leaves it unhandled here.
     */
    @Override
    public boolean n(MenuModel menu, MenuItem menuItem) {
        SubscriptionSettingsActivity subscriptionSettingsActivity = (SubscriptionSettingsActivity) this.delegate;
        Objects.requireNonNull(menuItem);

        int itemId = menuItem.getItemId();
        if (itemId == R.id.user_agent_menu_default) {
            SettingsBinding binding = subscriptionSettingsActivity.binding;
            if (binding == null) {
                // A null binding goes to throwUninitialized, and the throw null after it ends the
                // branch either way.
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.userAgentStateText.setText("default");

            SettingsBinding binding1 = subscriptionSettingsActivity.binding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding1.customUserAgentView.setVisibility(View.GONE);

            AppPrefs.get().putString("user_agent_state", "default");
            return true;
        }
        if (itemId != R.id.user_agent_menu_custom) {
            return false;
        }

        SettingsBinding binding = subscriptionSettingsActivity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding.userAgentStateText.setText("custom");

        SettingsBinding binding1 = subscriptionSettingsActivity.binding;
        if (binding1 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding1.customUserAgentView.setVisibility(View.VISIBLE);

        AppPrefs.get().putString("user_agent_state", "custom");
        return true;

    }

    /**
     * Bridges a finished task into a continuation. An exception takes priority and resumes with a
     * failure wrapper; otherwise a cancelled task cancels the continuation; only if neither
     * applies is the result delivered.
     */
    @Override
    public void p(TaskResult task) {
        Exception e = task.getException();
        if (e != null) {
            ((ResumableContinuation) delegate).resumeWith(new FailureWrapper(e));
        } else if (task.canceled) {
            ((ResumableContinuation) delegate).cancel(null);
        } else {
            ((ResumableContinuation) delegate).resumeWith(task.getResult());
        }
    }

    /**
     * Does nothing when no media delegate is attached or scaleType is null. The scale type is
     * wrapped for the remote call, and a RemoteException is logged, not rethrown.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        zzbkw mediaDelegate = ((NativeAdViewHost) delegate).mediaDelegate;
        if (mediaDelegate == null || scaleType == null) {
            return;
        }
        try {
            mediaDelegate.p3(new RemoteObjectWrapper(scaleType));
        } catch (RemoteException e) {
            Logger3.error("Unable to call setMediaViewImageScaleType on delegate", e);
        }
    }


    /**
     * Uses the same class lock as getInstance. Turning the option off also deletes the four stored
     * ids and creation times, so re-enabling starts without them.
     */
    public void setPaidOptionEnabled(boolean enableRewardedPublisher) {
        synchronized (ObjectAdapter.class) {
            AdPreferences preferences = (AdPreferences) delegate;
            preferences.putBoolean(enableRewardedPublisher, "paidv2_publisher_option");
            if (!enableRewardedPublisher) {
                preferences.remove("paidv2_creation_time");
                preferences.remove("paidv2_id");
                preferences.remove("vendor_scoped_gpid_v2_id");
                preferences.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }


    @Override
    public void unlock() {
        ((ReentrantLock) delegate).unlock();
    }

    /**
     * Asks the media content for a context; a failure is logged and leaves context null, in which
     * case no frame layout is created. Otherwise, a new MediaAdFrameLayout is wrapped and handed
     * back to the media content, and any remote error is logged.
     */
    public ObjectAdapter(zzblm mediaContent) {
        this.type = 21;
        this.delegate = mediaContent;
        Context context = null;
        try {
            context = (Context) RemoteObjectWrapper.unwrap(((zzblm) delegate).d3());
        } catch (NullPointerException | RemoteException e) {
            Logger3.error("", e);
        }
        if (context != null) {
            MediaAdFrameLayout mediaAdFrameLayout = new MediaAdFrameLayout(context);
            try {
                ((zzblm) delegate).Q(new RemoteObjectWrapper(mediaAdFrameLayout));
            } catch (RemoteException e) {
                Logger3.error("", e);
            }
        }
    }


    @Override
    public void a_3() {
        ((CompletionTarget) delegate).complete();
    }
}
