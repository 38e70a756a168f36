/*
 * Criteria for filtering charging stations by power band, availability, amenities, authorization
 * and operator.
 */
package app.places2

data class ChargingStationFilter(
	val chargingPower: ChargingPower,
	val availableOnly: Boolean,
	val amenities: List<PoiCategory>,
	val authorizationMethods: List<PaymentMethod2>,
	val chargingOperators: List<ChargingNetwork>
)
