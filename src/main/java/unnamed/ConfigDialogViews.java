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
 * The views of dialog_lock_and_share (the export's ExportConfigDialogBinding; DialogHost holds the
 * export-file and lock-and-share panels and the expiry switch and label). The lock switch shows the
 * password card (first), the expiration card (second) and the card of the message and allowed
 * devices (third).
 */
public final class ConfigDialogViews extends DialogHost {
    public final LinearLayout root;
    public final TextView closeButton;
    public final TextView exportFileButton;
    public final TextView lockAndShareButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView passwordCard;
    public final CardView allowedDevicesCard;
    public final CardView lockMessageCard;
    public final EditText allowedDevicesInput;
    public final EditText deviceIdEdit;
    public final EditText fileNameInput;
    public final EditText passwordInput;
    public final ImageView closeIcon;
    public final ImageView qrCodeImage;
    public final Switch lockSwitch;
    public final EditText lockMessageInput;
    public final SegmentView segmentView;

    public ConfigDialogViews(LinearLayout root, TextView closeButton, TextView exportFileButton, TextView lockAndShareButton,
                             CardView configPassCard, CardView expirationDateCard, CardView messageUsersCard,
                             EditText deviceIdsEdit, EditText deviceIdEdit, Switch expirationDateSwitch,
                             TextView expireDateText, EditText fileNameEdit, EditText passwordEdit, ScrollView exportFileLayout,
                             ImageView closeIcon, ImageView qrCodeImage, LinearLayout lockAndShareLayout, Switch lockConfigSwitch,
                             EditText messageEdit, SegmentView segmentView) {
        super(exportFileLayout, lockAndShareLayout, expirationDateSwitch, expireDateText);
        this.root = root;
        this.closeButton = closeButton;
        this.exportFileButton = exportFileButton;
        this.lockAndShareButton = lockAndShareButton;
        this.firstCard = this.passwordCard = configPassCard;
        this.secondCard = expirationDateCard;
        this.thirdCard = this.allowedDevicesCard = this.lockMessageCard = messageUsersCard;
        this.allowedDevicesInput = deviceIdsEdit;
        this.deviceIdEdit = deviceIdEdit;
        this.fileNameInput = fileNameEdit;
        this.passwordInput = passwordEdit;
        this.closeIcon = closeIcon;
        this.qrCodeImage = qrCodeImage;
        this.lockSwitch = lockConfigSwitch;
        this.lockMessageInput = messageEdit;
        this.segmentView = segmentView;
    }
}
