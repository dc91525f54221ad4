/*
 * Click listener whose two onClick branches both dismiss the held dialog, so the case index has no
 * effect on behavior.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
