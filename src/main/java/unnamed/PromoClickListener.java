/*
 * A tap on the Home tab's promo card (kind 0) or its button (kind 1): opens the promo's link.
 */
package unnamed;

import android.view.View;

import dev.pribevia.v2box.ui.home.HomeFragment;

public final class PromoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Promo promo;
    public final int kind;

    public PromoClickListener(HomeFragment fragment, Promo promo, int kind) {
        this.fragment = fragment;
        this.promo = promo;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(promo.getUrl());
    }
}
