/*
 * Adapts a one-argument callback to one of five error-result handlers on BL3MessageHandler, chosen
 * by an index fixed at construction. invoke casts its argument to GenXError and passes it, with
 * the stored handler, to the matching static method, then returns that method's result.
 */
package app.bl3.dispatch;

import kotlin.jvm.functions.Function1;

import technology.veltenor.cat.genx.GenXError;
import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler;

public final class BL3ErrorAction implements Function1 {
    public final int actionIndex;
    public final BL3MessageHandler handler;

    public BL3ErrorAction(BL3MessageHandler bL3MessageHandler, int i) {
        this.actionIndex = i;
        this.handler = bL3MessageHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 to 3 each map to their own handler. Index 4 and any other value, negative ones
        // included, fall through to the link-parameter result.
        switch (this.actionIndex) {
            case 0:
                return BL3MessageHandler.onSendSmartphoneInformationResponseResult(this.handler,
                        (GenXError) obj);
            case 1:
                return BL3MessageHandler.onSendUpdateBeaconResult(this.handler, (GenXError) obj);
            case 2:
                return BL3MessageHandler.onSendStaticInformationRequestResult(this.handler,
                        (GenXError) obj);
            case 3:
                return BL3MessageHandler.onSendGetBeaconResult(this.handler, (GenXError) obj);
            default:
                return BL3MessageHandler.onSendLinkParameterRequestResult(this.handler,
                        (GenXError) obj);
        }
    }
}
