/*
 * Inputs for starting a fueling session: location, pump, payment type and country are required,
 * and every other field may be null.
 */
package fueling2

import app.fuel.GasStationFuel

data class StartSessionRequest(
    val locationId: String,
    val pumpId: String,
    val paymentType: String,
    val countryCode: String,
    val currencyCode: String?,
    val fuel: GasStationFuel?,
    val cardId: String?,
    val vehicleId: String?,
    val vin: String?,
    val licensePlate: String?,
)
