/*
 * Singleton analytics event named "vehicle_loaded" whose parameter set is the shared
 * PairingStatus.PARAMS; INSTANCE is the only instance this class creates.
 */
package app.vehicle.trigger;

import analytics.Event;
import pairing.PairingStatus;

import java.util.Set;

public final class VehicleLoadedTrigger implements Event {
    public static final VehicleLoadedTrigger INSTANCE = new VehicleLoadedTrigger();

    @Override
    public final Set getParams() {
        return PairingStatus.PARAMS;
    }

    @Override
    public final String getName() {
        return "vehicle_loaded";
    }
}
