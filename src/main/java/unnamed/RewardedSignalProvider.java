/*
 * Builds one of three signal objects on demand, chosen by kind. Kind 0 builds a rewarded-format
 * request loader through createRewardedSignal. Kind 1, and every other value, builds a
 * SignalSource from a fixed string pair, the context value and both providers' outputs, using
 * channel ids 114 or 117 and a final argument of 1 or 0. Both providers are queried each time b
 * runs, so whether results are shared depends on those providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzgko;
import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;

public final class RewardedSignalProvider implements zzipf {

    public final zzipo fmProvider;
    public final zzipo rewardedProvider;
    public final Optional2 contextProvider;
    public final int kind;

    public RewardedSignalProvider(
            int kind,
            Provider2 fmProvider,
            Provider2 rewardedProvider,
            Optional2 contextProvider
    ) {

        this.kind = kind;
        this.contextProvider = contextProvider;
        this.fmProvider = fmProvider;
        this.rewardedProvider = rewardedProvider;

    }

    @Override
    public final Object b() {
        // kind never changes after construction, so each instance always builds the same sort of
        // object.
        switch (kind) {
            case 0: {
                return createRewardedSignal();
            }

            case 1: {

                return new SignalSource(
                        "wZmsDxUwnWOYfEC6IybPugMC/+F8MJaGF4Dq7bWHWWfeEwGSZNHRv1ZpVdsal+NX",
                        "S5hQu2fMXVVHeAr+s6ADiWuGqeaYSIiJFoJ3EF3pgvI=",
                        (AdsContext) contextProvider.value,
                        (zzgko) fmProvider.b(),
                        ((ChannelFactory) rewardedProvider.b()).forId(114),
                        1
                );

            }

            // Reached for kind 2 and for any value other than 0 and 1.
            default: {

                return new SignalSource(
                        "LXIDgMfeh3+UOXhzmzLmwkJBUBGavR+AsKDT2XwHvEs1doOw2Z2p5cZZXp5LNMS5",
                        "R2vl1McChzN/9BEn0vDdRqQYfltFnMCieXe/zKShTTE=",
                        (AdsContext) contextProvider.value,
                        (zzgko) fmProvider.b(),
                        ((ChannelFactory) rewardedProvider.b()).forId(117),
                        0
                );

            }

        }
    }

    /**
     * Returns a RewardedSignalLoader only when the request limit is above zero and either the
     * enabled requirement is off or rewarded ads are enabled; otherwise it returns a ClientRequest
     * built with 16.
     */
    public final zzfjh createRewardedSignal() {

        boolean isRewardedAdsEnabled;
        Context context = (Context) contextProvider.value;

        AdConfigSource fmConnectionHandler = (AdConfigSource) fmProvider.b();
        AdRequestFactory rewardedConnectionHandler = (AdRequestFactory) rewardedProvider.b();

        SettingKey isRewardedAdsEnabledKey = SettingKeys.directSettingsLookup;

        SettingsManager settingsManager = SettingsManager.instance;

        // The direct-lookup setting picks how the enabled flag is read, through getInfo or from
        // the cached info; both paths treat missing info as disabled.
        if ((Boolean) settingsManager.store.get(isRewardedAdsEnabledKey)) {
            AppSettingsStore rewardedAdsEnabledSetting = AdsServices.instance.appState.getAppSettings();
            AppSettingsInfo rewardedAdsEnabledInfo = rewardedAdsEnabledSetting.getInfo();

            isRewardedAdsEnabled = rewardedAdsEnabledInfo != null && rewardedAdsEnabledInfo.rewardedEnabled;
        } else {
            AppSettingsStore rewardedAdsEnabledSetting = AdsServices.instance.appState.getAppSettings();
            AppSettingsInfo rewardedAdsEnabledInfo;
            // The lock is held only while the cached reference is copied; its flag is read after
            // the lock is released.
            synchronized (rewardedAdsEnabledSetting.lock) {
                rewardedAdsEnabledInfo = rewardedAdsEnabledSetting.cachedInfo;
            }

            isRewardedAdsEnabled = rewardedAdsEnabledInfo != null && rewardedAdsEnabledInfo.rewardedEnabled;
        }

        SettingKey maxRewardRequestCountKey = SettingKeys.rewardedRequestLimit;
        int maxRewardRequestCount = (Integer) settingsManager.store.get(maxRewardRequestCountKey);

        // Example: a limit of 0 returns the plain ClientRequest; a limit of 3 with the requirement
        // off builds the loader even when rewarded ads are disabled.
        if (maxRewardRequestCount > 0) {
            SettingKey valueKey = SettingKeys.rewardedRequiresEnabled;
            if (!(Boolean) settingsManager.store.get(valueKey) || isRewardedAdsEnabled) {
                ProtoWriter writer = new ProtoWriter(false);
                IndexedCallback listener = new IndexedCallback(19, writer);

                // The writer-backed callback goes to the factory together with the context and the
                // config source.
                AdRequestBundle rewardedAdRequest = rewardedConnectionHandler.create(AdFormat.Rewarded, context, fmConnectionHandler, listener);
                IndexedHandler handler = new IndexedHandler(15, new ClientRequest(16));
                ConnectCallback callback = rewardedAdRequest.callback;
                UuidSource uuid = UuidSources.defaultSource;
                // The same uuid source feeds both the wrapping ConnectCallback and the loader, and
                // the identifier comes from the config of the request's original callback.
                return new RewardedSignalLoader(handler, new ConnectCallback(callback, uuid), rewardedAdRequest.source, ((AdRequestConfig) callback.config).identifier, uuid);
            }
        }

        return new ClientRequest(16);

    }

}
