/*
 * Producer that assigns to the parameters field of the held MeldeNorState, the field StateGetter
 * reads, and then returns the same Unit instance to the caller.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.fuel.LocalStartSessionParameters;
import kotlin.Unit;
import parking.api.MeldeNorState;

public final class StoreStateSetter implements Producer {
    public final MeldeNorState stateHolder;

    public StoreStateSetter(MeldeNorState meldeNorState) {
        this.stateHolder = meldeNorState;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.stateHolder.parameters = (LocalStartSessionParameters) (Object) unit;
        return unit;
    }
}
