package car.pairing

import app.beacon.Beacon
import kotlinx.serialization.builtins.SetSerializer
import storage.SecureStorage
import technology.veltenor.cat.genx.crypto.RemoteCredentials

/**
 * The inner antenna credentials of the pairing.
 */
val Pairing.antenna: RemoteCredentials?
    get() = vehicleCredentials

/**
 * A pairing of the same kind with the given phone (outer) and [antenna] (inner) credentials.
 */
fun Pairing.copy(
    phoneCredentials: RemoteCredentials? = this.phoneCredentials,
    antenna: RemoteCredentials? = this.antenna
): Pairing = when (this) {
    is OfflinePairing -> copy(innerAntennaCredentials = antenna, outerAntennaCredentials = phoneCredentials)
    is OnlinePairing -> copy(innerAntennaCredentials = antenna, outerAntennaCredentials = phoneCredentials)
    else -> throw IllegalArgumentException("Unknown pairing type: ${this::class.java.name}")
}

/**
 * A pairing of the same kind for [vin] with the given credentials and beacon.
 */
fun Pairing.withCredentials(
    vin: String,
    vehicleCredentials: RemoteCredentials?,
    phoneCredentials: RemoteCredentials?,
    beacon: Beacon
): Pairing = when (this) {
    is OfflinePairing -> OfflinePairing(vin, vehicleCredentials, phoneCredentials, beacon.major, beacon.minor)
    is OnlinePairing -> OnlinePairing(vin, vehicleCredentials, phoneCredentials, beacon.major, beacon.minor)
    else -> throw IllegalArgumentException("Unknown pairing type: ${this::class.java.name}")
}

/**
 * Reads the set of pairings stored under [key].
 */
internal suspend fun SecureStorage.readPairings(key: String): Result<Set<Pairing>> =
    serializeAsync(key, SetSerializer(PairingSerializerFactory.serializer()))

/**
 * Stores [pairings] under [key].
 */
internal suspend fun SecureStorage.writePairings(key: String, pairings: Set<Pairing>): Result<Unit> =
    storeAsync(key, pairings, SetSerializer(PairingSerializerFactory.serializer()))
