package app.charging

import money.Money

/**
 * The charging station and connector chosen for a session: the station's id, the connector's icon
 * and its prices (each null when that tariff is absent).
 */
data class ProductState(
    val poiId: String,
    val icon: Int,
    val pricePerKWh: Money?,
    val pricePerMin: Money?,
)
