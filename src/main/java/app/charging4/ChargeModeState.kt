/*
 * Holds the charge-mode screen's loading flag, available modes, current mode and pending
 * selection.
 */
package app.charging4

import app.charging9.Item
import app.state5.Listener

data class ChargeModeState(
    val isLoading: Boolean,
    val chargeModes: List<Item>,
    val currentChargeMode: Item?,
    val pendingChargeMode: Item?,
) : Listener {
}
