/*
 * Producer that asks the held BraveLinState, used as a Navigator, to reset settings and returns
 * Unit; the cast fails with ClassCastException if the state is not a Navigator.
 */
package aircon;

import app.action3.Producer;
import app.flags3.Navigator;

import kotlin.Unit;

public final class ResetSettingsAction implements Producer {
    public final BraveLinState state;

    public ResetSettingsAction(BraveLinState braveLinState) {
        this.state = braveLinState;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.state).resetSettings();
        return Unit.INSTANCE;
    }
}
