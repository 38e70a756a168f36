/*
 * Lazily builds a log line naming an antenna, picking one of two message texts by its kind code.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Antenna;

public final class AntennaActionMessage implements Function0 {
    public final Antenna antenna;
    public final int kind;

    public AntennaActionMessage(Antenna antenna2, int kind2) {
        this.kind = kind2;
        this.antenna = antenna2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the scanQRCode text; every other value, including negatives, falls through
        // to the startQRCodePairing text.
        switch (this.kind) {
            case 0:
                return "scanQRCode(): antenna = " + this.antenna;
            default:
                return "startQRCodePairing(): antenna = " + this.antenna;
        }
    }
}
