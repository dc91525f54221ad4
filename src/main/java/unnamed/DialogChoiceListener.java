package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** An option of a choice dialog (kind 1 local, 0 WebDAV): closes the dialog, then runs the option's action. */
public final class DialogChoiceListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0 action;
    public final int kind;

    public DialogChoiceListener(Dialog dialog, Function0 action, int kind) {
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.invoke();
    }
}
