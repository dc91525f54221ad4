package unnamed;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.RoutingSettingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Imports rule sets from text (kind 1: the clipboard of the routing screen), then on the main
 * thread reloads the list with a success toast, or shows a failure toast.
 */
public final class RoutingImportTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String text;
    public final RoutingSettingActivity activity;
    public final int kind;

    public RoutingImportTask(String text, RoutingSettingActivity activity, Continuation continuation, int kind) {
        this.text = text;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        boolean imported = AppSettings.importRulesets(text);
        activity.runOnUiThread(() -> {
            if (imported) {
                activity.applyChanges();
                CoroutineHelpers.showToast(activity, R.string.toast_success);
            } else {
                CoroutineHelpers.showToast(activity, R.string.toast_failure);
            }
        });
        return Unit.INSTANCE;
    }
}
