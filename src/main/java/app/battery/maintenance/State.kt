package app.battery.maintenance

import app.state5.Listener

/**
 * Defaults mean no dialog is shown and battery maintenance is off.
 */
data class State(
    val dialog: Dialog? = null,
    val isBatteryMaintenance: Boolean = false,
) : Listener
