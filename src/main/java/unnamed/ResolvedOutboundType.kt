package unnamed

/** What an outbound entry of a CoreConfigContext stands for (V2rayConfigBuilder switches on the ordinal). */
enum class ResolvedOutboundType {
    PROFILE,
    POLICYGROUP,
    PROXYCHAIN,
}
