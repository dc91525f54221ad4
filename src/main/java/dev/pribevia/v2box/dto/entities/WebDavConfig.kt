package dev.pribevia.v2box.dto.entities

/** Where WebDAV backups go. */
data class WebDavConfig(
    var baseUrl: String = "",
)
