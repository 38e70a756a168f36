/*
 * Immutable charger screen state: every field defaults to null, and toString labels it State
 * rather than ChargerState.
 */
package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

data class ChargerState(
    val error: ErrorInfo? = null,
    val evseId: String? = null,
    val chargerDetail: ChargerDetail? = null,
    val pricePerKWh: String? = null,
    val pricePerMin: String? = null
) : Listener {
    override fun toString(): String =
        "State(error=$error, evseId=$evseId, chargerDetail=$chargerDetail, pricePerKWh=$pricePerKWh, pricePerMin=$pricePerMin)"
}
