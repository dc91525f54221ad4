/*
 * Collects the purchase screen's views into final fields, built either by inflate plus bind or by
 * the public constructor from views the caller has already found. bind checks each child id in
 * declaration order and throws, naming the first one absent. The root itself is not looked up, so
 * main can never be the missing view. Both construction paths store the root twice, as rootView
 * and as main, so the two fields always refer to the same object. The root must be a
 * RelativeLayout, or the casts in bind throw ClassCastException.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import dev.pribevia.v2box.R;

/**
 * Typed references for the purchase screen: nineteen looked-up child views plus main. Main is the
 * same RelativeLayout object as the root.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartPlan;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout linActivePlanMonthly;

  @NonNull
  public final LinearLayout linActivePlanYearly;

  @NonNull
  public final LinearLayout linBg1;

  @NonNull
  public final LinearLayout linBg2;

  @NonNull
  public final LinearLayout linOptions;

  /**
   * Filled from the root rather than by an id lookup on both construction paths, so it is
   * identical to getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final DilatingDotsProgressBar relLoading;

  @NonNull
  public final TextView txtDescTop;

  @NonNull
  public final TextView txtOfferTrialAnnually;

  @NonNull
  public final TextView txtOfferTrialMonthly;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtPrice2;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtTab1;

  @NonNull
  public final TextView txtTab2;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtType;

  /**
   * The purchase screen's own lookup order (PurchaseActivity.onCreate): also the active-plan
   * markers and trial-offer texts; the root is main.
   */
  public ActivityPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartPlan,
      @NonNull ImageView iconBack, @NonNull LinearLayout linActivePlanMonthly,
      @NonNull LinearLayout linActivePlanYearly, @NonNull LinearLayout linBg1,
      @NonNull LinearLayout linBg2, @NonNull LinearLayout linOptions,
      @NonNull DilatingDotsProgressBar relLoading, @NonNull TextView txtDescTop,
      @NonNull TextView txtOfferTrialAnnually, @NonNull TextView txtOfferTrialMonthly,
      @NonNull TextView txtPrice1, @NonNull TextView txtPrice2, @NonNull TextView txtPrivacy,
      @NonNull TextView txtRestore, @NonNull TextView txtTab1, @NonNull TextView txtTab2,
      @NonNull TextView txtTerms, @NonNull TextView txtType) {
    // Forwards every argument and puts rootView in the ninth slot, main, which is the only
    // difference from the private signature. No null checks run on this path, so the @NonNull
    // annotations are the only guard, and callers must pass real views themselves.
    this(rootView, btnStartPlan, iconBack, linActivePlanMonthly, linActivePlanYearly, linBg1,
        linBg2, linOptions, rootView, relLoading, txtDescTop, txtOfferTrialAnnually,
        txtOfferTrialMonthly, txtPrice1, txtPrice2, txtPrivacy, txtRestore, txtTab1, txtTab2,
        txtTerms, txtType);
  }

  /**
   * Takes main as its own parameter so that bind and the public constructor share one assignment
   * path; the parameters follow field order.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartPlan, @NonNull ImageView iconBack,
      @NonNull LinearLayout linActivePlanMonthly, @NonNull LinearLayout linActivePlanYearly,
      @NonNull LinearLayout linBg1, @NonNull LinearLayout linBg2, @NonNull LinearLayout linOptions,
      @NonNull RelativeLayout main, @NonNull DilatingDotsProgressBar relLoading,
      @NonNull TextView txtDescTop, @NonNull TextView txtOfferTrialAnnually,
      @NonNull TextView txtOfferTrialMonthly, @NonNull TextView txtPrice1, @NonNull TextView txtPrice2, @NonNull TextView txtPrivacy,
      @NonNull TextView txtRestore, @NonNull TextView txtTab1, @NonNull TextView txtTab2,
      @NonNull TextView txtTerms, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnStartPlan = btnStartPlan;
    this.iconBack = iconBack;
    this.linActivePlanMonthly = linActivePlanMonthly;
    this.linActivePlanYearly = linActivePlanYearly;
    this.linBg1 = linBg1;
    this.linBg2 = linBg2;
    this.linOptions = linOptions;
    this.main = main;
    this.relLoading = relLoading;
    this.txtDescTop = txtDescTop;
    this.txtOfferTrialAnnually = txtOfferTrialAnnually;
    this.txtOfferTrialMonthly = txtOfferTrialMonthly;
    this.txtPrice1 = txtPrice1;
    this.txtPrice2 = txtPrice2;
    this.txtPrivacy = txtPrivacy;
    this.txtRestore = txtRestore;
    this.txtTab1 = txtTab1;
    this.txtTab2 = txtTab2;
    this.txtTerms = txtTerms;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only supplies layout params. The addView below attaches
    // when asked, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A break carries the failing id out of this block. The code after it builds the exception,
    // and the constructor call is skipped.
    missingId: {
      id = R.id.btnStartPlan;
      Button btnStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlan == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.linActivePlanMonthly;
      LinearLayout linActivePlanMonthly = ViewBindings.findChildViewById(rootView, id);
      if (linActivePlanMonthly == null) {
        break missingId;
      }

      id = R.id.linActivePlanYearly;
      LinearLayout linActivePlanYearly = ViewBindings.findChildViewById(rootView, id);
      if (linActivePlanYearly == null) {
        break missingId;
      }

      id = R.id.linBg1;
      LinearLayout linBg1 = ViewBindings.findChildViewById(rootView, id);
      if (linBg1 == null) {
        break missingId;
      }

      id = R.id.linBg2;
      LinearLayout linBg2 = ViewBindings.findChildViewById(rootView, id);
      if (linBg2 == null) {
        break missingId;
      }

      id = R.id.linOptions;
      LinearLayout linOptions = ViewBindings.findChildViewById(rootView, id);
      if (linOptions == null) {
        break missingId;
      }

      // This step cannot break out, because the root needs no lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, before relLoading is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // findChildViewById returns a generic type, so each assignment casts implicitly. A view that
      // has this id but is of another type throws ClassCastException instead of being reported as
      // missing.
      id = R.id.relLoading;
      DilatingDotsProgressBar relLoading = ViewBindings.findChildViewById(rootView, id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.txtDescTop;
      TextView txtDescTop = ViewBindings.findChildViewById(rootView, id);
      if (txtDescTop == null) {
        break missingId;
      }

      id = R.id.txtOfferTrialAnnually;
      TextView txtOfferTrialAnnually = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTrialAnnually == null) {
        break missingId;
      }

      id = R.id.txtOfferTrialMonthly;
      TextView txtOfferTrialMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTrialMonthly == null) {
        break missingId;
      }

      id = R.id.txtPrice1;
      TextView txtPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice1 == null) {
        break missingId;
      }

      id = R.id.txtPrice2;
      TextView txtPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtTab1;
      TextView txtTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab1 == null) {
        break missingId;
      }

      id = R.id.txtTab2;
      TextView txtTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab2 == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The root is passed twice, once cast again as rootView and once as the already-cast main,
      // and both refer to one object.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, btnStartPlan, iconBack,
          linActivePlanMonthly, linActivePlanYearly, linBg1, linBg2, linOptions, main, relLoading,
          txtDescTop, txtOfferTrialAnnually, txtOfferTrialMonthly, txtPrice1, txtPrice2, txtPrivacy,
          txtRestore, txtTab1, txtTab2, txtTerms, txtType);
    }
    // Reached only through a break. For example, a layout without txtTerms yields "Missing
    // required view with ID: dev.pribevia.v2box:id/txtTerms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
