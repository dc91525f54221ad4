/*
 * Holds direct references to the views of one list-item layout, so callers can reach them without
 * looking up views by id. The constructor stores each view as given, without null checks, and
 * every reference is final.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, passed in as the rootView argument.
   */
  public final LinearLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Five image views are kept as separate fields; the constructor assigns them in the order icon,
   * secondary, tertiary, quaternary, quinary.
   */
  public final ImageView iconImage;

  public final ImageView secondaryImage;

  public final ImageView tertiaryImage;

  public final ImageView quaternaryImage;

  public final ImageView quinaryImage;

  /**
   * Second LinearLayout, distinct from the root one.
   */
  public final LinearLayout buttonsLayout;

  public final CardView cardView;

  /**
   * Two independent progress bars are held; which one a caller updates depends only on the field
   * used.
   */
  public final ProgressBar progressBar;

  public final ProgressBar loadingBar;

  /**
   * A RelativeLayout held alongside the nested RecyclerView below.
   */
  public final RelativeLayout emptyLayout;

  public final RecyclerView recyclerView;

  /**
   * Four text views follow the same pattern, one field each, in constructor order title, subtitle,
   * detail, status.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView statusText;

  /**
   * Arguments are positional and several share a type, so swapping two ImageView or TextView
   * arguments compiles without error but binds the wrong views.
   */
  public ListItemBinding(LinearLayout rootView, ConstraintLayout contentLayout,
      ImageView iconImage, ImageView secondaryImage,
      ImageView tertiaryImage, ImageView quaternaryImage,
      ImageView quinaryImage, LinearLayout buttonsLayout,
      CardView cardView, ProgressBar progressBar,
      ProgressBar loadingBar, RelativeLayout emptyLayout,
      RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView detailText, TextView statusText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.quaternaryImage = quaternaryImage;
    this.quinaryImage = quinaryImage;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
