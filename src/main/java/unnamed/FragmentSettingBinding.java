package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;

/** Views of fragment_setting that the Settings tab binds, looked up once after inflating. */
public final class FragmentSettingBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView uuidText;
    public final ImageView copyUuidButton;
    public final LinearLayout maxDeviceLayout;
    public final TextView maxDeviceTitle;
    public final TextView maxDeviceText;
    public final TextView publicKeyDescText;
    public final ImageView publicKeyButton;
    public final ConstraintLayout languageRow;
    public final TextView languageText;
    public final LinearLayout channelRow;
    public final LinearLayout docsRow;
    public final LinearLayout chatRow;
    public final LinearLayout groupRow;
    public final LinearLayout supportMailRow;
    public final LinearLayout developerMailRow;
    public final LinearLayout developerChannelRow;

    private FragmentSettingBinding(View root) {
        rootView = (ConstraintLayout) root;
        backButton = find(root, R.id.back);
        uuidText = find(root, R.id.device_id_text);
        copyUuidButton = find(root, R.id.copy_device_id_btn);
        maxDeviceLayout = find(root, R.id.max_device_layout);
        maxDeviceTitle = find(root, R.id.max_device_title);
        maxDeviceText = find(root, R.id.max_device_text);
        publicKeyDescText = find(root, R.id.public_key_description);
        publicKeyButton = find(root, R.id.copy_public_key_btn);
        languageRow = find(root, R.id.language_layout);
        languageText = find(root, R.id.language_text);
        channelRow = find(root, R.id.channel_row);
        docsRow = find(root, R.id.docs_row);
        chatRow = find(root, R.id.chat_row);
        groupRow = find(root, R.id.group_row);
        supportMailRow = find(root, R.id.support_mail_row);
        developerMailRow = find(root, R.id.developer_mail_row);
        developerChannelRow = find(root, R.id.developer_channel_row);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return new FragmentSettingBinding(inflater.inflate(R.layout.fragment_setting, null, false));
    }
}
