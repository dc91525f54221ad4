package dev.pribevia.v2box.dto

/** What a delay-test batch reports: one server's delay (-1 on failure), then the batch's end ("0" done, "-1" cancelled). */
sealed class RealPingEvent {
    data class Result(val guid: String, val delay: Long) : RealPingEvent()

    data class Finish(val status: String) : RealPingEvent()
}
