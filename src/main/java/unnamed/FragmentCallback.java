/*
 * Image-load listener of the Home tab (kind 8): the promo card shows once its image has loaded.
 */
package unnamed;

import android.view.View;
import coil3.request.ImageRequest;
import coil3.request.SuccessResult;

import dev.pribevia.v2box.ui.home.HomeFragment;

public final class FragmentCallback implements ImageRequest.Listener {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentCallback(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        fragment.getBinding().promoCard.setVisibility(View.VISIBLE);
    }
}
