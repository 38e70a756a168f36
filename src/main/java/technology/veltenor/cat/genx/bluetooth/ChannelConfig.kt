/*
 * Pairs the notify and write characteristics of one channel, found in a discovered GATT service,
 * with a flag recording whether notifications are on. The invoke factory returns null unless both
 * characteristics exist, which the client treats as a channel not found. The flag is volatile
 * because the BLE handler thread sets it after a successful enable request, while other threads
 * read it in enableNotificationsIfNotEnabled.
 */
package technology.veltenor.cat.genx.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn
import java.util.UUID

/**
 * As a data class, equality and copy include the private notification flag.
 */
data class ChannelConfig(val channel: Channel,
                         val notifyCharacteristic: BluetoothGattCharacteristic,
                         val writeCharacteristic: BluetoothGattCharacteristic,
                         @Volatile private var _notifyCharacteristicEnabled: Boolean = false) {

    val notifyCharacteristicEnabled: Boolean
        get() = _notifyCharacteristicEnabled

    internal fun enabledNotifications() {
        logInfo("GenX", null) {
            "enabledNotifications(): Notifications enabled for channel '" +
                    "$channel'"
        }
        _notifyCharacteristicEnabled = true
    }

    companion object {
        @JvmStatic
        fun enabledNotificationsMessage(config: ChannelConfig): String =
            "enabledNotifications(): Notifications enabled for channel '${config.channel}'"


        /**
         * Takes the first characteristic in the service whose UUID matches. For example, a present
         * service lacking the notify characteristic logs "(false), (true), (false)", and a null
         * service logs "(true), (false), (false)".
         */
        operator fun invoke(channel: Channel,
                            service: BluetoothGattService?): ChannelConfig? {

            val notifyCharacteristic = service?.characteristics?.firstOrNull {
                it.uuid == channel.notifyCharacteristicUUID()
            }

            val writeCharacteristic = service?.characteristics?.firstOrNull {
                it.uuid == channel.writeCharacteristicUUID()
            }

            return if (notifyCharacteristic != null && writeCharacteristic != null) {
                ChannelConfig(
                    channel = channel,
                    notifyCharacteristic = notifyCharacteristic,
                    writeCharacteristic = writeCharacteristic,
                )
            } else {
                logWarn("GenX", null) {
                    "ChannelConfig($channel): Either service (${service == null}), " +
                            "notifyCharacteristic (${service != null && notifyCharacteristic == null}) " +
                            "or writeCharacteristic (${service != null && writeCharacteristic == null}) is null" +
                            " -> Return 'null'."
                }
                null
            }
        }
    }
}

/**
 * Must stay consistent with UUID.channel() in BluetoothClient.kt, which maps these UUIDs back.
 */
fun Channel.notifyCharacteristicUUID(): UUID = when (this) {
	Channel.HANDSHAKE -> Bluetooth.handshakeNotifyCharacteristicUUID
	Channel.DATA -> Bluetooth.dataNotifyCharacteristicUUID
}

fun Channel.writeCharacteristicUUID(): UUID = when (this) {
	Channel.HANDSHAKE -> Bluetooth.handshakeWriteCharacteristicUUID
	Channel.DATA -> Bluetooth.dataWriteCharacteristicUUID
}
