/*
 * A sub-state whose getType hands back the shared NoOpHandler.variantOne function.
 */
package app.state3;

import kotlin.jvm.functions.Function1;
import statemachine2.SubStateBase;

public final class StateB extends SubStateBase {
    @Override // statemachine2.SubStateBase
    public final Function1 getType() {
        return NoOpHandler.variantOne;
    }
}
