/*
 * Kotlin no-argument function that, on invoke, calls one of five static message builders on a
 * stored BLEMessageHandler, selected by a case number fixed at construction.
 */
package app.ble;

import kotlin.jvm.functions.Function0;

import technology.veltenor.cat.genx.services.ble.BLEMessageHandler;

public final class BleHandlerSupplier implements Function0
{
    public final int caseId;
    public final BLEMessageHandler handler;

    public BleHandlerSupplier(BLEMessageHandler handler, int i) {
        this.caseId = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 pick ready, start, stop and reset; any other value, including negatives,
        // builds the close message.
        switch (this.caseId) {
            case 0:
                return BLEMessageHandler.readyMessage(this.handler);
            case 1:
                return BLEMessageHandler.startMessage(this.handler);
            case 2:
                return BLEMessageHandler.stopMessage(this.handler);
            case 3:
                return BLEMessageHandler.resetMessage(this.handler);
            default:
                return BLEMessageHandler.closeMessage(this.handler);
        }
    }
}
