/*
 * Looks up the system BluetoothManager with a safe cast, and its adapter; both are null when the
 * service is unavailable.
 */
@file:JvmName("BluetoothKt")

package technology.veltenor.cat.genx.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

internal val Context.bluetoothManager: BluetoothManager?
    get() = this
        .getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

internal val Context.bluetoothAdapter: BluetoothAdapter?
    get() = this
        .bluetoothManager
        ?.adapter
