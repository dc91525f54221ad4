/*
 * Dispatches one-argument callbacks for MainActivity by the mode fixed at construction. Mode 0
 * takes a Purchase and launches a verification coroutine in the activity's lifecycle scope. Mode 1
 * takes a connected flag and updates the subtitle, footer and icon tint. Mode 2 takes a
 * ConnectionState, pushes it into every pulse drawable and sets the title, starting or stopping
 * the pulse animation. Any other mode takes a ping result string and updates the footer. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.provider.Settings;
import android.view.animation.LinearInterpolator;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.Purchase;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainActivityStateHandler implements Function1 {
    public final MainActivity activity;
    public final int mode;

    public MainActivityStateHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        switch (this.mode) {
            case 0:
                Purchase update = (Purchase) obj;
                mainActivity = this.activity;
                MainActivity activity = mainActivity;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled along
                // with that scope. The lambda ignores its scope argument and passes only the
                // continuation on.
                CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null,
                        (Function2<Object, Object, Object>) (scope, continuation) -> new PurchaseVerificationCoroutine(update, activity).run((Continuation) continuation), 3);
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                mainActivity = this.activity;
                // getClass() throws on a null flag before any view is touched.
                bool.getClass();
                boolean booleanValue = bool.booleanValue();
                int textRes = booleanValue ? R.string.connection_connected : R.string.connection_not_connected;
                mainActivity.refreshConnectButton();
                // The subtitle fades to 0 over 150 ms, and DeferredAction runs after the fade with
                // the same resource id the footer text is resolved from.
                mainActivity.getBinding().subtitleText.animate().alpha(0.0f).setDuration(150).withEndAction(new DeferredAction(textRes, 3, mainActivity)).start();
                mainActivity.getBinding().subtitleText.setClickable(booleanValue);
                mainActivity.getBinding().subtitleText.setFocusable(false);
                String string = mainActivity.getString(textRes);
                string.getClass();
                // A connected state tints the icon with MULTIPLY; a disconnected state also clears
                // the footer background before tinting.
                if (booleanValue) {
                    mainActivity.getBinding().iconView.setColorFilter(mainActivity.getColor(R.color.tint_connected), PorterDuff.Mode.MULTIPLY);
                } else {
                    mainActivity.getBinding().footerText.setBackground(null);
                    mainActivity.getBinding().iconView.setColorFilter(mainActivity.getColor(R.color.tint_notconnected), PorterDuff.Mode.MULTIPLY);
                }
                // ActivityTextAction swaps the footer text only after its 150 ms fade ends, while
                // clickability follows the flag immediately.
                mainActivity.getBinding().footerText.animate().alpha(0.0f).setDuration(150).withEndAction(new ActivityTextAction(mainActivity, string, 2)).start();
                mainActivity.getBinding().footerText.setClickable(booleanValue);
                mainActivity.getBinding().footerText.setFocusable(false);
                return Unit.INSTANCE;
            case 2:
                ConnectionState connectionState = (ConnectionState) obj;
                mainActivity = this.activity;
                ArrayList drawables = mainActivity.pulseDrawables;
                Iterator it = drawables.iterator();
                while (it.hasNext()) {
                    PulseRingDrawable drawable = (PulseRingDrawable) it.next();
                    // With a null state and a non-empty list, getClass() throws
                    // NullPointerException here; with an empty list, the check below throws
                    // NoWhenBranchMatchedException instead.
                    connectionState.getClass();
                    drawable.getClass();
                    drawable.state = connectionState;
                    drawable.invalidateSelf();
                }
                if (connectionState == null) {
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinals 0 and 2 stop the pulse and set a fixed title and colour. Ordinal 1 is
                // the only branch that pulses, and any other ordinal throws.
                int ordinal = connectionState.ordinal();
                if (ordinal == 0) {
                    mainActivity.stopPulse();
                    mainActivity.getBinding().titleText.setText(mainActivity.getString(R.string.status_connect));
                    mainActivity.getBinding().titleText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.btn_connect_text_color));
                } else if (ordinal == 1) {
                    // With no drawables, ordinal 1 only updates the title and creates no animator.
                    if (!drawables.isEmpty()) {
                        Iterator it2 = drawables.iterator();
                        while (it2.hasNext()) {
                            PulseRingDrawable connectingDrawable = (PulseRingDrawable) it2.next();
                            connectingDrawable.getClass();
                            // Every drawable is set to CONNECTING explicitly, whatever state the
                            // first loop gave it.
                            ConnectionState connecting = ConnectionState.CONNECTING;
                            connecting.getClass();
                            connectingDrawable.state = connecting;
                            connectingDrawable.invalidateSelf();
                        }
                        // Animations stay on unless the system animator scale is explicitly zero.
                        boolean animationsEnabled = true;
                        try {
                            // Reads the global animator duration scale and falls back to 1.0 when
                            // it is unset.
                            float f = Settings.Global.getFloat(mainActivity.getContentResolver(), "animator_duration_scale", 1.0f);
                            animationsEnabled = f != 0.0f;
                        } catch (Exception e) {
                        }
                        if (!animationsEnabled) {
                            Iterator it3 = drawables.iterator();
                            while (it3.hasNext()) {
                                PulseRingDrawable stillDrawable = (PulseRingDrawable) it3.next();
                                // With animations off, every drawable is held still at progress
                                // 0 instead of pulsing.
                                stillDrawable.progress = 0.0f;
                                stillDrawable.invalidateSelf();
                            }
                        } else if (mainActivity.pulseAnimator == null) {
                            // One linear 0 to 1 pulse every 2000 ms, repeated without end (-1 is
                            // ValueAnimator.INFINITE).
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            animator.setDuration(2000L);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setRepeatCount(-1);
                            animator.addUpdateListener(new ActivityUpdateListener(0, mainActivity));
                            animator.start();
                            mainActivity.pulseAnimator = animator;
                        }
                    }
                    mainActivity.getBinding().titleText.setText(mainActivity.getString(R.string.status_connecting));
                    mainActivity.getBinding().titleText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.btn_connect_text_color));
                } else if (ordinal == 2) {
                    mainActivity.stopPulse();
                    mainActivity.getBinding().titleText.setText(mainActivity.getString(R.string.status_connected));
                    mainActivity.getBinding().titleText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.colorWhite));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                mainActivity = this.activity;
                // Acts only while runningState's value equals TRUE; false or null leaves the views
                // unchanged.
                Object connected = mainActivity.getServersViewModel().runningState().getValue();
                if (Intrinsics.areEqual(connected, Boolean.TRUE)) {
                    // The subtitle and the footer each fade over 50 ms before ActivityTextAction,
                    // created with modes 0 and 1, puts in the new string.
                    mainActivity.getBinding().subtitleText.animate().alpha(0.0f).setDuration(50).withEndAction(new ActivityTextAction(mainActivity, str, 0)).start();
                    str.getClass();
                    mainActivity.getBinding().footerText.animate().alpha(0.0f).setDuration(50).withEndAction(new ActivityTextAction(mainActivity, str, 1)).start();
                    // The HTTP match is case-sensitive, so a string such as HTTP 200 45ms gets the
                    // success background. Otherwise the lowercased text is checked for timeout or
                    // fail, so Timeout or Failed gets the failed background, and anything else
                    // returns early with the background unchanged.
                    if (StringsKt.contains(str, "HTTP", false)) {
                        mainActivity.animateFooterBackground(R.drawable.shape_txt_ping_bg_success);
                    } else {
                        if (!StringsKt.contains(str.toLowerCase(Locale.ROOT), "timeout", false) && !StringsKt.contains(str.toLowerCase(Locale.ROOT), "fail", false)) {
                            return Unit.INSTANCE;
                        }
                        mainActivity.animateFooterBackground(R.drawable.shape_txt_ping_bg_failed);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
