/*
 * Forwards device events to a BluetoothClient through two listener interfaces in one object. For
 * a, selector 1 goes to handleSecondaryStatus and any other value to handleStatus. For b, selector
 * 0 goes to handleDevice and any other value to handleSecondaryDevice.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothClientCallback implements bv.d_2, bv.c_2 {
    public final int selector;
    public final BluetoothClient client;

    public BluetoothClientCallback(BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.client = bluetoothClient;
    }

    @Override // bv.c_2
    public void a(int i, BluetoothDevice bluetoothDevice) {
        // The pairing is uneven: selector 0 gives primary status and primary device, selector 1
        // gives secondary for both, and selector 2 gives primary status with secondary device.
        switch (this.selector) {
            case 1:
                BluetoothClient.handleSecondaryStatus(this.client, bluetoothDevice, i);
                return;
            default:
                BluetoothClient.handleStatus(this.client, bluetoothDevice, i);
                return;
        }
    }

    @Override // bv.d_2
    public void b(BluetoothDevice bluetoothDevice) {
        switch (this.selector) {
            case 0:
                BluetoothClient.handleDevice(this.client, bluetoothDevice);
                return;
            default:
                BluetoothClient.handleSecondaryDevice(this.client, bluetoothDevice);
                return;
        }
    }
}
