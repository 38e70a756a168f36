/*
 * Scenario state that adds nothing to ScenarioState; its constructor passes the drive data and
 * session values straight up.
 */
package app.modules3;

import drive.DriveState;
import parking.ppe.PpeStateValues;

public final class ExtendedModeController extends ScenarioState {
    public ExtendedModeController(DriveState vehicleData, PpeStateValues stateValues) {
        super(vehicleData, stateValues);
    }
}
