/*
 * Runs one of the purchase-screen reactions on its activity, chosen by kind, and always returns
 * Unit. As a billing callback it also takes a value: kind 1 a message to show, kind 2 a purchase
 * to verify (null: none, as kind 3 passes).
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.Purchase;

import dev.pribevia.v2box.ui.purchase.PurchaseActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseCallback implements Function0<Unit>, Function1<Object, Unit> {
    public final int kind;
    public final PurchaseActivity activity;

    public PurchaseCallback(PurchaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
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
                Toast.makeText(purchaseActivity, "You don't have Active Subscription.", Toast.LENGTH_SHORT).show();
                return result;
            // Kind 3: a restore found no active purchase. The helper stops reconnecting and the user
            // is saved as not subscribed, which tells the user so (kind 1).
            case 3:
                if (purchaseActivity.billingHelper != null) {
                    purchaseActivity.billingHelper.setActive(false);
                }
                return invoke((Object) null, 2);
            // Any other kind shows the success dialog, whose OK button closes the purchase screen.
            default:
                new AlertDialog.Builder(purchaseActivity).setTitle("Success").setMessage("Product Successfully purchased. Enjoy!").setPositiveButton("OK", (dialog, which) -> purchaseActivity.finish()).show();
                return result;
        }
    }

    @Override
    public final Unit invoke(Object value) {
        return invoke(value, this.kind);
    }

    private Unit invoke(Object value, int kind) {
        PurchaseActivity purchaseActivity = this.activity;
        switch (kind) {
            // An error message: the button leaves its loading state and the message is shown.
            case 1:
                purchaseActivity.updateActionButton();
                Toast.makeText(purchaseActivity, (String) value, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            // A purchase, or null for none: it is saved and verified on the screen's scope.
            case 2:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseActivity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new PurchaseVerifier((Purchase) value, purchaseActivity));
                return Unit.INSTANCE;
            default:
                return invoke();
        }
    }
}
