/*
 * Defines the module's errors as one sealed Throwable, so a `when` over GenXError can be
 * exhaustive. Some cases wrap an error from another source (beacon scanner, Bluetooth, signing) or
 * a core status with its message; the rest are singletons for connection and key exchange states.
 */
package technology.veltenor.cat.genx

import app.beacon.PermissionRequiredException
import technology.veltenor.cat.genx.bluetooth.BluetoothError
import technology.veltenor.cat.genx.crypto.EdDSASigning

sealed class GenXError: Throwable() {
    data class BeaconScanner(val beaconScannerError: PermissionRequiredException) :
        GenXError()

    data class Bluetooth(val bluetoothError: BluetoothError) : GenXError()

    data class ConnectNotAllowed(val connectionState: ConnectionState) : GenXError()

    data class CoreGenX(val status: CoreGenXStatus, override val message: String) : GenXError() {
        /**
         * Takes a raw Int status and converts it with the coreGenXStatus extension before calling
         * the primary constructor.
         */
        constructor(status: Int, message: String) : this(status.coreGenXStatus, message)
    }

    data object InvalidConnection : GenXError()

    /**
     * A plain object keeps the default toString, unlike the data objects, which print their own
     * name.
     */
    object InvalidQRCodeData : GenXError()

    object InvalidQRCodeSignature : GenXError()

    data object KeyExchangeAlreadyInProgress : GenXError()

    object KeyExchangeCanceledByVehicle : GenXError()

    object KeyExchangeClosedUnexpectedly : GenXError()

    data class Signing(val signingError: EdDSASigning.Error) : GenXError()

    data object VehicleAlreadyClosed : GenXError()
}
