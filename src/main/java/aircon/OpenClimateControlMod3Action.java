/*
 * Producer that, when invoked, uses the held BraveLinState as a Navigator to open the
 * ClimateControlMod3 destination and returns Unit.
 */
package aircon;

import app.action3.Producer;
import app.flags3.Navigator;
import app.analytics3.ActionKind;

import kotlin.Unit;

public final class OpenClimateControlMod3Action implements Producer {
    public final BraveLinState state;

    public OpenClimateControlMod3Action(BraveLinState braveLinState) {
        this.state = braveLinState;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException when the state passed in is not also a Navigator.
        Navigator navigator = (Navigator) this.state;
        navigator.navigateTo(ActionKind.ClimateControlMod3);
        return Unit.INSTANCE;
    }
}
