/*
 * Packs twelve parameterless calls into one Function0 type keyed by kind. Codes 0 and 1 go to
 * ConnectionJobWithRetry, 2 to 10 to KeyExchangeServiceApp, and everything else to
 * VehicleKeyInfoResponse.Companion. An instance holds nothing besides the code, so equal codes
 * behave the same.
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function0;

public final class KesNoArgTask implements Function0 {
    public final int kind;

    public KesNoArgTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // There is no range check: 11, 42 and -3 all fall to default. Adding an explicit case
        // therefore changes the result for any caller already passing that code.
        switch (kind) {
            case 0:
                return ConnectionJobWithRetry.connectMessage();
            case 1:
                return ConnectionJobWithRetry.retryKesInfoMessage();
            case 2:
                return KeyExchangeServiceApp.connectKesStartedMessage();
            case 3:
                return KeyExchangeServiceApp.noOuterPairingMessage();
            case 4:
                return KeyExchangeServiceApp.outerPairingRequiredMessage();
            case 5:
                return KeyExchangeServiceApp.noOuterKeyExchangeInfoMessage();
            case 6:
                return KeyExchangeServiceApp.connectKesInProgressMessage();
            case 7:
                return KeyExchangeServiceApp.cancelKesMessage();
            case 8:
                return KeyExchangeServiceApp.closeIncompleteMessage();
            case 9:
                return KeyExchangeServiceApp.connectKesAlreadyConnectedMessage();
            case 10:
                return KeyExchangeServiceApp.connectKesCompletedMessage();
            default:
                return VehicleKeyInfoResponse.Companion.invalidPublicKeyMessage();
        }
    }
}
