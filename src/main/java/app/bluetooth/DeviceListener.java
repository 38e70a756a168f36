/*
 * Listener contract that is told which Bluetooth device has disconnected.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceListener {
    void onDeviceDisconnected(BluetoothDevice bluetoothDevice);
}
