/*
 * Child config row states; each value string equals its constant's name.
 */
package dev.pribevia.v2box.ui.settings

public enum class ChildConfigStatus(public val value: String) {
    EMPTY("EMPTY"),
    PING("PING"),
    LOADING("LOADING");
}
