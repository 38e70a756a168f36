/*
 * Bundles many zero-argument deferred computations into one Kotlin Function0 type, chosen by an
 * integer code fixed at construction. A caller creates an instance with a code and later calls
 * invoke(). Codes 0 to 2 read EdDSASigning values, 3 to 5 read the descriptor of a newly built
 * legacy serializer, and 6 to 28 call static KeyExchangeManager methods. Any other code builds a
 * new AnalyticsEvent. Instances share no state and this class caches nothing, so each invoke()
 * repeats the lookup or construction.
 */
package technology.veltenor.cat.genx.crypto;

import analytics.AnalyticsEvent;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager;

public final class CryptoCallTask implements Function0 {
    /**
     * Selects the branch in invoke(). It never changes after construction, so one instance always
     * takes the same branch.
     */
    public final int kind;

    public CryptoCallTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Codes run without gaps from 0 to 28. Anything outside that range, including negative
        // values, falls to default instead of throwing, so a wrong code quietly yields an
        // AnalyticsEvent.
        switch (kind) {
            case 0:
                return EdDSASigning.KeyPair.Companion.getInvalidLengthErrorMessage();
            case 1:
                return EdDSASigning.KeyPair.Companion.getEmptyKeyErrorMessage();
            case 2:
                return EdDSASigningKt.getSignatureErrorMessage();
            case 3:
                // Each call builds a new serializer only to read its descriptor, and the
                // serializer itself is then discarded.
                return new LegacyPrivateKeySerializer().getDescriptor();
            case 4:
                return new LegacyPublicKeySerializer().getDescriptor();
            case 5:
                return new LegacyRemoteCredentialsSerializer().getDescriptor();
            case 6:
                return KeyExchangeManager.finishedWithoutActionMessage();
            case 7:
                return KeyExchangeManager.startScanningLogMessage();
            case 8:
                return KeyExchangeManager.stateLogMessage();
            case 9:
                return KeyExchangeManager.scanningManagerMissingMessage();
            case 10:
                return KeyExchangeManager.innerExchangeInProgressMessage();
            case 11:
                return KeyExchangeManager.finishedUnregisterFailedMessage();
            case 12:
                return KeyExchangeManager.closeLogMessage();
            case 13:
                return KeyExchangeManager.serviceFailedUnregisterMessage();
            case 14:
                return KeyExchangeManager.resetKeyExchangeLogMessage();
            case 15:
                return KeyExchangeManager.canceledUnregisterFailedMessage();
            case 16:
                return KeyExchangeManager.cancelKeyExchangeMessage();
            case 17:
                return KeyExchangeManager.succeededWithoutExchangeMessage();
            case 18:
                return KeyExchangeManager.noExchangeInProgressMessage();
            case 19:
                return KeyExchangeManager.alreadyKnownMessage();
            case 20:
                return KeyExchangeManager.updateFailedMessage();
            case 21:
                return KeyExchangeManager.unknownVehicleMessage();
            case 22:
                return KeyExchangeManager.appNotResetMessage();
            case 23:
                return KeyExchangeManager.connectKesLogMessage();
            case 24:
                return KeyExchangeManager.scanningStartFailedLogMessage();
            case 25:
                return KeyExchangeManager.anotherExchangeMessage();
            case 26:
                return KeyExchangeManager.scanningCouldNotStartMessage();
            case 27:
                return KeyExchangeManager.scanningStartedLogMessage();
            case 28:
                return KeyExchangeManager.postKeyExchangeStartedLogMessage();
            // Default also covers codes above 28 and negative codes. For example, kind = 29 and
            // kind = -1 both create a new AnalyticsEvent with this fixed name on every call.
            default:
                return new AnalyticsEvent("Contact us - Report issue - Success");
        }
    }
}
