/*
 * Forwards geo-IP and connectivity probes to the owner's two API clients.
 */
package unnamed

class ConnectivityProbe(private val owner: AdHolder) {

    suspend fun probeGeoIp() = owner.v2BoxApi.getGeoIp()

    suspend fun probeConnected() = owner.googleApi.isConnected()
}
