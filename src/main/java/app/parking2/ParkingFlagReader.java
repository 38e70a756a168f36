/*
 * Suspend handler that reads the boolean preference under auto_is_nearby_for_parking from its
 * host's preference store, with false as the default. It passes the continuation on, so the read
 * may suspend.
 */
package app.parking2;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;
import parking.api.ParkingPreferences;
import kotlin.Unit;

public final class ParkingFlagReader implements SuspendHandler {
    public final ParkingHost host;
    public ParkingFlagReader(ParkingHost host) { this.host = host; }
    @Override public final Object handle(Object value, Continuation continuation) {
        // Only Unit is accepted as input; the value itself is not used.
        Unit unit = (Unit) value;
        Boolean defaultValue = false;
        ParkingPreferences preferences = (ParkingPreferences) host;
        return preferences.store.getBoolean(defaultValue, "auto_is_nearby_for_parking", continuation);
    }
}
