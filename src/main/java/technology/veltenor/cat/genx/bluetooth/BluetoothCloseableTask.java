/*
 * Pairs a Closeable delegate with one extra argument whose type depends on the selector, and
 * builds a message from the two. Selector 0 treats them as ClientDelegate and Channel, and 1 as
 * ClientDelegate and BluetoothClient. Any other value treats them as ClientManagerDelegate and
 * BluetoothConnectionManager.
 */
package technology.veltenor.cat.genx.bluetooth;

import java.io.Closeable;

import technology.veltenor.cat.genx.Channel;
import technology.veltenor.cat.genx.ClientDelegate;
import technology.veltenor.cat.genx.ClientManagerDelegate;

public final class BluetoothCloseableTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Closeable closeable;
    /**
     * Because this field is typed as Object, a type mismatch surfaces as ClassCastException at
     * invoke, not at construction.
     */
    public final Object argument;

    public BluetoothCloseableTask(Closeable closeable, Object obj, int i) {
        this.selector = i;
        this.closeable = closeable;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.delegateChannelMessage((ClientDelegate) this.closeable, (Channel) this.argument);
            case 1:
                return BluetoothClient.delegateClientMessage((ClientDelegate) this.closeable, (BluetoothClient) this.argument);
            default:
                return BluetoothConnectionManager.delegateMessage((ClientManagerDelegate) this.closeable, (BluetoothConnectionManager) this.argument);
        }
    }
}
