/*
 * Runs one of three purchase-screen reactions on its activity, chosen by kind, and always returns
 * VoidResult.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;

import dev.pribevia.v2box.ui.purchase.PurchaseActivity;

import kotlin.jvm.functions.Function0;

public final class PurchaseCallback implements Function0 {
    public final int kind;
    public final PurchaseActivity activity;

    public PurchaseCallback(PurchaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VoidResult result = VoidResult.INSTANCE;
        PurchaseActivity purchaseActivity = this.activity;
        switch (i) {
            // Kind 0 clears the current plan to -1 and selects plan 0 before refreshing, so
            // updatePlanSelection and updateTabs see the new values.
            case 0:
                purchaseActivity.currentPlan = -1;
                purchaseActivity.selectedPlan = 0;
                purchaseActivity.updatePlanSelection(false);
                purchaseActivity.updateTabs();
                return result;
            case 1:
                UriUtils.showMessage(purchaseActivity, "You don't have Active Subscription.");
                return result;
            // Any kind other than 0 or 1 shows the success dialog, whose OK button uses an
            // ActivityDialogListener built with 2.
            default:
                new AlertDialog.Builder(purchaseActivity).setTitle("Success").setMessage("Product Successfully purchased. Enjoy!").setPositiveButton("OK", new ActivityDialogListener(2, purchaseActivity)).show();
                return result;
        }
    }
}
