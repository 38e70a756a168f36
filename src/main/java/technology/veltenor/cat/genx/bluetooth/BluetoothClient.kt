package technology.veltenor.cat.genx.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import technology.veltenor.cat.genx.Channel
import java.util.UUID

/**
 * Both directions of a channel map to the same Channel; any UUID outside these four gives null.
 */
fun UUID.channel(): Channel? = when (this) {
    Bluetooth.dataWriteCharacteristicUUID,
    Bluetooth.dataNotifyCharacteristicUUID -> {
        Channel.DATA
    }
    Bluetooth.handshakeWriteCharacteristicUUID,
    Bluetooth.handshakeNotifyCharacteristicUUID -> {
        Channel.HANDSHAKE
    }
    else -> {
        null
    }
}

/**
 * Renders a connection failure code as a name followed by the raw number, e.g. -5 becomes
 * "REASON_TIMEOUT(-5)"; unlisted codes keep their number after "STATE UNKNOWN".
 */
val Int.failReasonDescription: String
    get() = when (this) {
        -100 -> {
            "REASON_BLUETOOTH_DISABLED"
        }
        -7 -> {
            "REASON_CANCELLED"
        }
        -6 -> {
            "REASON_VALIDATION"
        }
        -5 -> {
            "REASON_TIMEOUT"
        }
        -4 -> {
            "REASON_REQUEST_FAILED"
        }
        -3 -> {
            "REASON_NULL_ATTRIBUTE"
        }
        -2 -> {
            "REASON_DEVICE_NOT_SUPPORTED"
        }
        -1 -> {
            "REASON_DEVICE_DISCONNECTED"
        }
        else -> {
            "STATE UNKNOWN"
        }
    }.let {
        "$it($this)"
    }

/**
 * Detailed info for logging, use with caution!
 */
@get:SuppressLint("MissingPermission")
val BluetoothDevice.info: String
    get() = "[address = $address, name = $name, uuids = ${uuids?.joinToString()}]"
