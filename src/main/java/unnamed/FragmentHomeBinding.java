/*
 * View binding for fragment_home: the status card, the smart-connect row, the selected server, the
 * log-level row, the link buttons and the promo card.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.util.IosSwitch;

public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView infoButton;
    public final TextView promoAction;
    public final CardView promoCard;
    public final TextView updateNotice;
    public final TextView downloadSpeed;
    public final TextView connectionTimeText;
    public final ShapeableImageView promoImage;
    public final ConstraintLayout connectButton;
    public final LinearLayout profilesButton;
    public final ConstraintLayout connectedPanel;
    public final LinearLayout channelButton;
    public final LinearLayout premiumButton;
    public final LinearLayout optionsButton;
    public final View connectedIndicator;
    public final View usageButton;
    public final ProgressBar ipLoadingView;
    public final IosSwitch autoConnectSwitch;
    public final TextView ipInfoText;
    public final TextView logLevelText;
    public final TextView promoSubtitle;
    public final TextView promoTitle;
    public final TextView profileNameText;
    public final TextView uploadSpeed;

    /**
     * Arguments follow the layout ids in alphabetical order, as HomeBindingFactory looks them up.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, ImageView balloonInfo, TextView btnPromotion, CardView cardPromotion,
                               TextView constUpdate, TextView downloadSpeed, TextView duration, ShapeableImageView ivPromotionIcon,
                               ConstraintLayout layoutAutoSelect, LinearLayout layoutSelectedServer, ConstraintLayout layoutTunneled,
                               LinearLayout linCommunity, LinearLayout linPremium, LinearLayout linRouting, View lineTunneled,
                               View logLevelButton, ProgressBar pbDestinationIp, IosSwitch switchAutoSelect, TextView tvDestinationIp,
                               TextView tvLogLevel, TextView tvPromotionDescription, TextView tvPromotionTitle,
                               TextView tvSelectedServer, TextView uploadSpeed) {
        this.rootView = rootView;
        this.infoButton = balloonInfo;
        this.promoAction = btnPromotion;
        this.promoCard = cardPromotion;
        this.updateNotice = constUpdate;
        this.downloadSpeed = downloadSpeed;
        this.connectionTimeText = duration;
        this.promoImage = ivPromotionIcon;
        this.connectButton = layoutAutoSelect;
        this.profilesButton = layoutSelectedServer;
        this.connectedPanel = layoutTunneled;
        this.channelButton = linCommunity;
        this.premiumButton = linPremium;
        this.optionsButton = linRouting;
        this.connectedIndicator = lineTunneled;
        this.usageButton = logLevelButton;
        this.ipLoadingView = pbDestinationIp;
        this.autoConnectSwitch = switchAutoSelect;
        this.ipInfoText = tvDestinationIp;
        this.logLevelText = tvLogLevel;
        this.promoSubtitle = tvPromotionDescription;
        this.promoTitle = tvPromotionTitle;
        this.profileNameText = tvSelectedServer;
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
