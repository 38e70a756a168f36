/*
 * Lets one class stand for fifteen parameterless BL3MessageHandler actions. The constructor fixes
 * an index and a handler, and each invoke calls the static method that index selects with that
 * handler, returning its result. Both fields are final, so one instance always runs the same
 * action.
 */
package app.bl3.dispatch;

import kotlin.jvm.functions.Function0;

import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler;

public final class BL3NoArgAction implements Function0 {
    public final int actionIndex;
    public final BL3MessageHandler handler;

    public BL3NoArgAction(BL3MessageHandler bL3MessageHandler, int i) {
        this.actionIndex = i;
        this.handler = bL3MessageHandler;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 13 each pick one method; for example, 10 calls sendGetBeaconMessage. Index
        // 14, and any value outside 0 to 13 including negatives, reaches the default and reports
        // an update-beacon failure. An out-of-range index therefore still runs an action rather
        // than throwing.
        switch (this.actionIndex) {
            case 0:
                return BL3MessageHandler.sendStaticInformationRequestMessage(this.handler);
            case 1:
                return BL3MessageHandler.sendSmartphoneInformationResponseStartMessage(this.handler);
            case 2:
                return BL3MessageHandler.sendLinkParameterRequestFailedMessage(this.handler);
            case 3:
                return BL3MessageHandler.beaconConfigPreviousVersionMismatchMessage(this.handler);
            case 4:
                return BL3MessageHandler.smartphoneInformationRequestReceivedMessage(this.handler);
            case 5:
                return BL3MessageHandler.staticInformationResponseReceivedMessage(this.handler);
            case 6:
                return BL3MessageHandler.versionExtractionFailedMessage(this.handler);
            case 7:
                return BL3MessageHandler.linkParameterResponseReceivedMessage(this.handler);
            case 8:
                return BL3MessageHandler.linkParameterResponsePreviousVersionMessage(this.handler);
            case 9:
                return BL3MessageHandler.beaconResponseReceivedMessage(this.handler);
            case 10:
                return BL3MessageHandler.sendGetBeaconMessage(this.handler);
            case 11:
                return BL3MessageHandler.staticInformationRequestFailedMessage(this.handler);
            case 12:
                return BL3MessageHandler.sendSmartphoneInformationResponseFailedMessage(
                        this.handler);
            case 13:
                return BL3MessageHandler.sendGetBeaconFailedMessage(this.handler);
            default:
                return BL3MessageHandler.sendUpdateBeaconFailedMessage(this.handler);
        }
    }
}
