/*
 * Binds a byte array to one of two decode-failure reports on BL3MessageHandler. Index 0 selects
 * the beacon report and any other index the link-parameter report; each report gets the array and
 * the handler.
 */
package app.bl3.dispatch;

import kotlin.jvm.functions.Function0;

import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler;

public final class BL3PayloadAction implements Function0 {
    public final int actionIndex;
    public final BL3MessageHandler handler;
    public final byte[] payload;

    public BL3PayloadAction(byte[] bArr, BL3MessageHandler bL3MessageHandler, int i) {
        this.actionIndex = i;
        // The reference is stored without a copy, so later writes to the array reach the report.
        this.payload = bArr;
        this.handler = bL3MessageHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                return BL3MessageHandler.beaconDecodeFailedMessage(this.payload, this.handler);
            default:
                return BL3MessageHandler.linkParametersDecodeFailedMessage(this.payload,
                        this.handler);
        }
    }
}
