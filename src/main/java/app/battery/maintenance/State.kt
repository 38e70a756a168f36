package app.battery.maintenance

import app.state5.Listener

/**
 * Defaults mean no dialog is shown and battery maintenance is off.
 */
data class State(
    val dialog: Dialog? = null,
    val isBatteryMaintenance: Boolean = false,
) : Listener
{
    companion object {
        /**
         * The copy that Java callers make with a mask: a set bit keeps that field of [state]
         * (bit 0 dialog, bit 1 isBatteryMaintenance), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(state: State, dialog: Dialog?, isBatteryMaintenance: Boolean, mask: Int): State = State(
            if (mask and 1 != 0) state.dialog else dialog,
            if (mask and 2 != 0) state.isBatteryMaintenance else isBatteryMaintenance,
        )
    }
}
