package unnamed

import dev.pribevia.v2box.dto.OutboundTrafficStat
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The traffic sampler of the running core (what FlowBlockScope variant 13 and MultiStepCoroutine
 * kind 12 run, neither of which builds): once a second it reads the core's outbound stats, adds
 * the proxy bytes to the totals it broadcasts as key 113 ("up-down"), and shows the proxy and
 * direct rates in the notification; two idle rounds in a row leave the text as it is.
 */
class SpeedSampler : suspend (CoroutineScope) -> Unit {
    private var idle = false

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val now = System.currentTimeMillis()
            val elapsed = now - CompatHelper.lastSampleTime
            if (elapsed >= 1000L) {
                sample(elapsed / 1000.0)
            }
            CompatHelper.lastSampleTime = now
            delay(1000L)
        }
    }

    private fun sample(seconds: Double) {
        val controller = CoreServiceManager.coreController
        val stats = if (!controller.isRunning || CoreServiceManager.statsPaused) emptyList() else
            controller.queryAllOutboundTrafficStats().split(';').mapNotNull { entry ->
                val parts = entry.split(',')
                val value = parts.getOrNull(2)?.toLongOrNull()
                if (parts.size == 3 && value != null) OutboundTrafficStat(parts[0], parts[1], value) else null
            }
        val isCustom = CoreServiceManager.currentConfig?.configType == ConfigType.CUSTOM
        fun sum(direct: Boolean, direction: String) = stats.filter {
            it.direction == direction && if (direct) it.tag == "direct" else it.tag != "direct" && it.tag != "block" && (isCustom || it.tag.startsWith("proxy"))
        }.sumOf { it.value }
        val proxyUp = sum(false, "uplink")
        val proxyDown = sum(false, "downlink")
        val directUp = sum(true, "uplink")
        val directDown = sum(true, "downlink")
        CoreServiceManager.serviceControlRef?.get()?.getService()?.let { service ->
            CoreServiceManager.totalUplink += proxyUp
            CoreServiceManager.totalDownlink += proxyDown
            CoreServiceManager.broadcast(service, 113, "${CoreServiceManager.totalUplink}-${CoreServiceManager.totalDownlink}" as Serializable)
        }
        val idleNow = proxyUp + proxyDown + directUp + directDown == 0L
        if (!idleNow || !idle) {
            val text = StringBuilder()
            CompatHelper.appendSpeedRow(text, "proxy", proxyUp / seconds, proxyDown / seconds)
            CompatHelper.appendSpeedRow(text, "direct", directUp / seconds, directDown / seconds)
            CompatHelper.updateNotificationText(text.toString())
        }
        idle = idleNow
    }
}
