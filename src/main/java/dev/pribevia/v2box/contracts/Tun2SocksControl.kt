/*
 * Two-method contract for starting and stopping tun2socks, with no parameters or results.
 */
package dev.pribevia.v2box.contracts

interface Tun2SocksControl {
    fun startTun2Socks()
    fun stopTun2Socks()
}
