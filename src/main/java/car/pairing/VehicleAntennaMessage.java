/*
 * Lazily builds a log line naming a VIN and antenna for one of three pairing operations, chosen by
 * its kind code.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Antenna;

public final class VehicleAntennaMessage implements Function0 {
    public final Antenna antenna;
    public final String vin;
    public final int kind;

    public VehicleAntennaMessage(String str, Antenna antenna2, int kind2) {
        this.kind = kind2;
        this.vin = str;
        this.antenna = antenna2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is the isPaired text and kind 1 the removeQRCodePairing text; any other value,
        // including negatives, gives the vehicleWith text.
        switch (this.kind) {
            case 0:
                return "isPaired(): vin = " + this.vin + ", antenna = " + this.antenna;
            case 1:
                return "removeQRCodePairing(): vin = " + this.vin + ", antenna = " + this.antenna;
            default:
                return "vehicleWith(): vin = " + this.vin + ", antenna = " + this.antenna;
        }
    }
}
