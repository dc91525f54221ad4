package dev.pribevia.v2box.dto

import java.io.Serializable

/** A command for the delay-test service: its key (7 test, 71 cancel) and the servers to test. */
data class TestServiceMessage(
    val key: Int,
    val subscriptionId: String = "",
    val serverGuids: List<String> = emptyList(),
) : Serializable
