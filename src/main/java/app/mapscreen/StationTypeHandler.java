/*
 * Turns a CustomDriveAvailability into navigation by mapping the constant's ordinal to an internal
 * code. Code 2 emits a gas-station map event and code 1 a charger map event. Anything else, null
 * included, navigates up.
 */
package app.mapscreen;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class StationTypeHandler implements Producer {
    public final NavigationTarget view;

    public StationTypeHandler(NavigationTarget navigationTarget) {
        this.view = navigationTarget;
    }

    public final void handleStationType(CustomDriveAvailability customDriveAvailability) {
        int i;
        if (customDriveAvailability == null) {
            // Null maps to -1, which matches neither branch below and so ends in navigateUp.
            i = -1;
        } else {
            // First constant opens the gas station map, second the charger map, any other navigates up.
            switch (customDriveAvailability.ordinal()) {
                case 0:
                    i = 2;
                    break;
                case 1:
                    i = 1;
                    break;
                default:
                    i = 0;
                    break;
            }
        }

        Navigator navigator = (Navigator) this.view;
        // For example, ordinal 1 gives code 1, skips this block and emits MapChargers, while
        // ordinal 3 gives 0 and navigates up.
        if (i != 1) {
            if (i != 2) {
                navigator.navigateUp();
                return;
            }
            navigator.getClass();
            navigator.emit(new ForwardEvent(ActionKind.MapGasStations, false, null, false, null, false));
            return;
        }
        navigator.getClass();
        navigator.emit(new ForwardEvent(ActionKind.MapChargers, false, null, false, null, false));
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        handleStationType((CustomDriveAvailability) (Object) unit);
        return unit;
    }
}
