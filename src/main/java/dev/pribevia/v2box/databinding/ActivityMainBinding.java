/*
 * Binds the main screen's bottom navigation, connect control, status text, card area and fragment
 * container to typed fields. inflate builds the layout and passes the root to bind. bind resolves
 * five ids in order and throws on the first one that is missing, so no instance has an unset
 * field. Both the root and cardView are ConstraintLayouts, but only the root is returned by
 * getRoot.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.pribevia.v2box.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind after all five lookups succeed; the fields are final and are not
   * reassigned.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView buttonConnect,
      @NonNull ConstraintLayout cardView, @NonNull FragmentContainerView frameLayout,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonConnect = buttonConnect;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the root's layout params. The
    // explicit addView then attaches it when requested, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Each failed lookup jumps past the return to the code after this block, carrying the failing
    // id in id.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonConnect;
      TextView buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FragmentContainerView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout; cardView is a separate child found by id.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          buttonConnect, cardView, frameLayout, tvStatus);
    }
    // Converts the last id tried, the first one that was missing, into its package:type/entry
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
