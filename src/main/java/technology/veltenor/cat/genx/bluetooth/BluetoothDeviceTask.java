/*
 * Builds a message about one BluetoothDevice only when invoked, choosing among eleven helpers by
 * selector. Selectors 0 to 5 call BluetoothClient helpers: device, device info, then four
 * observer-device variants. Selectors 6 to 9 and any other value call BluetoothConnectionManager
 * helpers for device and scan-device messages, with the device as the only argument.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final BluetoothDevice device;

    public BluetoothDeviceTask(int i, BluetoothDevice bluetoothDevice) {
        this.selector = i;
        this.device = bluetoothDevice;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructor takes the selector first and the device second, unlike most tasks here,
        // which take the selector last.
        switch (this.selector) {
            case 0:
                return BluetoothClient.deviceMessage(this.device);
            case 1:
                return BluetoothClient.deviceInfoMessage(this.device);
            case 2:
                return BluetoothClient.observerDeviceMessage(this.device);
            case 3:
                return BluetoothClient.observerDeviceInfoMessage(this.device);
            case 4:
                return BluetoothClient.observerDeviceStateMessage(this.device);
            case 5:
                return BluetoothClient.observerDeviceDetailsMessage(this.device);
            case 6:
                return BluetoothConnectionManager.deviceMessage(this.device);
            case 7:
                return BluetoothConnectionManager.deviceInfoMessage(this.device);
            case 8:
                return BluetoothConnectionManager.scanDeviceMessage(this.device);
            case 9:
                return BluetoothConnectionManager.scanDeviceInfoMessage(this.device);
            default:
                return BluetoothConnectionManager.scanDeviceDetailsMessage(this.device);
        }
    }
}
