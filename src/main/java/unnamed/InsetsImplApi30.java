/*
 * Reads insets straight from the wrapped platform WindowInsets. The compat type mask is translated
 * with InsetTypes.toPlatform, and the result is wrapped in InsetValues; attaching a view needs no
 * work.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsImplApi30 extends InsetsImplBase {
    public static final InsetsCompat emptyInsets = InsetsCompat.wrap(Errors2.consumed(), null);

    public InsetsImplApi30(InsetsCompat dispatchedInsets, WindowInsets platformInsets) {
        super(dispatchedInsets, platformInsets);
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.of(this.platformInsets.getInsets(InsetTypes.toPlatform(typeMask)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        // Same conversion as getInsets, but it asks the platform for insets regardless of whether
        // those bars are visible.
        return InsetValues.of(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(typeMask)));
    }
}
