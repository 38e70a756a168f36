package app.state3;

import mu.l_2;
import statemachine2.SubStateBase;

/**
 * Sub-state whose type is variantOne.
 */
public final class StateB extends SubStateBase {
    @Override // statemachine2.SubStateBase
    public final l_2 getType() {
        return NoOpHandler.variantOne;
    }
}
