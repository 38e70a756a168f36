/*
 * Lazily builds a log line about adding or updating a local pairing, picking one of two texts by
 * its kind code.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;

public final class LocalPairingMessage implements Function0 {
    public final Pairing pairing;
    public final int kind;

    public LocalPairingMessage(Pairing pairing2, int kind2) {
        this.kind = kind2;
        this.pairing = pairing2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reports the incoming pairing; any other value reports it as newly added.
        switch (this.kind) {
            case 0:
                return "addOrUpdateLocalPairing(): newPairing = " + this.pairing;
            default:
                return "addOrUpdateLocalPairing(): Added new pairing " + this.pairing;
        }
    }
}
