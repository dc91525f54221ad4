/*
 * Handles clicks for several HomeFragment views, with the fixed action number choosing the
 * behavior. Action 0 shows a hint popup anchored to the clicked view, and 1 opens the app's store
 * listing. Action 2 opens a dialog for picking the core log level stored in shared preferences,
 * and 3 starts RouteActivity. Any other value opens the support link. Both fields are set once in
 * the constructor and read on every click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.home.HomeFragment;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 have their own branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int action;
    public final HomeFragment fragment;

    public FragmentClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // All branches reach the fragment through this FragmentBase-typed reference, except branch
        // 2, which uses the HomeFragment field directly.
        FragmentBase base = this.fragment;
        switch (this.action) {
            case 0: {
                // Shows a hint popup next to the clicked view
                Context context = base.requireContext();
                PopupBuilder builder = new PopupBuilder();
                // Uses the whole display size from system resources, not the window size, and only
                // the width is kept.
                Point displaySize = new Point(Resources.getSystem().getDisplayMetrics().widthPixels,
                        Resources.getSystem().getDisplayMetrics().heightPixels);
                builder.displayWidth = displaySize.x;
                builder.width = Integer.MIN_VALUE;
                builder.arrowVisible = true;
                builder.arrowColor = Integer.MIN_VALUE;
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 12 dp becomes pixels by density; at
                // density 2.0 that is 24.0, rounded to 24.
                builder.arrowSize = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
                builder.arrowOffsetX = Integer.MIN_VALUE;
                builder.arrowOffsetY = Integer.MIN_VALUE;
                builder.arrowPosition = 0.5F;
                builder.arrowPlacement = ArrowPlacement.ALIGN_BALLOON;
                builder.arrowAlignment = ArrowAlignment.ALIGN_ANCHOR;
                builder.arrowSide = ArrowSide.BOTTOM;
                builder.arrowElevation = 2.5F;
                // -16777216 is 0xFF000000, opaque black. The later textColor -1 is opaque white,
                // and gravity 17 is Gravity.CENTER.
                builder.backgroundColor = -16777216;
                builder.cornerRadius = TypedValue.applyDimension(1, 5.0F, Resources.getSystem().getDisplayMetrics());
                builder.text = "";
                builder.textColor = -1;
                builder.textSize = 12.0F;
                builder.textGravity = 17;
                builder.iconPlacement = IconPlacement.START;
                NotificationPoster.roundToInt(TypedValue.applyDimension(1, 28.0F, Resources.getSystem().getDisplayMetrics()));
                NotificationPoster.roundToInt(TypedValue.applyDimension(1, 28.0F, Resources.getSystem().getDisplayMetrics()));
                NotificationPoster.roundToInt(TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics()));
                builder.alpha = 1.0F;
                builder.elevation = TypedValue.applyDimension(1, 2.0F, Resources.getSystem().getDisplayMetrics());
                builder.dismissOnTouchOutside = true;
                builder.dismissOnShowAgain = true;
                builder.dismissOnClick = true;
                builder.autoDismissDuration = -1L;
                builder.animationStyle = Integer.MIN_VALUE;
                builder.overlayAnimationStyle = Integer.MIN_VALUE;
                builder.animation = PopupAnimation.FADE;
                builder.overlayAnimation = OverlayAnimation.FADE;
                builder.animationDuration = 500L;
                builder.highlightAnimation = HighlightAnimation.NONE;
                builder.highlightAnimationStyle = Integer.MIN_VALUE;
                // 1 is the right-to-left layout direction; any other value counts as
                // left-to-right.
                int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
                boolean isRtl = true;
                if (layoutDirection != 1) {
                    isRtl = false;
                }

                builder.isRtl = isRtl;
                // 1 for left-to-right layouts, -1 for right-to-left
                int directionSign = !isRtl ? 1 : -1;
                builder.directionSign = directionSign;
                builder.focusable = true;
                builder.dismissOnBackPressed = true;
                builder.dismissOnPause = true;
                builder.dismissOnDestroy = true;
                builder.widthRatio = 0.5F;
                builder.width = NotificationPoster.roundToInt(TypedValue.applyDimension(1, -2.1474836E09F, Resources.getSystem().getDisplayMetrics()));
                // From here on, several fields set above are overwritten, and the later value is
                // the one the popup gets. The text, text color, text size (12 to 11), arrow
                // placement, arrow size (12 dp to 10 dp), corner radius (5 dp to 8 dp), background
                // color and animation (FADE to ELASTIC) all change.
                String text = base.getString(R.string.txt_configFragment_autoModeDesc);
                builder.text = text;
                builder.textColor = context.getColor(R.color.colorText);
                builder.textSize = 11.0F;
                builder.arrowPlacement = ArrowPlacement.ALIGN_ANCHOR;
                builder.arrowSize = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
                builder.arrowPosition = 0.5F;
                // Each side gets 12 dp of padding, converted to pixels and rounded in the same way
                // as the arrow size.
                builder.paddingLeft = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
                builder.paddingTop = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
                builder.paddingRight = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
                builder.paddingBottom = NotificationPoster.roundToInt(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
                builder.cornerRadius = TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics());
                builder.backgroundColor = context.getColor(R.color.appBackgroundGraySemiLight);
                builder.animation = PopupAnimation.ELASTIC;
                builder.lifecycleOwner = base;
                // Every builder field must be set before this line, since the popup is built from
                // the builder as it stands here.
                Popup popup = new Popup(context, builder);
                PopupAnchor anchor = new PopupAnchor(view);
                // If canShow reports false, the click does nothing. Otherwise showing is posted to
                // the view's message queue, so it runs after this click handler returns.
                if (popup.canShow(view)) {
                    view.post(new PopupShowTask(popup, view, anchor, 0));
                }

                return;
            }
            case 1: {
                // The hosting activity's package name is used as the store id in both the store
                // and the web address.
                String packageName = base.requireActivity().getPackageName();

                try {
                    // startActivity throws when no app handles the market scheme. The catch
                    // accepts any Exception, and the fallback call is outside the try, so an
                    // exception it throws leaves onClick.
                    Uri marketUri = Uri.parse("market://details?id=" + packageName);
                    base.startActivity(new Intent("android.intent.action.VIEW", marketUri));
                } catch (Exception e) {
                    // No store app available, fall back to the web page
                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    base.startActivity(new Intent("android.intent.action.VIEW", webUri));
                }

                return;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                Context context = homeFragment.requireContext();
                Dialog dialog = new Dialog(context);
                // The layout must contain all ten ids below, or findViewById returns null and the
                // setVisibility calls fail.
                dialog.setContentView(R.layout.dialog_select_log_level);
                View noneLayout = dialog.findViewById(R.id.none_layout);
                View infoLayout = dialog.findViewById(R.id.info_layout);
                View warningLayout = dialog.findViewById(R.id.warning_layout);
                View errorLayout = dialog.findViewById(R.id.error_layout);
                View debugLayout = dialog.findViewById(R.id.debugLayout);
                View noneCheck = dialog.findViewById(R.id.none_check);
                View infoCheck = dialog.findViewById(R.id.info_check);
                View warningCheck = dialog.findViewById(R.id.warning_check);
                View errorCheck = dialog.findViewById(R.id.error_check);
                View debugCheck = dialog.findViewById(R.id.debug_check);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A color of 0 is fully transparent, so no default window background is drawn
                    // behind the layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                    dialogWindow.setLayout(-1, -2);
                }

                SharedPreferences preferences = PrefsProvider.getPreferences(homeFragment.requireContext());
                // When no level has been saved yet, "warning" is used, so its check mark shows.
                String logLevel = preferences.getString("pref_core_loglevel", "warning");
                // 0 is VISIBLE and 8 is GONE. At most one check shows, and a stored value other
                // than the five names shows none.
                noneCheck.setVisibility(EqualityUtil.areEqual(logLevel, "none") ? 0 : 8);
                infoCheck.setVisibility(EqualityUtil.areEqual(logLevel, "info") ? 0 : 8);
                warningCheck.setVisibility(EqualityUtil.areEqual(logLevel, "warning") ? 0 : 8);
                errorCheck.setVisibility(EqualityUtil.areEqual(logLevel, "error") ? 0 : 8);
                debugCheck.setVisibility(EqualityUtil.areEqual(logLevel, "debug") ? 0 : 8);
                // Every listener shares the same five check views, preferences, dialog and
                // fragment, and only the last number differs. The rows map as 0 debug, 1 error, 2
                // warning, 3 info and 4 none. The check views are passed in the order none, debug,
                // info, error, warning, which differs from this row order.
                LogLevelClickListener listener = new LogLevelClickListener(noneCheck, debugCheck, infoCheck, errorCheck, warningCheck, preferences, dialog, homeFragment, 0);
                debugLayout.setOnClickListener(listener);
                listener = new LogLevelClickListener(noneCheck, debugCheck, infoCheck, errorCheck, warningCheck, preferences, dialog, homeFragment, 1);
                errorLayout.setOnClickListener(listener);
                listener = new LogLevelClickListener(noneCheck, debugCheck, infoCheck, errorCheck, warningCheck, preferences, dialog, homeFragment, 2);
                warningLayout.setOnClickListener(listener);
                listener = new LogLevelClickListener(noneCheck, debugCheck, infoCheck, errorCheck, warningCheck, preferences, dialog, homeFragment, 3);
                infoLayout.setOnClickListener(listener);
                listener = new LogLevelClickListener(noneCheck, debugCheck, infoCheck, errorCheck, warningCheck, preferences, dialog, homeFragment, 4);
                noneLayout.setOnClickListener(listener);
                dialog.show();
                return;
            }
            case 3: {
                FragmentHostActivity activity = base.requireActivity();
                // An explicit intent to RouteActivity, built with the hosting activity as the
                // context.
                base.startActivity(new Intent(activity, RouteActivity.class));
                return;
            }
            default: {
                Uri supportUri = Uri.parse("https://t.me/example_support");
                base.startActivity(new Intent("android.intent.action.VIEW", supportUri));
                return;
            }
        }
    }
}
