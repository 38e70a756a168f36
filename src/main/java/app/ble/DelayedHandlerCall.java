/*
 * Kotlin no-argument function that passes a stored delay to one of three delay-message builders,
 * casting the stored target to the handler type that case needs.
 */
package app.ble;

import kotlin.jvm.functions.Function0;

import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler;
import technology.veltenor.cat.genx.services.ble.BLEMessageHandler;
import technology.veltenor.cat.genx.services.kes.KeyExchangeServiceApp;

public final class DelayedHandlerCall implements Function0
{
    public final int caseId;
    public final long delay;
    public final Object target;

    public DelayedHandlerCall(long j, Object obj, int i) {
        this.caseId = i;
        this.delay = j;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Case 0 expects a BLEMessageHandler, case 1 a KeyExchangeServiceApp, and any other value
        // a BL3MessageHandler; a target of the wrong type throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return BLEMessageHandler.delayMessage(this.delay, (BLEMessageHandler) this.target);
            case 1:
                return KeyExchangeServiceApp.keyExchangeDelayMessage(this.delay, (KeyExchangeServiceApp) this.target);
            default:
                return BL3MessageHandler.bl3DelayMessage(this.delay, (BL3MessageHandler) this.target);
        }
    }
}
