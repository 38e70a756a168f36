/*
 * Holds one Parcelable and an int, and builds a status or log message from them. Selectors 0 to 5
 * cast the Parcelable to BluetoothDevice and call BluetoothClient helpers for priority, MTU,
 * disconnect, device and observer status. Any other value casts it to ScanResult for
 * BluetoothConnectionManager.scanResultMessage. The int is passed first in every case.
 */
package technology.veltenor.cat.genx.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcelable;

public final class BluetoothScanResultTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Parcelable parcelable;
    public final int index;

    /**
     * Argument order differs between the two constructors: this one takes (index, selector,
     * device), and the next takes (index, parcelable, selector).
     */
    public BluetoothScanResultTask(int i, int i2, BluetoothDevice bluetoothDevice) {
        this.selector = i2;
        this.parcelable = bluetoothDevice;
        this.index = i;
    }

    /**
     * A ScanResult must come through this constructor, because the other accepts only a
     * BluetoothDevice.
     */
    public BluetoothScanResultTask(int i, Parcelable parcelable, int i2) {
        this.selector = i2;
        this.index = i;
        this.parcelable = parcelable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.priorityFailedLogMessage(this.index, (BluetoothDevice) this.parcelable);
            case 1:
                return BluetoothClient.mtuFailedLogMessage(this.index, (BluetoothDevice) this.parcelable);
            case 2:
                return BluetoothClient.disconnectedLogMessage(this.index, (BluetoothDevice) this.parcelable);
            case 3:
                return BluetoothClient.deviceStatusMessage(this.index, (BluetoothDevice) this.parcelable);
            case 4:
                return BluetoothClient.observerStatusMessage(this.index, (BluetoothDevice) this.parcelable);
            case 5:
                return BluetoothClient.observerStatusDetailsMessage(this.index, (BluetoothDevice) this.parcelable);
            default:
                return BluetoothConnectionManager.scanResultMessage(this.index, (ScanResult) this.parcelable);
        }
    }
}
