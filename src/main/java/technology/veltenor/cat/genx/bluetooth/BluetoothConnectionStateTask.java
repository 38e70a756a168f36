/*
 * Holds nothing but a selector and returns a BluetoothConnectionManager message for it when
 * invoked. Selector 0 gives the Bluetooth-state message, 1 to 5 the receiver messages, 6 to 8 the
 * first three callback messages, and any other value callbackDetailsMessage. No data is held, so
 * tasks with the same selector call the same static helper.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class BluetoothConnectionStateTask implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public BluetoothConnectionStateTask(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothConnectionManager.bluetoothStateMessage();
            case 1:
                return BluetoothConnectionManager.receiverMessage();
            case 2:
                return BluetoothConnectionManager.receiverStateMessage();
            case 3:
                return BluetoothConnectionManager.receiverInfoMessage();
            case 4:
                return BluetoothConnectionManager.receiverDetailsMessage();
            case 5:
                return BluetoothConnectionManager.receiverStatusMessage();
            case 6:
                return BluetoothConnectionManager.callbackMessage();
            case 7:
                return BluetoothConnectionManager.callbackStateMessage();
            case 8:
                return BluetoothConnectionManager.callbackInfoMessage();
            default:
                return BluetoothConnectionManager.callbackDetailsMessage();
        }
    }
}
