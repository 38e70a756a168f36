/*
 * Turns a device-status callback into a BluetoothClient.handleChannelStatus call, adding the
 * Channel fixed at construction to the reported device and code. The int moves from first to last
 * in the forwarded call.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;

import technology.veltenor.cat.genx.Channel;

public final class BluetoothClientDeviceCallback implements bv.c_2 {
    public final BluetoothClient client;
    public final Channel channel;

    public BluetoothClientDeviceCallback(Channel channel, BluetoothClient bluetoothClient) {
        this.client = bluetoothClient;
        this.channel = channel;
    }

    @Override // bv.c_2
    public final void a(int i, BluetoothDevice bluetoothDevice) {
        BluetoothClient.handleChannelStatus(this.client, this.channel, bluetoothDevice, i);
    }
}
