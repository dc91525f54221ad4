package dev.pribevia.v2box.dto.entities

/** Where WebDAV backups go: the folder URL and, when the server asks for them, its credentials. */
data class WebDavConfig(
    var baseUrl: String = "",
    var username: String = "",
    var password: String = "",
)
