package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.trinnguyen.SegmentView;

/**
 * The views of dialog_lock_and_share. The lock switch shows the password card (first), the
 * expiration card (second) and the message card (third).
 */
public final class ConfigDialogViews {
    public final LinearLayout root;
    public final TextView closeButton;
    public final TextView exportFileButton;
    public final TextView lockAndShareButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final EditText deviceIdsEdit;
    public final EditText deviceIdEdit;
    public final Switch expirationDateSwitch;
    public final TextView expireDateText;
    public final EditText fileNameEdit;
    public final EditText passwordEdit;
    public final ScrollView exportFileLayout;
    public final ImageView closeIcon;
    public final ImageView qrCodeImage;
    public final LinearLayout lockAndShareLayout;
    public final Switch lockConfigSwitch;
    public final EditText messageEdit;
    public final SegmentView segmentView;

    public ConfigDialogViews(LinearLayout root, TextView closeButton, TextView exportFileButton, TextView lockAndShareButton,
                             CardView configPassCard, CardView expirationDateCard, CardView messageUsersCard,
                             EditText deviceIdsEdit, EditText deviceIdEdit, Switch expirationDateSwitch,
                             TextView expireDateText, EditText fileNameEdit, EditText passwordEdit, ScrollView exportFileLayout,
                             ImageView closeIcon, ImageView qrCodeImage, LinearLayout lockAndShareLayout, Switch lockConfigSwitch,
                             EditText messageEdit, SegmentView segmentView) {
        this.root = root;
        this.closeButton = closeButton;
        this.exportFileButton = exportFileButton;
        this.lockAndShareButton = lockAndShareButton;
        this.firstCard = configPassCard;
        this.secondCard = expirationDateCard;
        this.thirdCard = messageUsersCard;
        this.deviceIdsEdit = deviceIdsEdit;
        this.deviceIdEdit = deviceIdEdit;
        this.expirationDateSwitch = expirationDateSwitch;
        this.expireDateText = expireDateText;
        this.fileNameEdit = fileNameEdit;
        this.passwordEdit = passwordEdit;
        this.exportFileLayout = exportFileLayout;
        this.closeIcon = closeIcon;
        this.qrCodeImage = qrCodeImage;
        this.lockAndShareLayout = lockAndShareLayout;
        this.lockConfigSwitch = lockConfigSwitch;
        this.messageEdit = messageEdit;
        this.segmentView = segmentView;
    }
}
