/*
 * Settings screen for choosing between two connect-button styles and for showing the current
 * night-mode theme. onCreate verifies the layout's views, builds a ScreenBinding, and reads the
 * stored connect_button_version_2 flag, which is true when unset. It then marks the two cards and
 * radio buttons to match that flag and attaches listeners. setConnectVersion stores a new choice
 * and repaints through updateConnectButton, so the preference and the screen stay in step.
 * updateThemeText turns the pref_ui_mode_night value into a label.
 */
package dev.pribevia.v2box.ui.settings.appearance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;

import unnamed.AppPrefs;
import unnamed.AppearanceClickListener;
import unnamed.BaseActivity;
import unnamed.ScreenBinding;

public final class AppearanceActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Null until onCreate succeeds; updateConnectButton and updateThemeText both read it, so they
     * must not run before then.
     */
    public ScreenBinding binding;

/**
 * true checks fourthItem, unchecks fifthItem, gives firstItem the connected shape and gives
 * secondItem the not-connected shape; false swaps all four. Either way exactly one radio is
 * checked and exactly one card is highlighted.
 */
public final void updateConnectButton(boolean useVersion2) {
    ((RadioButton) binding.fourthItem).setChecked(useVersion2);
    ((RadioButton) binding.fifthItem).setChecked(!useVersion2);
    
    // Update card backgrounds, keeping their padding
    View firstCard = (LinearLayout) binding.firstItem;
    int notConnected = R.drawable.shape_appearance_notconnected;
    int firstBackground = useVersion2 ? R.drawable.shape_appearance_connected : R.drawable.shape_appearance_notconnected;
    // Padding is saved first because setBackgroundResource can replace a view's padding with the
    // new drawable's padding; it is restored right after the swap.
    int paddingLeft = firstCard.getPaddingLeft();
    int paddingTop = firstCard.getPaddingTop();
    int paddingRight = firstCard.getPaddingRight();
    int paddingBottom = firstCard.getPaddingBottom();
    firstCard.setBackgroundResource(firstBackground);
    firstCard.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    View secondCard = (LinearLayout) binding.secondItem;
    // Mirrors the first card's choice: secondItem gets the connected shape only when useVersion2
    // is false.
    int secondBackground = !useVersion2 ? R.drawable.shape_appearance_connected : notConnected;
    int secondPaddingLeft = secondCard.getPaddingLeft();
    int secondPaddingTop = secondCard.getPaddingTop();
    int secondPaddingRight = secondCard.getPaddingRight();
    int secondPaddingBottom = secondCard.getPaddingBottom();
    secondCard.setBackgroundResource(secondBackground);
    secondCard.setPadding(secondPaddingLeft, secondPaddingTop, secondPaddingRight, secondPaddingBottom);
}

/**
 * Stores the choice before repainting; the stored value is what onCreate reads to restore this
 * state the next time the screen opens.
 */
public final void setConnectVersion(boolean useVersion2) {
    AppPrefs.prefs.putBoolean("connect_button_version_2", useVersion2);
    updateConnectButton(useVersion2);
}


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_appearance, null, false);
        // missingId is set to each ID just before that ID is looked up, so a null result leaves
        // the name of the first missing view for the error at the end of onCreate.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.buttonConnect;
            TextView buttonConnect = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonConnect);
            if (buttonConnect != null) {
                missingId = R.id.buttonConnect2;
                // buttonConnect2, imgConnectButton, setting, textView8 and toolbar are only
                // checked for presence and are not kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buttonConnect2) != null) {
                    missingId = R.id.cardCurvy;
                    LinearLayout cardCurvy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardCurvy);
                    if (cardCurvy != null) {
                        missingId = R.id.cardLegacy;
                        LinearLayout cardLegacy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardLegacy);
                        if (cardLegacy != null) {
                            missingId = R.id.imgConnectButton;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgConnectButton) != null) {
                                missingId = R.id.linThemeSelector;
                                LinearLayout linThemeSelector =
                                        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linThemeSelector);
                                if (linThemeSelector != null) {
                                    // The layout's top element must be a LinearLayout; any other
                                    // type fails with a ClassCastException rather than the
                                    // missing-view error.
                                    LinearLayout root = (LinearLayout) rootView;
                                    missingId = R.id.radioCurvy;
                                    RadioButton radioCurvy =
                                            (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioCurvy);
                                    if (radioCurvy != null) {
                                        missingId = R.id.radioLegacy;
                                        RadioButton radioLegacy =
                                                (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioLegacy);
                                        if (radioLegacy != null) {
                                            missingId = R.id.setting;
                                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.setting) != null) {
                                                missingId = R.id.textView8;
                                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView8) != null) {
                                                    missingId = R.id.theme_text;
                                                    TextView themeText =
                                                            (TextView) ViewBindings.findChildViewById(rootView, R.id.theme_text);
                                                    if (themeText != null) {
                                                        missingId = R.id.toolbar;
                                                        if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                                            binding = new ScreenBinding(root, back, cardCurvy,
                                                                    cardLegacy, linThemeSelector, radioCurvy,
                                                                    radioLegacy, buttonConnect, themeText);
                                                            // setContentView has to come before
                                                            // findViewById(R.id.main), because that lookup
                                                            // searches the activity's current content.
                                                            setContentView(root);
                                                            View main = findViewById(R.id.main);
                                                            ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
                                                                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                                return insets;
                                                            });
                                                            // Defaults to true when the key was never stored, so
                                                            // on first use fourthItem is checked and firstItem
                                                            // is highlighted.
                                                            updateConnectButton(
                                                                AppPrefs.prefs
                                                                    .getBoolean("connect_button_version_2", true)
                                                            );
                                                            ((LinearLayout) binding.firstItem)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 0));
                                                            ((RadioButton) binding.fourthItem)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 1));
                                                            ((LinearLayout) binding.secondItem)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 2));
                                                            ((RadioButton) binding.fifthItem)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 3));
                                                            // Runs after binding is assigned, since it writes
                                                            // into binding.secondaryText.
                                                            updateThemeText();
                                                            ((LinearLayout) binding.thirdItem)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 4));
                                                            ((ImageView) binding.backView)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 5));
                                                            ((TextView) binding.primaryText)
                                                                    .setOnClickListener(new AppearanceClickListener(this, 6));
                                                            // Returning here skips the missing-view error below
                                                            // once every required view has been found.
                                                            return;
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
        // Reached only when a required view is missing from the layout
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the theme label from pref_ui_mode_night, which defaults to "0" when unset: "1" shows
     * the light label, "2" shows the dark label, and any other value shows the auto label.
     */
    public final void updateThemeText() {
      TextView themeText = (TextView) binding.secondaryText;
      // The mode is kept as a string and compared with the literal first, so a null value makes
      // both equals checks false and falls through to the auto label.
      String mode = AppPrefs.prefs.decodeString("pref_ui_mode_night", "0");
      themeText.setText(
            "1".equals(mode)
                ? getString(R.string.menu_theme_light)
                : "2".equals(mode)
                    ? getString(R.string.menu_theme_dark)
                    : getString(R.string.menu_theme_auto));
    }
}
