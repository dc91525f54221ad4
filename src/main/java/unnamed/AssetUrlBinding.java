package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** Views of activity_user_asset_url: remarks and URL inputs, back (deletes nothing new) and save. */
public final class AssetUrlBinding {
    public final View root;
    public final Toolbar toolbar;
    public final EditText remarksText;
    public final EditText urlText;
    public final ImageView deleteButton;
    public final TextView saveButton;

    public AssetUrlBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(dev.pribevia.v2box.R.id.toolbar);
        this.remarksText = root.findViewById(dev.pribevia.v2box.R.id.et_remarks);
        this.urlText = root.findViewById(dev.pribevia.v2box.R.id.et_url);
        this.deleteButton = root.findViewById(dev.pribevia.v2box.R.id.back);
        this.saveButton = root.findViewById(dev.pribevia.v2box.R.id.buttonSave);
    }
}
