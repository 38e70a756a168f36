/*
 * A serializable pairing record with the same fields as the offline form, told apart from it by a
 * fixed serial name.
 */
package car.pairing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import app.beacon.BeaconId

@Serializable
@SerialName("technology.veltenor.cat.car2phone.pairing.Pairing.Online")
data class OnlinePairing(
	@get:JvmName("vinValue") val vin: String,
	val innerAntennaCredentials: RemoteCredentials?,
	val outerAntennaCredentials: RemoteCredentials?,
	val major: UShort,
	val minor: UShort
) : Pairing {
	/**
	 * The outer credentials serve as the phone's and the inner ones as the vehicle's.
	 */
	override fun getPhoneCredentials(): RemoteCredentials? = outerAntennaCredentials
	override fun getAntennaInfo(): BeaconId = BeaconId(VehicleManager.antennaBeaconUUID, major, minor)
	override fun getVehicleCredentials(): RemoteCredentials? = innerAntennaCredentials

	override fun getVin(): String = vin

	override fun toString(): String =
		"Online(vin=$vin, innerAntennaCredentials=$innerAntennaCredentials, " +
			"outerAntennaCredentials=$outerAntennaCredentials, major=$major, minor=$minor)"
}
