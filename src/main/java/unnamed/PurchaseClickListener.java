package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.pribevia.v2box.ui.purchase.PurchaseActivity;

/**
 * The purchase screen's clicks, by kind: 0 back, 1 and 2 the monthly and yearly plan, 3 and 4 the
 * Pro and No Ads tabs, 5 the action button (buy the chosen plan), 6 restore, 7 privacy policy and
 * 8 terms (the app's terms page).
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int kind;

    public PurchaseClickListener(PurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
            case 2:
                activity.selectedPlan = kind - 1;
                activity.updatePlanSelection(true);
                return;
            case 3:
            case 4:
                activity.selectedTab = kind - 3;
                activity.updateTabs();
                return;
            case 5:
                activity.billingHelper.launchPurchase(activity.selectedPlan);
                return;
            case 6:
                activity.billingHelper.restore();
                return;
            default:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms/")));
                } catch (ActivityNotFoundException e) {
                }
        }
    }
}
