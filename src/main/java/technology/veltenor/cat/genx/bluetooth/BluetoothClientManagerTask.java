/*
 * Holds a BluetoothClient and produces one of its log or status messages on demand. Selectors 0 to
 * 4 map to close-device, initialize, services-invalidated, required-service and client messages.
 * Every other value gives clientStateMessage, and the client is the only argument passed.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class BluetoothClientManagerTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final BluetoothClient client;

    public BluetoothClientManagerTask(BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.client = bluetoothClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.closeDeviceLogMessage(this.client);
            case 1:
                return BluetoothClient.initializeLogMessage(this.client);
            case 2:
                return BluetoothClient.servicesInvalidatedLogMessage(this.client);
            case 3:
                return BluetoothClient.requiredServiceLogMessage(this.client);
            case 4:
                return BluetoothClient.clientMessage(this.client);
            default:
                return BluetoothClient.clientStateMessage(this.client);
        }
    }
}
