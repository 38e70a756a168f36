/*
 * Describes one group of charging connectors with a single connector type, power rating and
 * current type, plus its individual points.
 */
package app.places2

import money.Money

/**
 * countAvailable is nullable while totalCount is not, so the total is always known but
 * availability may not be.
 */
data class ChargingConnectorGroup(
    val connectorType: ConnectorType,
    val maxElectricPowerKw: Float,
    val countAvailable: Int?,
    val totalCount: Int,
    val currentType: CurrentType,
    val pricePerKWh: Money?,
    val pricePerMinute: Money?,
    val chargingPoints: List<ChargingPoint>
)
