/*
 * Binds a handle, a BluetoothClient and its Manager so that a found-device report carries all
 * three. onDeviceFound passes handle, client, manager and device to
 * BluetoothClient.Manager.handleDeviceFound, with the incoming int moved to the end. Nothing here
 * is changed after construction.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothManagerDeviceHandler {
    public final int handle;
    public final BluetoothClient client;
    public final BluetoothClient.Manager manager;

    public BluetoothManagerDeviceHandler(int i, BluetoothClient bluetoothClient, BluetoothClient.Manager manager) {
        this.handle = i;
        this.client = bluetoothClient;
        this.manager = manager;
    }

    public final void onDeviceFound(int i, BluetoothDevice bluetoothDevice) {
        BluetoothClient bluetoothClient = this.client;
        BluetoothClient.Manager manager = this.manager;
        BluetoothClient.Manager.handleDeviceFound(this.handle, bluetoothClient, manager, bluetoothDevice, i);
    }
}
