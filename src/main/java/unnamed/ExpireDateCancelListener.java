/*
 * Resets the expiry choice when its dialog is cancelled: the checkbox is unchecked, the stored
 * date set to null and the label restored to its default text.
 */
package unnamed;

import android.content.DialogInterface;

public final class ExpireDateCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost dialog;
    public final ExpiryHolder expiryHolder;

    public ExpireDateCancelListener(DialogHost dialog, ExpiryHolder expiryHolder) {
        this.dialog = dialog;
        this.expiryHolder = expiryHolder;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogHost dialog = this.dialog;
        dialog.expireCheckBox.setChecked(false);
        this.expiryHolder.date = null;
        dialog.expireLabel.setText("Expire date");
    }
}
