/*
 * Kotlin one-argument function that passes a GenXError to a BLEMessageHandler failure callback
 * chosen by a case number fixed at construction.
 */
package app.ble;

import kotlin.jvm.functions.Function1;

import technology.veltenor.cat.genx.GenXError;
import technology.veltenor.cat.genx.services.ble.BLEMessageHandler;

public final class BleErrorHandler implements Function1
{
    public final int caseId;
    public final BLEMessageHandler handler;

    public BleErrorHandler(BLEMessageHandler handler, int i) {
        this.caseId = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 goes to onSendFailed and any other value goes to onReceiveFailed; an argument
        // that is not a GenXError throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return BLEMessageHandler.onSendFailed(this.handler, (GenXError) obj);
            default:
                return BLEMessageHandler.onReceiveFailed(this.handler, (GenXError) obj);
        }
    }
}
