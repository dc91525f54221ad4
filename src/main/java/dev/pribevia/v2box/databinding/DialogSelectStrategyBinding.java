/*
 * Binds the dialog_select_strategy layout. It exposes three option rows, asls, ipIfNonMatch and
 * ipOnDemand, each as a TextView, an ImageView and a LinearLayout, plus the TextView
 * enableFakeDnsTitle, all beneath a LinearLayout root. inflate produces the view tree, and bind
 * resolves the ten child views by id, constructing the binding only once none is null. A missing
 * view makes bind throw a NullPointerException whose message carries the resource name of the
 * first id that failed.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogSelectStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row fields come in groups of three that share a prefix. bind looks them up, and the
   * constructor receives them, in this same order.
   */
  @NonNull
  public final TextView asls;

  @NonNull
  public final ImageView aslsCheck;

  @NonNull
  public final LinearLayout aslsLayout;

  /**
   * Shares its id name with a field of the log level dialog binding. Lookups are scoped to each
   * binding's own root, so the two never collide.
   */
  @NonNull
  public final TextView enableFakeDnsTitle;

  @NonNull
  public final TextView ipIfNonMatch;

  @NonNull
  public final ImageView ipIfNonMatchCheck;

  @NonNull
  public final LinearLayout ipIfNonMatchLayout;

  @NonNull
  public final TextView ipOnDemand;

  @NonNull
  public final ImageView ipOnDemandCheck;

  @NonNull
  public final LinearLayout ipOnDemandLayout;

  private DialogSelectStrategyBinding(@NonNull LinearLayout rootView, @NonNull TextView asls,
      @NonNull ImageView aslsCheck, @NonNull LinearLayout aslsLayout,
      @NonNull TextView enableFakeDnsTitle, @NonNull TextView ipIfNonMatch,
      @NonNull ImageView ipIfNonMatchCheck, @NonNull LinearLayout ipIfNonMatchLayout,
      @NonNull TextView ipOnDemand, @NonNull ImageView ipOnDemandCheck,
      @NonNull LinearLayout ipOnDemandLayout) {
    this.rootView = rootView;
    this.asls = asls;
    this.aslsCheck = aslsCheck;
    this.aslsLayout = aslsLayout;
    this.enableFakeDnsTitle = enableFakeDnsTitle;
    this.ipIfNonMatch = ipIfNonMatch;
    this.ipIfNonMatchCheck = ipIfNonMatchCheck;
    this.ipIfNonMatchLayout = ipIfNonMatchLayout;
    this.ipOnDemand = ipOnDemand;
    this.ipOnDemandCheck = ipOnDemandCheck;
    this.ipOnDemandLayout = ipOnDemandLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching, if requested, is done by addView
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. With asls_layout and ip_on_demand both missing,
      // bind stops at asls_layout, after asls and asls_check succeed.
      id = R.id.asls;
      TextView asls = ViewBindings.findChildViewById(rootView, id);
      if (asls == null) {
        break missingId;
      }

      id = R.id.asls_check;
      ImageView aslsCheck = ViewBindings.findChildViewById(rootView, id);
      if (aslsCheck == null) {
        break missingId;
      }

      id = R.id.asls_layout;
      LinearLayout aslsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aslsLayout == null) {
        break missingId;
      }

      id = R.id.enable_fake_dns_title;
      TextView enableFakeDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableFakeDnsTitle == null) {
        break missingId;
      }

      id = R.id.ip_if_non_match;
      TextView ipIfNonMatch = ViewBindings.findChildViewById(rootView, id);
      if (ipIfNonMatch == null) {
        break missingId;
      }

      id = R.id.ip_if_non_match_check;
      ImageView ipIfNonMatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (ipIfNonMatchCheck == null) {
        break missingId;
      }

      id = R.id.ip_if_non_match_layout;
      LinearLayout ipIfNonMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipIfNonMatchLayout == null) {
        break missingId;
      }

      id = R.id.ip_on_demand;
      TextView ipOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (ipOnDemand == null) {
        break missingId;
      }

      id = R.id.ip_on_demand_check;
      ImageView ipOnDemandCheck = ViewBindings.findChildViewById(rootView, id);
      if (ipOnDemandCheck == null) {
        break missingId;
      }

      id = R.id.ip_on_demand_layout;
      LinearLayout ipOnDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipOnDemandLayout == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; otherwise ClassCastException is
      // thrown here instead of the NullPointerException below.
      return new DialogSelectStrategyBinding((LinearLayout) rootView, asls, aslsCheck, aslsLayout,
          enableFakeDnsTitle, ipIfNonMatch, ipIfNonMatchCheck, ipIfNonMatchLayout, ipOnDemand,
          ipOnDemandCheck, ipOnDemandLayout);
    }
    // id is still the value set by the failed step, since each break leaves right after its
    // assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
