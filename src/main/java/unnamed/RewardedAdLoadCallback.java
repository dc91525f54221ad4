/*
 * Relays load outcomes for one rewarded ad: success passes the stored ad to the listener, while a
 * failure with an error is logged with the ad unit id and then handed to the loader's
 * onLoadFailed; the error-code-only callback does nothing.
 */
package unnamed;

import java.util.Objects;

public final class RewardedAdLoadCallback extends AdEventListener {
   public final RewardedAdListener loadListener;
   public final RewardedAd loadedAd;
   public final RewardedAdLoader adHolder;

   public RewardedAdLoadCallback(RewardedAdLoader loader, RewardedAdListener listener, RewardedAd ad) {
      super();
      this.loadListener = listener;
      this.loadedAd = ad;
      this.adHolder = loader;
   }

   @Override
   public final void onAdLoaded() {
      Objects.requireNonNull(this.adHolder);
      RewardedAd ad = this.loadedAd;
      this.loadListener.onRewardedAdLoaded(ad);
   }

   @Override
   public final void onAdFailedToLoadWithError(LoadError error) {
      String errorText = error.getErrorInfo().toString();
      RewardedAdLoader loader = this.adHolder;
      String adUnitId = loader.config.adUnitId;
      // 51 is the length of the two fixed fragments, 39 plus 12; String.valueOf turns a null id
      // into "null".
      int capacity = String.valueOf(errorText).length() + 51 + String.valueOf(adUnitId).length();
      StringBuilder message = new StringBuilder(capacity);
      message.append("Failed to load rewarded ad with error: ");
      message.append(errorText).append(", adUnitId: ");
      AdLog.warn(message.append(adUnitId).toString());
      loader.onLoadFailed(error);
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
   }
}
