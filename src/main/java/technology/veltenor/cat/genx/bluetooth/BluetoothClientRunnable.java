/*
 * Runs work on a BluetoothClient as a plain Runnable. Selector 0 runs runPendingWork and any other
 * value runs runDeferredWork, each with the stored client and no result.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class BluetoothClientRunnable implements Runnable {
    public final int selector;
    public final BluetoothClient client;

    public BluetoothClientRunnable(BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.client = bluetoothClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                BluetoothClient.runPendingWork(this.client);
                return;
            default:
                BluetoothClient.runDeferredWork(this.client);
                return;
        }
    }
}
