/*
 * Contract for an object that exposes an Android Service, stops it, and handles integer status
 * commands.
 */
package dev.pribevia.v2box.contracts

import android.app.Service

interface ServiceControl {
    fun getService(): Service
    fun stopService()
    fun handleCommand(status: Int): Boolean
}
