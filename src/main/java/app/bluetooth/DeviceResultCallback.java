/*
 * Callback contract that receives a DeviceResult paired with the Bluetooth device it came from.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import devices.DeviceResult;

public interface DeviceResultCallback {
    void onDeviceResult(BluetoothDevice bluetoothDevice, DeviceResult deviceResult);
}
