/*
 * Runs a subscription purchase screen with two tabs, a monthly card and a yearly card, and an
 * action button whose label depends on the trial length and on any existing purchase. onCreate
 * binds the views, reads the stored user's plan into currentPlan and renders the tabs. It then
 * wires the click listeners, shows a loading state, and creates and connects a
 * PurchaseStateHolder; onDestroy disconnects that helper's client. The methods share the
 * activity's selectedTab, selectedPlan, currentPlan and selectedPrice fields, along with the
 * static productDetails and activePurchase members of PurchaseStateHolder. A plan change goes
 * through updatePlanSelection, which records the price, restyles the cards and finishes with
 * updateActionButton, which also ends the loading state.
 */
package dev.pribevia.v2box.ui.purchase;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.ProductDetails;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.box.BoxUserModel;
import dev.pribevia.v2box.databinding.ActivityPurchaseBinding;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.ProductOffers;
import unnamed.PurchaseCallback;
import unnamed.PurchaseClickListener;
import unnamed.PurchaseStateHolder;

/**
 * The UI methods take no data arguments, apart from the animate flag of updatePlanSelection and
 * the parameters of the view helpers. They read all their inputs from the fields below and from
 * PurchaseStateHolder's static members, so those fields must be set before a method is called.
 */
public final class PurchaseActivity extends BaseActivity {
    /**
     * Created and connected only at the very end of onCreate. It stays null if onCreate stopped at
     * a missing view, which is why onDestroy checks it before disconnecting.
     */
    public PurchaseStateHolder billingHelper;
    /**
     * Assigned once in onCreate, after every required view has been found. Until then it is null,
     * and every method re-reads the field and sends a null to Checks.throwUninitializedProperty.
     */
    public ActivityPurchaseBinding binding;
    /**
     * Receives 0 in the static initializer at the end of the class; 0 is the monthly code in the
     * selectedPlan convention.
     */
    public static final int DEFAULT_PLAN;
    // 0 = monthly, 1 = yearly, -1 = none
    public int selectedPlan = -1;
    /**
     * 0 selects the tab that shows the plan options and the Pro badge, and any other value selects
     * the No Ads look in updateTabs. It starts at 1, so the first updateTabs call in onCreate
     * renders the No Ads state.
     */
    public int selectedTab = 1;
    /**
     * The plan the stored user already holds, in the same codes as selectedPlan. It stays -1
     * unless the stored user type is above 1. updateTabs uses it to show an active-plan marker,
     * and updateActionButton compares it with selectedPlan to disable the button.
     */
    public int currentPlan = -1;
    /**
     * The price text of the offer for the chosen plan: the trial offer's text when its day count
     * is nonzero, otherwise the base offer. It is null while product details are absent. Only
     * updatePlanSelection writes it, and only for plans 0 and 1, so a switch to -1 keeps the last
     * value.
     */
    public String selectedPrice;

    // Underlines the whole text of the view
    public static void underlineText(final TextView view) {
        // toString drops any spans the text already carried, so the view ends up with plain text
        // plus this single underline.
        final String text = view.getText().toString();
        final SpannableString spannable = new SpannableString(text);
        // The span covers index 0 up to the full length, so every character is underlined, and an
        // empty text gets an empty span.
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), 33);
        view.setText(spannable);
    }

    /**
     * Styles the screen for selectedTab. Tab 0 shows linOptions and marks tab 1 as selected with a
     * Pro badge. Any other value first sets the active-plan markers from currentPlan, then hides
     * linOptions and marks tab 2 as selected with a No Ads badge. Tab 0 leaves the active-plan
     * markers exactly as the last other-tab call left them.
     */
    public final void updateTabs() {
        if (this.selectedTab == 0) {
            final ActivityPurchaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // 0 is View.VISIBLE; in the other branch the same view gets INVISIBLE.
            binding.linOptions.setVisibility(0);
            final ActivityPurchaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // Both branches set this same description, so switching tabs never changes it.
            binding2.txtDescTop.setText("Experience speed and clarity\u2014no ads\n No interruptions, just connection.");
            final ActivityPurchaseBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The two branches swap the tab styles. The selected tab gets the selected shape with
            // black text, and the other tab gets the unselected shape with white text.
            binding3.txtTab1.setBackground(this.getDrawable(R.drawable.shape_selected_purchase_tab));
            final ActivityPurchaseBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding4.txtTab2.setBackground(this.getDrawable(R.drawable.shape_unselected_purchase_tab));
            final ActivityPurchaseBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding5.txtTab1.setTextColor(this.getColor(R.color.black));
            final ActivityPurchaseBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding6.txtTab2.setTextColor(this.getColor(R.color.colorWhite));
            final ActivityPurchaseBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The badge text, background and text colour change together to mark which tier the
            // active tab stands for.
            binding7.txtType.setText("Pro");
            final ActivityPurchaseBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding8.txtType.setBackground(this.getDrawable(R.drawable.shape_purchase_pro_text));
            final ActivityPurchaseBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding9.txtType.setTextColor(this.getColor(R.color.black));
            return;
        }
        // Only the codes -1, 0 and 1 change the markers. For example, currentPlan 1 makes
        // linActivePlanYearly visible but leaves linActivePlanMonthly untouched, so it keeps
        // whatever visibility the layout or an earlier call gave it. Any other value changes
        // neither marker.
        final int currentPlan = this.currentPlan;
        if (currentPlan != -1) {
            if (currentPlan != 0) {
                if (currentPlan == 1) {
                    final ActivityPurchaseBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    binding.linActivePlanYearly.setVisibility(0);
                }
            }
            else {
                final ActivityPurchaseBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                binding.linActivePlanMonthly.setVisibility(0);
            }
        }
        else {
            final ActivityPurchaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // 8 is View.GONE, so with no current plan both markers are removed from the layout and
            // take no space.
            binding.linActivePlanMonthly.setVisibility(8);
            final ActivityPurchaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding2.linActivePlanYearly.setVisibility(8);
        }
        final ActivityPurchaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        // 4 is View.INVISIBLE, so the options area is hidden but keeps its size in the layout.
        binding.linOptions.setVisibility(4);
        final ActivityPurchaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding2.txtDescTop.setText("Experience speed and clarity\u2014no ads\n No interruptions, just connection.");
        final ActivityPurchaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding3.txtTab1.setBackground(this.getDrawable(R.drawable.shape_unselected_purchase_tab));
        final ActivityPurchaseBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding4.txtTab2.setBackground(this.getDrawable(R.drawable.shape_selected_purchase_tab));
        final ActivityPurchaseBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding5.txtTab1.setTextColor(this.getColor(R.color.colorWhite));
        final ActivityPurchaseBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding6.txtTab2.setTextColor(this.getColor(R.color.black));
        final ActivityPurchaseBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        // This branch always renders the No Ads badge, whatever the current plan is.
        binding7.txtType.setText("No Ads");
        final ActivityPurchaseBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding8.txtType.setBackground(this.getDrawable(R.drawable.shape_purchase_noads));
        final ActivityPurchaseBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding9.txtType.setTextColor(this.getColor(R.color.colorNoAds));
    }

    /**
     * Resets the button to enabled and fully opaque and hides the loading dots. It then picks the
     * label from two inputs: whether PurchaseStateHolder.activePurchase is non-null, and the trial
     * day count of the selected plan. The reset has to come first, because an earlier call may
     * have disabled and dimmed the button for the current plan, and without the reset a later
     * switch to another plan would leave it disabled.
     */
    public final void updateActionButton() {
        final ActivityPurchaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding.btnStartPlan.setAlpha(1.0f);
        final ActivityPurchaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        binding2.btnStartPlan.setEnabled(true);
        final ActivityPurchaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        // Hiding relLoading here ends the loading state that onCreate began. onCreate also emptied
        // the button text, which this method fills again below.
        binding3.relLoading.setVisibility(8);
        // Any selectedPlan other than 0, including -1, reads the yearly trial offer. While
        // productDetails is null the day count is 0, so the label falls back to plain start or
        // change text.
        final int selectedPlan = this.selectedPlan;
        int intValue;
        if (selectedPlan == 0) {
            final ProductDetails productDetails = PurchaseStateHolder.productDetails;
            if (productDetails != null) {
                // The first element of the offer pair is read as the number of trial days; casting
                // to Number accepts any boxed numeric type.
                intValue = ((Number) ProductOffers.getMonthlyTrialOffer(productDetails).first).intValue();
            }
            else {
                intValue = 0;
            }
        }
        else {
            final ProductDetails productDetails = PurchaseStateHolder.productDetails;
            if (productDetails != null) {
                intValue = ((Number) ProductOffers.getYearlyTrialOffer(productDetails).first).intValue();
            }
            else {
                intValue = 0;
            }
        }
        // Any non-null activePurchase counts as holding a plan, whichever plan it is.
        boolean b = false;
        if (PurchaseStateHolder.activePurchase != null) {
            b = true;
        }
        final ActivityPurchaseBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        final Button button = binding4.btnStartPlan;
        String s;
        // The current-plan check wins over any trial text. With activePurchase set, currentPlan 1
        // and selectedPlan 1, the button is disabled at alpha 0.4 and reads Current Plan. The same
        // purchase with selectedPlan 0 and a 7-day monthly trial gives the change-plan trial text
        // built with 7. With no purchase and a trial count of 0, the label is Start Plan.
        if (b && this.currentPlan == this.selectedPlan) {
            // This branch is also taken when activePurchase is set and both currentPlan and
            // selectedPlan are -1.
            button.setEnabled(false);
            final ActivityPurchaseBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding5.btnStartPlan.setAlpha(0.4f);
            s = "Current Plan";
        }
        else if (b && intValue > 0) {
            // The prefix, the day count and the suffix in that order; only counts above 0 reach
            // this text.
            s = "Change Plan " + intValue + "-Days Free Trial";
        }
        else if (b) {
            s = "Change Plan";
        }
        else if (intValue > 0) {
            // Same layout as the change-plan text but with the Start prefix, used when there is no
            // active purchase.
            s = "Start Plan " + intValue + "-Days Free Trial";
        }
        else {
            s = "Start Plan";
        }
        button.setText(s);
    }

    /**
     * Builds the binding by hand: each required view is looked up under the inflated root, and the
     * first one missing ends the method with its resource name. After setContentView it sets
     * currentPlan from the stored user and renders the tabs. It then wires nine listeners, puts
     * the screen into its loading state and, last, creates and connects the billing helper.
     */
    @Override
    public final void onCreate(final Bundle bool) {
        super.onCreate(bool);
        EdgeToEdge.enable(this);
        // Inflated without a parent and not attached; setContentView attaches the root further
        // down.
        final View layout = this.getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
        // n always holds the id currently being looked up, so when a lookup returns null, control
        // falls out of the nesting with n naming that view. For example, if txtPrice2 is absent,
        // the failure message is built from R.id.txtPrice2.
        int n = R.id.btnStartPlan;
        final Button application = (Button)ViewBindings.findChildViewById(layout, R.id.btnStartPlan);
        if (application != null) {
            n = R.id.iconBack;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(layout, R.id.iconBack);
            if (imageView != null) {
                n = R.id.linActivePlanMonthly;
                final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(layout, R.id.linActivePlanMonthly);
                if (linearLayout != null) {
                    n = R.id.linActivePlanYearly;
                    final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(layout, R.id.linActivePlanYearly);
                    if (linearLayout2 != null) {
                        n = R.id.linBg1;
                        final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(layout, R.id.linBg1);
                        if (linearLayout3 != null) {
                            n = R.id.linBg2;
                            final LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(layout, R.id.linBg2);
                            if (linearLayout4 != null) {
                                n = R.id.linOptions;
                                final LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(layout, R.id.linOptions);
                                if (linearLayout5 != null) {
                                    n = R.id.linearLayout;
                                    // linearLayout, linearLayout2, linearLayout3 and
                                    // relativeLayout are only checked for presence and are not
                                    // stored in the binding.
                                    if (((LinearLayout)ViewBindings.findChildViewById(layout, R.id.linearLayout)) != null) {
                                        n = R.id.linearLayout2;
                                        if (((LinearLayout)ViewBindings.findChildViewById(layout, R.id.linearLayout2)) != null) {
                                            n = R.id.linearLayout3;
                                            if (((LinearLayout)ViewBindings.findChildViewById(layout, R.id.linearLayout3)) != null) {
                                                // The inflated root itself is cast to
                                                // RelativeLayout. A root of another type would fail
                                                // here with a ClassCastException rather than through
                                                // the missing-view message.
                                                final RelativeLayout relativeLayout = (RelativeLayout)layout;
                                                n = R.id.relLoading;
                                                final DilatingDotsProgressBar dilatingDotsProgressBar = (DilatingDotsProgressBar)ViewBindings.findChildViewById(layout, R.id.relLoading);
                                                if (dilatingDotsProgressBar != null) {
                                                    n = R.id.relativeLayout;
                                                    if (((RelativeLayout)ViewBindings.findChildViewById(layout, R.id.relativeLayout)) != null) {
                                                        n = R.id.txtDescTop;
                                                        final TextView appCompatTextView = (TextView)ViewBindings.findChildViewById(layout, R.id.txtDescTop);
                                                        if (appCompatTextView != null) {
                                                            n = R.id.txtOfferTrialAnnually;
                                                            final TextView appCompatTextView2 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtOfferTrialAnnually);
                                                            if (appCompatTextView2 != null) {
                                                                n = R.id.txtOfferTrialMonthly;
                                                                final TextView appCompatTextView3 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtOfferTrialMonthly);
                                                                if (appCompatTextView3 != null) {
                                                                    n = R.id.txtPrice1;
                                                                    final TextView appCompatTextView4 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtPrice1);
                                                                    if (appCompatTextView4 != null) {
                                                                        n = R.id.txtPrice2;
                                                                        final TextView appCompatTextView5 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtPrice2);
                                                                        if (appCompatTextView5 != null) {
                                                                            n = R.id.txtPrivacy;
                                                                            final TextView appCompatTextView6 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtPrivacy);
                                                                            if (appCompatTextView6 != null) {
                                                                                n = R.id.txtRestore;
                                                                                final TextView appCompatTextView7 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtRestore);
                                                                                if (appCompatTextView7 != null) {
                                                                                    n = R.id.txtTab1;
                                                                                    final TextView appCompatTextView8 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtTab1);
                                                                                    if (appCompatTextView8 != null) {
                                                                                        n = R.id.txtTab2;
                                                                                        final TextView appCompatTextView9 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtTab2);
                                                                                        if (appCompatTextView9 != null) {
                                                                                            n = R.id.txtTerms;
                                                                                            final TextView appCompatTextView10 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtTerms);
                                                                                            if (appCompatTextView10 != null) {
                                                                                                n = R.id.txtType;
                                                                                                final TextView appCompatTextView11 = (TextView)ViewBindings.findChildViewById(layout, R.id.txtType);
                                                                                                if (appCompatTextView11 != null) {
                                                                                                    // The arguments must follow the order of
                                                                                                    // ActivityPurchaseBinding's constructor; at this
                                                                                                    // point all twenty views are non-null.
                                                                                                    this.binding = new ActivityPurchaseBinding(relativeLayout, application, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, dilatingDotsProgressBar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11);
                                                                                                    // The root is attached only after the binding is
                                                                                                    // complete, so none of the later steps can see a
                                                                                                    // partly built binding.
                                                                                                    // The root (R.id.main) is padded by the system-bar insets.
                                                                                                    this.setContentViewWithInsets(relativeLayout);
                                                                                                    // The stored user decides currentPlan, and with no
                                                                                                    // user the type counts as 1. Only a type above 1
                                                                                                    // reads getPlanSelection. For example, type 2 with
                                                                                                    // plan selection 1 gives currentPlan 1, while type 1
                                                                                                    // or no user leaves it at -1.
                                                                                                    final BoxUserModel.Companion companion = BoxUserModel.Companion;
                                                                                                    final BoxUserModel userFromDatabase = companion.getUserFromDatabase();
                                                                                                    int intValue;
                                                                                                    if (userFromDatabase != null) {
                                                                                                        intValue = userFromDatabase.getType();
                                                                                                    }
                                                                                                    else {
                                                                                                        intValue = 1;
                                                                                                    }
                                                                                                    if (intValue > 1) {
                                                                                                        // The user is fetched a second time; if this read
                                                                                                        // returns null, the plan becomes 0, not -1.
                                                                                                        final BoxUserModel userFromDatabase2 = companion.getUserFromDatabase();
                                                                                                        if (userFromDatabase2 != null) {
                                                                                                            intValue = userFromDatabase2.getPlanSelection();
                                                                                                        }
                                                                                                        else {
                                                                                                            intValue = 0;
                                                                                                        }
                                                                                                        this.currentPlan = intValue;
                                                                                                    }
                                                                                                    // Must run after the currentPlan assignment above,
                                                                                                    // because updateTabs reads currentPlan to set the
                                                                                                    // active-plan markers.
                                                                                                    this.updateTabs();
                                                                                                    final ActivityPurchaseBinding binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    // Show the loading dots right away
                                                                                                    final DilatingDotsProgressBar dilatingDotsProgressBar2 = binding.relLoading;
                                                                                                    dilatingDotsProgressBar2.z0 = -1L;
                                                                                                    dilatingDotsProgressBar2.B0 = false;
                                                                                                    dilatingDotsProgressBar2.removeCallbacks(dilatingDotsProgressBar2.E0);
                                                                                                    dilatingDotsProgressBar2.F0.run();
                                                                                                    final ActivityPurchaseBinding binding2 = this.binding;
                                                                                                    if (binding2 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    // Black dots are set right after the animation state
                                                                                                    // is changed and before the bar is made visible
                                                                                                    // below.
                                                                                                    binding2.relLoading.setDotColor(this.getColor(R.color.black));
                                                                                                    final ActivityPurchaseBinding binding3 = this.binding;
                                                                                                    if (binding3 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    // All nine views get the same listener class, told
                                                                                                    // apart only by the index passed along with this
                                                                                                    // activity; which action an index runs is decided
                                                                                                    // inside PurchaseClickListener.
                                                                                                    binding3.iconBack.setOnClickListener(new PurchaseClickListener(this, 0));
                                                                                                    final ActivityPurchaseBinding binding4 = this.binding;
                                                                                                    if (binding4 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding4.linBg1.setOnClickListener(new PurchaseClickListener(this, 1));
                                                                                                    final ActivityPurchaseBinding binding5 = this.binding;
                                                                                                    if (binding5 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding5.linBg2.setOnClickListener(new PurchaseClickListener(this, 2));
                                                                                                    final ActivityPurchaseBinding binding6 = this.binding;
                                                                                                    if (binding6 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding6.txtTab1.setOnClickListener(new PurchaseClickListener(this, 3));
                                                                                                    final ActivityPurchaseBinding binding7 = this.binding;
                                                                                                    if (binding7 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding7.txtTab2.setOnClickListener(new PurchaseClickListener(this, 4));
                                                                                                    final ActivityPurchaseBinding binding8 = this.binding;
                                                                                                    if (binding8 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    // The terms, privacy and restore labels are
                                                                                                    // underlined once here, after inflation has put
                                                                                                    // their layout text in place; underlineText rebuilds
                                                                                                    // that text.
                                                                                                    underlineText(binding8.txtTerms);
                                                                                                    final ActivityPurchaseBinding binding9 = this.binding;
                                                                                                    if (binding9 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    underlineText(binding9.txtPrivacy);
                                                                                                    final ActivityPurchaseBinding binding10 = this.binding;
                                                                                                    if (binding10 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    underlineText(binding10.txtRestore);
                                                                                                    final ActivityPurchaseBinding binding11 = this.binding;
                                                                                                    if (binding11 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding11.btnStartPlan.setOnClickListener(new PurchaseClickListener(this, 5));
                                                                                                    final ActivityPurchaseBinding binding12 = this.binding;
                                                                                                    if (binding12 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding12.txtRestore.setOnClickListener(new PurchaseClickListener(this, 6));
                                                                                                    final ActivityPurchaseBinding binding13 = this.binding;
                                                                                                    if (binding13 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding13.txtPrivacy.setOnClickListener(new PurchaseClickListener(this, 7));
                                                                                                    final ActivityPurchaseBinding binding14 = this.binding;
                                                                                                    if (binding14 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    binding14.txtTerms.setOnClickListener(new PurchaseClickListener(this, 8));
                                                                                                    final ActivityPurchaseBinding binding15 = this.binding;
                                                                                                    if (binding15 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        return;
                                                                                                    }
                                                                                                    // The loading state: dots visible and button label
                                                                                                    // emptied. updateActionButton is the method that
                                                                                                    // hides relLoading again and refills the label.
                                                                                                    binding15.relLoading.setVisibility(0);
                                                                                                    final ActivityPurchaseBinding binding16 = this.binding;
                                                                                                    if (binding16 != null) {
                                                                                                        binding16.btnStartPlan.setText("");
                                                                                                        // The helper receives this activity and four
                                                                                                        // PurchaseCallback instances (kinds 0, 3, 1 and 2,
                                                                                                        // see PurchaseStateHolder). It is stored in the field
                                                                                                        // before connect is called, so onDestroy finds it
                                                                                                        // whenever connect has been reached.
                                                                                                        final PurchaseStateHolder billingHelper = new PurchaseStateHolder(this, new PurchaseCallback(this, 0), new PurchaseCallback(this, 3), new PurchaseCallback(this, 1), new PurchaseCallback(this, 2));
                                                                                                        this.billingHelper = billingHelper;
                                                                                                        billingHelper.connect();
                                                                                                        return;
                                                                                                    }
                                                                                                    // Reached only when the final re-read of binding is
                                                                                                    // null; in that case no billing helper is created.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
        // Reached only when a lookup returned null. n then holds the first missing id, and
        // getResourceName turns it into the full resource name for the message. On this path
        // binding is never assigned and no billing helper exists.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(n)));
    }

    /**
     * Calls super first, then disconnects the client returned by getClient; the null check covers
     * onCreate runs that ended before the helper was built.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final PurchaseStateHolder billingHelper = this.billingHelper;
        if (billingHelper != null) {
            billingHelper.getClient().endConnection();
        }
    }

    /**
     * Always leaves the view with drawable n2 as its target background. When b is true and both
     * resources load, a two-layer TransitionDrawable fades from n to n2. Otherwise n2 is set at
     * once with no animation, and if n2 fails to load the background is cleared.
     */
    public final void crossFadeBackground(final View view, final int n, final int n2, final boolean b) {
        final Drawable drawable = this.getDrawable(n);
        final Drawable drawable2 = this.getDrawable(n2);
        if (drawable != null && drawable2 != null && b) {
            // Layer 0 is the start drawable and layer 1 the end drawable; startTransition moves
            // the display from layer 0 to layer 1.
            final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { drawable, drawable2 });
            view.setBackground(transitionDrawable);
            // With cross-fade enabled, the first layer fades out while the second fades in.
            // Without it, the first layer stays fully drawn underneath the second.
            transitionDrawable.setCrossFadeEnabled(true);
            // The fade lasts 150 milliseconds.
            transitionDrawable.startTransition(150);
            return;
        }
        view.setBackground(drawable2);
    }

    /**
     * Applies selectedPlan to the cards, and b decides whether their backgrounds animate. For plan
     * 0 or 1 it records selectedPrice, marks the chosen card selected and marks the other card
     * unselected. For -1 both cards become unselected at once. The method ends in
     * updateActionButton, so the button label always follows the new selection.
     */
    public final void updatePlanSelection(final boolean b) {
        final int selectedPlan = this.selectedPlan;
        if (selectedPlan == 0) {
            final ProductDetails productDetails = PurchaseStateHolder.productDetails;
            String s;
            // A monthly trial count of 0, or missing product details, selects getMonthlyBaseOffer;
            // otherwise the trial offer's second element is used. For example, a trial pair with
            // count 7 gives that pair's text, while a pair with count 0 gives the base offer. Both
            // lookups give null while productDetails is null.
            if ((productDetails != null ? ((Number) ProductOffers.getMonthlyTrialOffer(productDetails).first).intValue() : 0) == 0) {
                final ProductDetails productDetails2 = PurchaseStateHolder.productDetails;
                if (productDetails2 != null) {
                    s = ProductOffers.getMonthlyBaseOffer(productDetails2);
                }
                else {
                    s = null;
                }
            }
            else {
                final ProductDetails productDetails2 = PurchaseStateHolder.productDetails;
                if (productDetails2 != null) {
                    s = (String) ProductOffers.getMonthlyTrialOffer(productDetails2).second;
                }
                else {
                    s = null;
                }
            }
            this.selectedPrice = s;
            final ActivityPurchaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The two cards get opposite pairs: linBg1 goes from unselected to selected and linBg2
            // from selected to unselected. The start drawable is fixed here and is not read from
            // the view's current background.
            this.crossFadeBackground(binding.linBg1, R.drawable.shape_unselected_plan, R.drawable.shape_selected_plan, b);
            final ActivityPurchaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            this.crossFadeBackground(binding2.linBg2, R.drawable.shape_selected_plan, R.drawable.shape_unselected_plan, b);
        }
        else if (selectedPlan == 1) {
            // Mirrors the monthly branch using the yearly trial and base offers.
            final ProductDetails productDetails = PurchaseStateHolder.productDetails;
            String s;
            if ((productDetails != null ? ((Number) ProductOffers.getYearlyTrialOffer(productDetails).first).intValue() : 0) == 0) {
                final ProductDetails productDetails2 = PurchaseStateHolder.productDetails;
                if (productDetails2 != null) {
                    s = ProductOffers.getYearlyBaseOffer(productDetails2);
                }
                else {
                    s = null;
                }
            }
            else {
                final ProductDetails productDetails2 = PurchaseStateHolder.productDetails;
                if (productDetails2 != null) {
                    s = (String) ProductOffers.getYearlyTrialOffer(productDetails2).second;
                }
                else {
                    s = null;
                }
            }
            this.selectedPrice = s;
            final ActivityPurchaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // Here linBg2 becomes the selected card and linBg1 fades back to unselected.
            this.crossFadeBackground(binding.linBg2, R.drawable.shape_unselected_plan, R.drawable.shape_selected_plan, b);
            final ActivityPurchaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            this.crossFadeBackground(binding2.linBg1, R.drawable.shape_selected_plan, R.drawable.shape_unselected_plan, b);
        }
        else if (selectedPlan == -1) {
            // -1 sets both cards directly with no fade, whatever b is, and leaves selectedPrice as
            // it was.
            final ActivityPurchaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding.linBg1.setBackground(this.getDrawable(R.drawable.shape_unselected_plan));
            final ActivityPurchaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            binding2.linBg2.setBackground(this.getDrawable(R.drawable.shape_unselected_plan));
        }
        // Runs for every selectedPlan value, including codes other than -1, 0 and 1 that restyle
        // nothing.
        this.updateActionButton();
    }

    static {
        // The static initializer gives DEFAULT_PLAN its value 0, the monthly code.
        DEFAULT_PLAN = 0;
    }
}
