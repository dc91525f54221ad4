package unnamed;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.settings.about.BackupActivity;

import kotlin.jvm.functions.Function0;

/** The lazy values of BackupActivity: kind 0 its binding, kind 1 the labels of the choice dialog. */
public final class BackupLazyInit implements Function0 {
    public final BackupActivity activity;
    public final int kind;

    public BackupLazyInit(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return BackupBinding.inflate(activity.getLayoutInflater());
        }
        return activity.getResources().getStringArray(R.array.backup_choice_labels);
    }
}
