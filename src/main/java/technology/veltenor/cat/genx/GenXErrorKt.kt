/*
 * Turns numeric status results from core calls into GenXError values, and maps errors back to raw
 * core status numbers. The two checkStatus variants apply the same success test and differ only in
 * whether the error is passed to a callback or returned.
 */
package technology.veltenor.cat.genx

import app.beacon.BluetoothScanPermissionRequiredButMissing
import app.beacon.LocationPermissionRequiredButMissing
import technology.veltenor.cat.genx.bluetooth.BluetoothError

/**
 * Runs statusCall once and calls completion exactly once: with null on success, otherwise with a
 * CoreGenX error whose message comes from loadLastStatusMessage.
 */
internal inline fun checkStatus(completion: (GenXError?) -> Unit, statusCall: () -> Number) {
    // toInt truncates a non-Int Number before the lookup, so a Double of 2.7 is checked as status
    // 2.
    val status = statusCall().toInt().coreGenXStatus
    if (status == CoreGenXStatus.success) {
        completion(null)
    } else {
        completion(GenXError.CoreGenX(
            status = status,
            message = status.loadLastStatusMessage()
        ))
    }
}

/**
 * Returns null on success and a CoreGenX error on any other status; the status message is loaded
 * only on failure.
 */
internal inline fun checkStatus(statusCall: () -> Number): GenXError? {
    val status = statusCall().toInt().coreGenXStatus
    return if (status == CoreGenXStatus.success) {
        null
    } else {
        GenXError.CoreGenX(
            status = status,
            message = status.loadLastStatusMessage()
        )
    }
}

// Raw core status value matching the error, or null if there is none.
val GenXError.cgxStatusValue: Int?
    get() {
        // The Bluetooth `when` has no else, so it must stay exhaustive over BluetoothError. All
        // three permission cases map to requiredPermissionsMissing. Other beacon scanner errors,
        // and error kinds without a core code, give null.
        return when (this) {
            is GenXError.Bluetooth -> when (this.bluetoothError) {
                BluetoothError.BluetoothConnectPermissionRequiredButMissing -> CoreGenXStatus.requiredPermissionsMissing.rawValue
                BluetoothError.BluetoothScanPermissionRequiredButMissing -> CoreGenXStatus.requiredPermissionsMissing.rawValue
                is BluetoothError.ChannelNotFound -> CoreGenXStatus.wrongChannel.rawValue
                is BluetoothError.Disabled -> CoreGenXStatus.clientDisabled.rawValue
                is BluetoothError.LocationPermissionRequiredButMissing -> CoreGenXStatus.requiredPermissionsMissing.rawValue
            }

            is GenXError.BeaconScanner -> when (this.beaconScannerError) {
                is BluetoothScanPermissionRequiredButMissing -> CoreGenXStatus.requiredPermissionsMissing.rawValue
                is LocationPermissionRequiredButMissing -> CoreGenXStatus.requiredPermissionsMissing.rawValue
                else -> null
            }

            is GenXError.CoreGenX -> this.status.rawValue
            else -> null
        }
    }
