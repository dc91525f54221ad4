package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.ui.RoutingSettingActivity;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

/**
 * An item of a list dialog, passing the picked index on; kind 2 is the preset rule sets of the
 * routing screen: the picked preset is stored (locked rules kept first) off the main thread, then
 * the list reloads.
 */
public final class IndexedDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RoutingSettingActivity activity;

    public IndexedDialogListener(int kind, RoutingSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> {
            ArrayList<RulesetItem> rulesets = AppSettings.loadPresetRulesets(activity, which);
            if (rulesets != null) {
                AppSettings.saveRulesets(rulesets);
            }
            activity.runOnUiThread(() -> {
                activity.applyChanges();
                CoroutineHelpers.showToast(activity, R.string.toast_success);
            });
            return kotlin.Unit.INSTANCE;
        }, 2);
    }
}
