/*
 * Exits early through ActivityCoroutine when the adapter has no servers. Otherwise it fills a
 * fresh profile with the whole server list as its chain and builds a speed-test config from it.
 * The delay test runs only when that config reports success. The resulting time goes to
 * ChainDelayCoroutine.
 */
package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.chain.ChainServerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a chained profile from the adapter's servers, measures its delay
 * and hands the result to the activity on the main thread.
 */
suspend fun ChainProfileTester(item: ProfileItem?, activity: ChainServerActivity) {
        // Uses the given item's config type, or the activity's lazy default when the item is null.
        var configType =
                    item?.configType ?: activity.configTypeLazy.value

        val chainItem = ProfileItem.create(configType)
        val adapter = activity.serverAdapter?.servers
        
        // A null server list and an empty one both end the test here.
        val canProceed = !adapter.isNullOrEmpty()
                
        if (!canProceed) {
                withContext(Dispatchers.Main, ActivityCoroutine(activity, null, 1))
                return
        }

        chainItem.chains = activity.serverAdapter?.servers
        chainItem.serverPort = "443"

                    // Takes the address from the first chain entry's profile; it stays null when
                    // that entry or its profile is null.
                    chainItem.server =
                        chainItem.chains?.firstOrNull()
                            ?.profile
                            ?.server

        chainItem.remarks = "no-name"

                    val context =
                        CoreConfigBuilder.createContext(activity, "", chainItem)

        // Returns without posting anything to the activity.
        if(context == null)
            return

        val config = V2rayConfigBuilder.buildSpeedtestConfig(context, "", chainItem)

                    // Stays -1 and is sent as-is when config.status is false.
                    var responseTime = -1L
                    if (config.status) {
                        val result =
                            ConfigConverter.convert(chainItem, config.socksPort)

                        // Falls back to the fixed URL when the preference is unset.
                        val url =
                            AppPrefs.instance.getString("pref_delay_test_url")
                                ?: "https://www.gstatic.com/generate_204"

                        // Passes 30 when the converted result carries a non-empty secret,
                        // otherwise 5.
                        val delay = if (result.secret.isNotEmpty()) 30L else 5L

                        responseTime = DelayTester.loadConfig2(
                            config.content,
                            url,
                            delay,
                            result.address,
                            result.protocol,
                            result.secret
                        )
                    }

                    withContext(Dispatchers.Main, ChainDelayCoroutine(activity, responseTime, null))
                
    
}
