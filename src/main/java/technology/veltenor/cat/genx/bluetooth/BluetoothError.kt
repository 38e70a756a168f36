/*
 * Lists the Bluetooth-specific failures that scanning and sending return wrapped in
 * GenXError.Bluetooth.
 */
package technology.veltenor.cat.genx.bluetooth

import technology.veltenor.cat.genx.Channel

sealed class BluetoothError : Throwable() {

    data object Disabled : BluetoothError()

    data object LocationPermissionRequiredButMissing : BluetoothError()

    data object BluetoothScanPermissionRequiredButMissing : BluetoothError()

    data object BluetoothConnectPermissionRequiredButMissing : BluetoothError()

    data class ChannelNotFound(val channel: Channel) : BluetoothError()

}
