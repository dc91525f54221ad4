/*
 * Builds the about screen from activity_about: it checks that every required view is present,
 * wraps the kept views in a ScreenBinding, then fills in a fixed app version text and the core
 * version reported by Libv2ray. It also attaches a separate AboutClickListener to the back button
 * and to each of the five rows. All of the work happens in onCreate, in that order. If any
 * required view is absent, onCreate ends with a null-pointer error that names that view's resource
 * instead of building the screen.
 */
package dev.pribevia.v2box.ui.settings.about;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import libv2ray.Libv2ray;

import unnamed.AboutClickListener;
import unnamed.BaseActivity;
import unnamed.ScreenBinding;
import unnamed.SystemBarsInsetsListener;

public final class AboutActivity extends BaseActivity {
    public static final int defaultValue=0;
    /**
     * Null until onCreate has found every required view; if onCreate throws, it is never set.
     */
    public ScreenBinding binding;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached; the root joins the window only through the
        // later setContentView call.
        View rootView = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // missingId is set to each ID just before that ID is looked up, so when a lookup returns
        // null the error at the end names exactly that view. For example, if contact_email is
        // absent, the chain stops at that check with missingId holding R.id.contact_email.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.backup_configuration;
            RelativeLayout backupConfiguration =
                    (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.backup_configuration);
            if (backupConfiguration != null) {
                missingId = R.id.contact_email;
                RelativeLayout contactEmail =
                        (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.contact_email);
                if (contactEmail != null) {
                    missingId = R.id.contact_telegram;
                    RelativeLayout contactTelegram =
                            (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.contact_telegram);
                    if (contactTelegram != null) {
                        // The layout's top element must be a LinearLayout; any other type fails
                        // here with a ClassCastException rather than the missing-view error.
                        LinearLayout root = (LinearLayout) rootView;
                        missingId = R.id.privacy_policy;
                        RelativeLayout privacyPolicy =
                                (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.privacy_policy);
                        if (privacyPolicy != null) {
                            missingId = R.id.rate_app;
                            RelativeLayout rateApp =
                                    (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rate_app);
                            if (rateApp != null) {
                                missingId = R.id.setting;
                                // setting, textView8, textView9 and toolbar are only checked for
                                // presence and are not passed to the binding.
                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.setting) != null) {
                                    missingId = R.id.textView8;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView8) != null) {
                                        missingId = R.id.textView9;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView9) != null) {
                                            missingId = R.id.toolbar;
                                            if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                                missingId = R.id.tv_app_version;
                                                TextView appVersion =
                                                        (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_app_version);
                                                if (appVersion != null) {
                                                    missingId = R.id.tv_xray_version;
                                                    TextView xrayVersionView =
                                                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_xray_version);
                                                    if (xrayVersionView != null) {
                                                        binding = new ScreenBinding(root, back, backupConfiguration,
                                                                contactEmail, contactTelegram, privacyPolicy, rateApp,
                                                                appVersion, xrayVersionView);
                                                        // setContentView must run before
                                                        // findViewById(R.id.main), because that lookup
                                                        // searches the activity's current content and would
                                                        // find nothing earlier.
                                                        setContentView(root);
                                                        View main = findViewById(R.id.main);
                                                        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(0);
                                                        ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);
                                                        String xrayVersion;
                                                        try {
                                                            // Any exception from the version check is logged and
                                                            // replaced with "Unknown", so the screen still opens
                                                            // without the native version.
                                                            xrayVersion = Libv2ray.checkVersionX();
                                                        } catch (Exception e) {
                                                            Log.e("dev.pribevia.v2box",
                                                                    "Failed to check V2Ray version", e);
                                                            xrayVersion = "Unknown";
                                                        }
                                                        // The version number follows the "Xray-core v" prefix
                                                        List parts = StringsKt.split(xrayVersion,
                                                                new String[]{"Xray-core v"}, false, 0);
                                                        TextView xrayText = (TextView) binding.secondaryText;
                                                        // Index 1 is the text after the first "Xray-core v"
                                                        // prefix, and a null result shows as an empty label.
                                                        // A string without the prefix, such as the fallback
                                                        // "Unknown", leaves the label empty whenever the
                                                        // split keeps it as a single piece.
                                                        String versionNumber = (String) CollectionsKt.getOrNull(parts, 1);
                                                        xrayText.setText(versionNumber == null ? "" : versionNumber);
                                                        ((TextView) binding.primaryText).setText("6.3.0(91)");
                                                        ((ImageView) binding.backView)
                                                                .setOnClickListener(new AboutClickListener(this, 0));
                                                        ((RelativeLayout) binding.fifthItem)
                                                                .setOnClickListener(new AboutClickListener(this, 1));
                                                        ((RelativeLayout) binding.fourthItem)
                                                                .setOnClickListener(new AboutClickListener(this, 2));
                                                        ((RelativeLayout) binding.thirdItem)
                                                                .setOnClickListener(new AboutClickListener(this, 3));
                                                        ((RelativeLayout) binding.secondItem)
                                                                .setOnClickListener(new AboutClickListener(this, 4));
                                                        ((RelativeLayout) binding.firstItem)
                                                                .setOnClickListener(new AboutClickListener(this, 5));
                                                        // Returning here is what skips the missing-view
                                                        // error below once every view has been found.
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
        // Reached only when a required view is missing from the layout
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }
}
