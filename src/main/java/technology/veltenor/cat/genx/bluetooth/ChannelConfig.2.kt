package technology.veltenor.cat.genx.bluetooth

import java.util.UUID

import technology.veltenor.cat.genx.Channel

/**
 * Each channel has its own notify characteristic; the when is exhaustive, so adding a Channel
 * value fails compilation until it is mapped here.
 */
fun Channel.notifyCharacteristicUUID(): UUID = when (this) {
	Channel.HANDSHAKE -> Bluetooth.handshakeNotifyCharacteristicUUID
	Channel.DATA -> Bluetooth.dataNotifyCharacteristicUUID
}

/**
 * Writes go to a separate characteristic from notifications for the same channel.
 */
fun Channel.writeCharacteristicUUID(): UUID = when (this) {
	Channel.HANDSHAKE -> Bluetooth.handshakeWriteCharacteristicUUID
	Channel.DATA -> Bluetooth.dataWriteCharacteristicUUID
}
