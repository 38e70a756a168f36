package app.modules3;

import app.vehicle.VehicleData;
import parking.ppe.PpeStateValues;

/**
 * Adds nothing to ScenarioState; both arguments are passed straight through.
 */
public final class ExtendedModeController extends ScenarioState {
    public ExtendedModeController(VehicleData vehicleData, PpeStateValues stateValues) {
        super(vehicleData, stateValues);
    }
}
