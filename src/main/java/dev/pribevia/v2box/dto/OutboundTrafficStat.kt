package dev.pribevia.v2box.dto

/** One counter of the core's stats: bytes an outbound (tag) sent ("uplink") or received ("downlink"). */
data class OutboundTrafficStat(val tag: String, val direction: String, val value: Long)
