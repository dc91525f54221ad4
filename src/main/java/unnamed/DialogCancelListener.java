/*
 * Forwards a dialog's cancel event to one of several targets, chosen by kind: a dialog host, an
 * overlay request, a JavaScript alert or prompt result, or a generic cancel callback. The target
 * is stored as Object and cast in onCancel, so it must match the kind it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            // Kind 0 notifies the host only while it still holds a dialog.
            case 0:
                DialogHost host = (DialogHost) target;
                Dialog dialog = host.dialog;
                if (dialog != null) {
                    host.onCancel(dialog);
                }
                break;
            case 1:
                ((OverlayRequest) target).cancel();
                break;
            case 2:
                ((JsResult) target).cancel();
                break;
            case 3:
                ((JsPromptResult) target).cancel();
                break;
            // Any other kind treats target as a callback, and a null target is ignored.
            default:
                CancelCallback callback = (CancelCallback) target;
                if (callback != null) {
                    callback.onCanceled();
                }
                break;
        }
    }
}
