package dev.pribevia.v2box.dto

/** The public address the connection shows, with its country; all null until known. */
data class GeoIp(
    val ip: String? = null,
    val country_code: String? = null,
    val country: String? = null,
    val org: String? = null,
)
