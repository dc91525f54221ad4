/*
 * Runnable that slides the ActionBarOverlayLayout's u0 view vertically. Kind 0 animates its
 * translationY back to 0, and any other kind moves it up by its own height.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayHideShowTask implements Runnable {
   // 0 slides the action bar into view, anything else slides it out
   public final int kind;
   public final ActionBarOverlayLayout layout;

   public OverlayHideShowTask(ActionBarOverlayLayout layout, int kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ActionBarOverlayLayout shown = this.layout;
            shown.q();
            shown.N0 = shown.u0.animate().translationY(0.0F).setListener(shown.O0);
            break;
         default:
            ActionBarOverlayLayout hidden = this.layout;
            hidden.q();
            // The offset is the view's current height, negated. Example: a height of 56 pixels
            // animates translationY to -56, putting the bottom edge where the top was.
            hidden.N0 = hidden.u0.animate().translationY((float)(-hidden.u0.getHeight())).setListener(hidden.O0);
      }
   }
}
