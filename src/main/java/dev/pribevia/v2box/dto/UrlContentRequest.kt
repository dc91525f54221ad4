package dev.pribevia.v2box.dto

/** An HTTP GET: the URL, timeout in ms, and the local HTTP proxy port (0: direct) with its login. */
data class UrlContentRequest(
    val url: String,
    val timeout: Int = 15000,
    val httpPort: Int = 0,
    val proxyUsername: String? = null,
    val proxyPassword: String? = null,
    val userAgent: String? = null,
)
