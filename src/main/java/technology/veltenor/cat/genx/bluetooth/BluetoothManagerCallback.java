/*
 * Forwards device events to a BluetoothClient.Manager through the same two listener interfaces as
 * BluetoothClientCallback. For a, selector 1 goes to handleSecondaryStatus and any other value to
 * handleStatus. b ignores the selector and calls handleDevice in every case.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothManagerCallback implements bv.d_2, bv.c_2 {
    public final int selector;
    public final BluetoothClient.Manager manager;

    public BluetoothManagerCallback(BluetoothClient.Manager manager, int i) {
        this.selector = i;
        this.manager = manager;
    }

    @Override // bv.c_2
    public void a(int i, BluetoothDevice bluetoothDevice) {
        switch (this.selector) {
            case 1:
                BluetoothClient.Manager.handleSecondaryStatus(this.manager, bluetoothDevice, i);
                return;
            default:
                BluetoothClient.Manager.handleStatus(this.manager, bluetoothDevice, i);
                return;
        }
    }

    @Override // bv.d_2
    public void b(BluetoothDevice bluetoothDevice) {
        BluetoothClient.Manager.handleDevice(this.manager, bluetoothDevice);
    }
}
