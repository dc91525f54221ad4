package dev.pribevia.v2box.dto

/** The JSON a vmess:// share link carries in base64 (v2rayN format). */
data class VmessQRCode(
    var v: String = "",
    var ps: String = "",
    var add: String = "",
    var port: String = "",
    var id: String = "",
    var aid: String = "0",
    var scy: String = "",
    var net: String = "",
    var type: String = "",
    var host: String = "",
    var path: String = "",
    var tls: String = "",
    var sni: String = "",
    var alpn: String = "",
    var fp: String = "",
    var insecure: String = "",
    var vcn: String = "",
    var pcs: String = "",
    var fragment: String? = null,
    var deviceID: String? = null,
)
