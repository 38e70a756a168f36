/*
 * Holds one MutableStateFlow of Boolean that starts at false. The fields flag and readOnlyFlag
 * both reference that same instance, so a value set through either one is seen through both.
 */
package app.toggle;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ToggleFlow;

/** Holds a boolean toggle state, initially {@code false}. */
public final class ToggleState implements ToggleFlow {

    public final MutableStateFlow flag;
    public final MutableStateFlow readOnlyFlag;

    public ToggleState() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flag = stateFlow;
        this.readOnlyFlag = stateFlow;
    }
}
