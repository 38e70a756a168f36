package charging

import app.charging.ProductState

/**
 * What the start-charging flow needs: the charging point (EVSE) picked on the map and, when its
 * station is known, the station's product details.
 */
data class StartChargingParams(
    val evseId: String,
    val details: ProductState?,
)
