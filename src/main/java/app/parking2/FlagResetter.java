/*
 * Producer that clears the enabled flag of its ParkingFlags on every invoke and returns Unit.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.ParkingFlags;
import kotlin.Unit;

public final class FlagResetter implements Producer {
    public final ParkingFlags flags;
    public FlagResetter(ParkingFlags flags) { this.flags = flags; }
    @Override public final Object invoke() {
        flags.enabled = false;
        return Unit.INSTANCE;
    }
}
