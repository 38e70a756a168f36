/*
 * Turns one int value into a message on demand. Selector 0 gives
 * BluetoothConnectionManager.codeMessage, 1 gives its codeDetailsMessage, and any other value
 * gives SmartphoneInformationResponseKt.delimiterCountMessage. The constructor takes the value
 * first and the selector second.
 */
package technology.veltenor.cat.genx.bluetooth;

import technology.veltenor.cat.genx.protocol.data.SmartphoneInformationResponseKt;

public final class BluetoothScanTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final int value;

    public BluetoothScanTask(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothConnectionManager.codeMessage(this.value);
            case 1:
                return BluetoothConnectionManager.codeDetailsMessage(this.value);
            default:
                return SmartphoneInformationResponseKt.delimiterCountMessage(this.value);
        }
    }
}
