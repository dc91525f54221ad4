package dev.pribevia.v2box.dto

/** A reply of an IP-lookup service; each service fills its own subset of these names. */
data class IPAPIInfo(
    val ip: String? = null,
    val clientIp: String? = null,
    val ip_addr: String? = null,
    val query: String? = null,
    val country: String? = null,
    val country_name: String? = null,
    val country_code: String? = null,
    val countryCode: String? = null,
)
