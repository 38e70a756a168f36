/*
 * Vehicle section nested in the web shop token data, where the VIN may be absent.
 */
package app.jwt

import app.vehicle.delivery.Vin

data class WebShopVehicleData(
    val vin: Vin?,
)
