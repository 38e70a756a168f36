/*
 * Callback contract that reports a Bluetooth device together with its new connection state as an
 * int.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface ConnectionStateCallback {
    void onStateChanged(int newState, BluetoothDevice bluetoothDevice);
}
