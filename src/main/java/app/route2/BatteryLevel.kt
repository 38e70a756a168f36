/*
 * Pairs a battery percentage with a flag saying whether that level is enabled.
 */
package app.route2

import app.measure.Percentage

data class BatteryLevel(
    val enabled: Boolean,
    val value: Percentage
)
