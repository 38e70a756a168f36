/*
 * Connector group: type, maximum power in kilowatts, and available and total counts, each nullable
 * and null by default.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class GroupedChargingConnectorsDto(
	@Json(name = "connectorType") val connectorType: String? = null,
	@Json(name = "maxElectricPowerInKw") val maxElectricPowerInKw: Float? = null,
	@Json(name = "countAvailable") val countAvailable: Int? = null,
	@Json(name = "totalCount") val totalCount: Int? = null
)
