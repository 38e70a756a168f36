/*
 * A serializable pairing record for one vehicle, keyed by VIN, holding two optional credential
 * sets and the beacon major and minor numbers. It has no SerialName, so it serializes under its
 * qualified class name.
 */
package car.pairing

import kotlinx.serialization.Serializable
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import app.beacon.BeaconId

@Serializable
data class OfflinePairing(
	@get:JvmName("vinValue") val vin: String,
	val innerAntennaCredentials: RemoteCredentials?,
	val outerAntennaCredentials: RemoteCredentials?,
	val major: UShort,
	val minor: UShort
) : Pairing {
	override fun getPhoneCredentials(): RemoteCredentials? = outerAntennaCredentials
	override fun getAntennaInfo(): BeaconId = BeaconId(VehicleManager.antennaBeaconUUID, major, minor)
	override fun getVehicleCredentials(): RemoteCredentials? = innerAntennaCredentials

	override fun getVin(): String = vin

	override fun toString(): String =
		"Offline(vin=$vin, innerAntennaCredentials=$innerAntennaCredentials, " +
			"outerAntennaCredentials=$outerAntennaCredentials, major=$major, minor=$minor)"
}
