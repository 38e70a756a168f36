// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: its plug-in interface, which the
// app implements (car.rpa.VehiclePairingManager, built by client.VehicleDataStore), with only the members the app
// calls or implements.
package car.rpa.api

import car.pairing.PairingState
import technology.veltenor.cat.genx.QRCode
import car.session.SessionDelegate
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The park-assist plug-in: pairing with cars and one park-assist session a paired car. */
interface RPAPlugin : Closeable {
    /** VINs of the paired cars. */
    val pairedVins: Flow<Set<String>>

    /** Whether the phone's Bluetooth lets the park assist run. */
    val bluetoothState: StateFlow<RPAStatus>

    fun cancelPairing()

    /** The park-assist session of the paired car [vin], or null when no such car is known. */
    fun session(vin: String, delegate: SessionDelegate): RPASession?

    suspend fun startScanning()

    suspend fun stopScanning()

    /** Pairs the car of [code]: why it failed (a missing permission, the key exchange's error), or null. */
    suspend fun pair(code: QRCode): PairingState?

    suspend fun unpair(vin: String)

    override fun close()
}
