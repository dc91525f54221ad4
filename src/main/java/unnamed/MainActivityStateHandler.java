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

import kotlin.jvm.functions.Function1;

/**
 * One Function1 picks its behaviour from mode: 0 for a purchase update, 1 for a connected flag, 2
 * for a connection state, and any other value for a ping or status string.
 */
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
                PurchaseUpdate update = (PurchaseUpdate) obj;
                int i = MainActivity.DEFAULT_FLAG;
                mainActivity = this.activity;
                // The verification runs in a launched coroutine, so this returns Unit without
                // waiting for it to finish.
                CoroutineHelpers.launchCoroutine(sj5.h(mainActivity), null, null, new PurchaseVerificationCoroutine(update, mainActivity, null), 3);
                return UnitValue.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = MainActivity.DEFAULT_FLAG;
                mainActivity = this.activity;
                // A null flag throws a NullPointerException here, before any view is touched.
                bool.getClass();
                boolean booleanValue = bool.booleanValue();
                int textRes = booleanValue ? R.string.connection_connected : R.string.connection_not_connected;
                mainActivity.updateConnectButton();
                // textRes goes to the end action, which runs only after the 150 ms fade-out
                // finishes.
                mainActivity.getBinding().connectionStatusText.animate().alpha(0.0f).setDuration(150).withEndAction(new DeferredAction(textRes, 3, mainActivity)).start();
                mainActivity.getBinding().connectionStatusText.setClickable(booleanValue);
                mainActivity.getBinding().connectionStatusText.setFocusable(false);
                String string = mainActivity.getString(textRes);
                string.getClass();
                if (booleanValue) {
                    mainActivity.getBinding().statusIcon.setColorFilter(mainActivity.getColor(R.color.tint_connected), PorterDuff.Mode.MULTIPLY);
                } else {
                    // The ping background is cleared only on disconnect; when connected, the
                    // existing background stays.
                    mainActivity.getBinding().pingText.setBackground(null);
                    mainActivity.getBinding().statusIcon.setColorFilter(mainActivity.getColor(R.color.tint_notconnected), PorterDuff.Mode.MULTIPLY);
                }
                mainActivity.getBinding().pingText.animate().alpha(0.0f).setDuration(150).withEndAction(new ActivityTextAction(mainActivity, string, 2)).start();
                mainActivity.getBinding().pingText.setClickable(booleanValue);
                mainActivity.getBinding().pingText.setFocusable(false);
                return UnitValue.INSTANCE;
            case 2:
                ConnectionState connectionState = (ConnectionState) obj;
                mainActivity = this.activity;
                ArrayList drawables = mainActivity.statusDrawables;
                Iterator it = drawables.iterator();
                while (it.hasNext()) {
                    StatusDrawable drawable = (StatusDrawable) it.next();
                    // This null check runs only when the list is non-empty; with no drawables, a
                    // null state reaches the explicit check below.
                    connectionState.getClass();
                    drawable.getClass();
                    drawable.state = connectionState;
                    drawable.invalidateSelf();
                }
                if (connectionState == null) {
                    Errors.unreachable();
                    return null;
                }
                // Branches depend on enum order: 0, 1 and 2 are handled; any other ordinal returns
                // null instead of Unit, so reordering the constants changes behaviour.
                int ordinal = connectionState.ordinal();
                if (ordinal == 0) {
                    mainActivity.resetFillAnimation();
                    mainActivity.getBinding().connectButtonText.setText(mainActivity.getString(R.string.status_connect));
                    mainActivity.getBinding().connectButtonText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.btn_connect_text_color));
                } else if (ordinal == 1) {
                    // The spinner is set up only when there are drawables; the button text below
                    // is updated either way.
                    if (!drawables.isEmpty()) {
                        Iterator it2 = drawables.iterator();
                        while (it2.hasNext()) {
                            StatusDrawable connectingDrawable = (StatusDrawable) it2.next();
                            connectingDrawable.getClass();
                            ConnectionState connecting = ConnectionState.CONNECTING;
                            connecting.getClass();
                            connectingDrawable.state = connecting;
                            connectingDrawable.invalidateSelf();
                        }
                        // Animations stay on unless the system animator scale is explicitly zero.
                        boolean animationsEnabled = true;
                        try {
                            float f = Settings.Global.getFloat(mainActivity.getContentResolver(), "animator_duration_scale", 1.0f);
                            animationsEnabled = f != 0.0f;
                        } catch (Exception e) {
                        }
                        if (!animationsEnabled) {
                            Iterator it3 = drawables.iterator();
                            while (it3.hasNext()) {
                                StatusDrawable stillDrawable = (StatusDrawable) it3.next();
                                // With animations off, every drawable is held still at angle 0
                                // instead of being rotated.
                                stillDrawable.angle = 0.0f;
                                stillDrawable.invalidateSelf();
                            }
                        } else if (mainActivity.fillAnimator == null) {
                            // One linear 0 to 360 turn every 2000 ms, repeated without end (-1 is
                            // ValueAnimator.INFINITE).
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 360.0f);
                            animator.setDuration(2000L);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setRepeatCount(-1);
                            animator.addUpdateListener(new ActivityUpdateListener(0, mainActivity));
                            animator.start();
                            mainActivity.fillAnimator = animator;
                        }
                    }
                    mainActivity.getBinding().connectButtonText.setText(mainActivity.getString(R.string.status_connecting));
                    mainActivity.getBinding().connectButtonText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.btn_connect_text_color));
                } else if (ordinal == 2) {
                    mainActivity.resetFillAnimation();
                    mainActivity.getBinding().connectButtonText.setText(mainActivity.getString(R.string.status_connected));
                    mainActivity.getBinding().connectButtonText.setTextColor(mainActivity.getBinding().rootView.getContext().getColor(R.color.colorWhite));
                } else {
                    Errors.unreachable();
                    return null;
                }
                return UnitValue.INSTANCE;
            default:
                String str = (String) obj;
                int i3 = MainActivity.DEFAULT_FLAG;
                mainActivity = this.activity;
                // The string is applied only while the current connected value equals
                // Boolean.TRUE; false or null ignores it.
                Object connected = mainActivity.getVpnViewModel().connectedState().currentValue();
                if (EqualityUtils.areEqual(connected, Boolean.TRUE)) {
                    mainActivity.getBinding().connectionStatusText.animate().alpha(0.0f).setDuration(50).withEndAction(new ActivityTextAction(mainActivity, str, 0)).start();
                    // A null string throws here, after the first fade has already started.
                    str.getClass();
                    mainActivity.getBinding().pingText.animate().alpha(0.0f).setDuration(50).withEndAction(new ActivityTextAction(mainActivity, str, 1)).start();
                    // An "HTTP" match selects the success background, and "timeout" or "fail"
                    // selects the failed one; any other text leaves the background unchanged.
                    if (StringUtils.matchesText(str, "HTTP", false)) {
                        mainActivity.setFillLevel(R.drawable.shape_txt_ping_bg_success);
                    } else {
                        // Locale.ROOT keeps lowercasing independent of the device language, for
                        // example the Turkish dotted I.
                        if (!StringUtils.matchesText(str.toLowerCase(Locale.ROOT), "timeout", false) && !StringUtils.matchesText(str.toLowerCase(Locale.ROOT), "fail", false)) {
                            return UnitValue.INSTANCE;
                        }
                        mainActivity.setFillLevel(R.drawable.shape_txt_ping_bg_failed);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
