/*
 * Keeps one AdLoader per AdType in a map, building it on the first request and handing back the
 * same instance on later ones. Building reads three sizes and names for the type from the shared
 * config registry and turns them into an AdFetcher. It then bundles that fetcher, a
 * ConcurrentHashMap sized by its capacity and a new AdListener into LoaderParts. A ControllerState
 * made from those parts and the two callbacks completes the AdLoader, which is stored under the
 * type before it is returned.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AdLoaderCache {
    /**
     * Keyed by AdType; this class only ever adds entries, so a loader it builds stays cached for
     * the life of this object.
     */
    public final HashMap loaders = new HashMap<>();

    public final AdLoader getOrCreateLoader(AdType adType, Context context, AdControllerHolder preLoadListener, LoaderCallback adLoaderListener) {
        HashMap hashMap = this.loaders;
        AdLoader adLoader = (AdLoader) hashMap.get(adType);
        // On a hit, the context and both listeners passed in are ignored, and the cached loader
        // keeps the ones from its first creation.
        if (adLoader != null) {
            return adLoader;
        }
        AdFetcher adFetcher;
        if (adType == AdType.Rewarded) {
            ConfigKey configKey = ConfigKeys.rewardedPrimarySize;
            ConfigRegistry configRegistry = Services.INSTANCE.config;
            // The (Integer) casts unbox, so a missing or non-Integer config value throws here
            // instead of falling back to a default.
            int primarySize = (Integer) configRegistry.get(configKey);
            int secondarySize = (Integer) configRegistry.get(ConfigKeys.rewardedSecondarySize);
            int tertiarySize = (Integer) configRegistry.get(ConfigKeys.rewardedTertiarySize);
            String primaryName = (String) configRegistry.get(ConfigKeys.rewardedPrimaryName);
            String secondaryName = (String) configRegistry.get(ConfigKeys.rewardedSecondaryName);
            String tertiaryName = (String) configRegistry.get(ConfigKeys.rewardedTertiaryName);
            adFetcher = new AdFetcher(context, adType, primarySize, secondarySize, tertiarySize, primaryName, secondaryName);
        } else if (adType == AdType.Interstitial) {
            ConfigKey configKey2 = ConfigKeys.interstitialPrimarySize;
            ConfigRegistry configRegistry2 = Services.INSTANCE.config;
            int primarySize = (Integer) configRegistry2.get(configKey2);
            int secondarySize = (Integer) configRegistry2.get(ConfigKeys.interstitialSecondarySize);
            int tertiarySize = (Integer) configRegistry2.get(ConfigKeys.interstitialTertiarySize);
            String primaryName = (String) configRegistry2.get(ConfigKeys.interstitialPrimaryName);
            String secondaryName = (String) configRegistry2.get(ConfigKeys.interstitialSecondaryName);
            String tertiaryName = (String) configRegistry2.get(ConfigKeys.interstitialTertiaryName);
            adFetcher = new AdFetcher(context, adType, primarySize, secondarySize, tertiarySize, primaryName, secondaryName);
        } else if (adType == AdType.AppOpen) {
            ConfigKey configKey3 = ConfigKeys.appOpenPrimarySize;
            ConfigRegistry configRegistry3 = Services.INSTANCE.config;
            int primarySize = (Integer) configRegistry3.get(configKey3);
            int secondarySize = (Integer) configRegistry3.get(ConfigKeys.appOpenSecondarySize);
            int tertiarySize = (Integer) configRegistry3.get(ConfigKeys.appOpenTertiarySize);
            String primaryName = (String) configRegistry3.get(ConfigKeys.appOpenPrimaryName);
            String secondaryName = (String) configRegistry3.get(ConfigKeys.appOpenSecondaryName);
            String tertiaryName = (String) configRegistry3.get(ConfigKeys.appOpenTertiaryName);
            adFetcher = new AdFetcher(context, adType, primarySize, secondarySize, tertiarySize, primaryName, secondaryName);
        } else {
            adFetcher = null;
        }
        LoaderParts loaderParts = new LoaderParts();
        int capacity = adFetcher.capacity;
        // The fetcher's capacity only sets the map's initial size; the map can still grow past it.
        loaderParts.cache = new ConcurrentHashMap<>(capacity);
        loaderParts.fetcher = adFetcher;
        loaderParts.listener = new AdListener();
        ControllerState controllerState = new ControllerState(loaderParts, preLoadListener, adLoaderListener);
        AdLoader adLoader2 = new AdLoader(loaderParts, controllerState);
        // Storing before returning is what makes the next call with this type a cache hit.
        hashMap.put(adType, adLoader2);
        return adLoader2;
    }
}
