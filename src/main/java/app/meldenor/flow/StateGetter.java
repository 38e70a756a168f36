/*
 * Producer that returns the held MeldeNorState's parameters field as it is at call time, without
 * copying or changing it.
 */
package app.meldenor.flow;

import app.action3.Producer;
import parking.api.MeldeNorState;

public final class StateGetter implements Producer {
    public final MeldeNorState stateHolderRef;

    public StateGetter(MeldeNorState meldeNorState) {
        this.stateHolderRef = meldeNorState;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return this.stateHolderRef.parameters;
    }
}
