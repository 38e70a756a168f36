package extensions

import car.pairing.Pairing
import technology.veltenor.cat.genx.Antenna

/**
 * Whether the pairing holds the phone (outer antenna) credentials.
 */
fun Pairing.hasPhoneCredentials(): Boolean = phoneCredentials != null

/**
 * Whether the pairing holds credentials for [antenna]: the inner antenna uses the vehicle
 * credentials, the outer one the phone credentials.
 */
fun Pairing.isAntenna(antenna: Antenna): Boolean = when (antenna) {
    Antenna.INNER -> vehicleCredentials != null
    Antenna.OUTER -> phoneCredentials != null
}
