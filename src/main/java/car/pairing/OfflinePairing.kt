package car.pairing

import kotlinx.serialization.Serializable
import technology.veltenor.cat.genx.VehicleManager
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import app.beacon.BeaconId

/**
 * Without a SerialName, the stored type name is this class's fully qualified name, so moving or
 * renaming it changes the serialized form.
 */
@Serializable
data class OfflinePairing(
	override val vin: String,
	val innerAntennaCredentials: RemoteCredentials?,
	val outerAntennaCredentials: RemoteCredentials?,
	val major: UShort,
	val minor: UShort
) : Pairing {
	/**
	 * The phone uses the outer antenna credentials, and the vehicle uses the inner ones.
	 */
	override val phoneCredentials: RemoteCredentials?
		get() = outerAntennaCredentials
	override val antennaInfo: BeaconId
		get() = BeaconId(VehicleManager.antennaBeaconUUID, major, minor)
	override val vehicleCredentials: RemoteCredentials?
		get() = innerAntennaCredentials

	override fun toString(): String =
		"Offline(vin=$vin, innerAntennaCredentials=$innerAntennaCredentials, " +
			"outerAntennaCredentials=$outerAntennaCredentials, major=$major, minor=$minor)"
}
