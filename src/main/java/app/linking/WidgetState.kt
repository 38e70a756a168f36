/*
 * Immutable texts, flags and URL strings for the vehicle widget, as published by the state
 * builder; isDoorLocked is null for stale or empty status, and toString prints it as State.
 */
package app.linking

import app.state5.Listener

data class WidgetState(
    val title: String,
    val text: String,
    val footer: String,
    val isDoorLocked: Boolean?,
    val isCharging: Boolean,
    val image: String?,
    val timestamp: String,
    val address: String,
    val map: String?,
    val mapUnavailableTitle: String
) : Listener {

    override fun toString(): String =
        "State(title=$title, text=$text, footer=$footer, isDoorLocked=$isDoorLocked, " +
            "isCharging=$isCharging, image=$image, timestamp=$timestamp, address=$address, " +
            "map=$map, mapUnavailableTitle=$mapUnavailableTitle)"
}
