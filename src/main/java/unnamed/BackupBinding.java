package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import dev.pribevia.v2box.R;

/** The views of activity_backup: the root and the six rows BackupActivity hands to BackupClickListener. */
public final class BackupBinding {
    public final LinearLayout root;
    public final View rowOne;
    public final View rowTwo;
    public final View rowThree;
    public final View rowFour;
    public final View rowFive;
    public final View rowSix;

    private BackupBinding(LinearLayout root) {
        this.root = root;
        rowOne = root.findViewById(R.id.layout_backup);
        rowTwo = root.findViewById(R.id.back);
        rowThree = root.findViewById(R.id.layout_profile_storage_cleanup);
        rowFour = root.findViewById(R.id.layout_restore);
        rowFive = root.findViewById(R.id.layout_share);
        rowSix = root.findViewById(R.id.layout_webdav_config_setting);
    }

    public static BackupBinding inflate(LayoutInflater inflater) {
        return new BackupBinding((LinearLayout) inflater.inflate(R.layout.activity_backup, null, false));
    }
}
