/*
 * Inputs for an encoded URL; the vin, license plate and mileage may be null.
 */
package app.market.texts

import app.vehicle.delivery.Vin

data class EncodedUrlRequest(
	val servicePartnerId: String,
	val feature: String,
	val countryCode: String,
	val vin: Vin?,
	val licensePlate: String?,
	val mileage: String?
)
