package technology.veltenor.cat.genx.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback

/**
 * Turns an adapter state into a log label; unlisted values keep the raw number, e.g.
 * "Unknown(99)".
 */
fun Int.readableBluetoothState() = when (this) {
    BluetoothAdapter.STATE_OFF -> {
        "OFF"
    }
    BluetoothAdapter.STATE_TURNING_ON -> {
        "TURNING_ON"
    }
    BluetoothAdapter.STATE_ON -> {
        "ON"
    }
    BluetoothAdapter.STATE_TURNING_OFF -> {
        "TURNING_OFF"
    }
    // BLE-only adapter states, not part of the public SDK
    14 -> {
        "BLE_TURNING_ON"
    }
    // Compared as raw numbers because these states have no public constant.
    15 -> {
        "BLE_ON"
    }
    16 -> {
        "BLE_TURNING_OFF"
    }
    else -> {
        "Unknown($this)"
    }
}

/**
 * Turns a scan failure code into a log label; unknown codes keep their raw number.
 */
fun Int.readableScanError() = when (this) {
    ScanCallback.SCAN_FAILED_ALREADY_STARTED -> {
        "ALREADY_STARTED"
    }
    ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
        "APPLICATION_REGISTRATION_FAILED"
    }
    ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> {
        "INTERNAL_ERROR"
    }
    ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> {
        "FEATURE_UNSUPPORTED"
    }
    ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
        "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
    }
    ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> {
        "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
    }
    else -> {
        "Unknown($this)"
    }
}
