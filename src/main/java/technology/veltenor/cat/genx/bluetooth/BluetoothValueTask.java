/*
 * Holds one untyped value whose expected type depends on the selector. Selector 0 needs a
 * ClientDelegate, 1 a Channel, and any other value a String passed to removeClientMessage. A wrong
 * type fails with ClassCastException only when invoke runs.
 */
package technology.veltenor.cat.genx.bluetooth;

import technology.veltenor.cat.genx.Channel;
import technology.veltenor.cat.genx.ClientDelegate;

public final class BluetoothValueTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object value;

    public BluetoothValueTask(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.delegateMessage((ClientDelegate) this.value);
            case 1:
                return BluetoothClient.channelLogMessage((Channel) this.value);
            default:
                return BluetoothConnectionManager.removeClientMessage((String) this.value);
        }
    }
}
