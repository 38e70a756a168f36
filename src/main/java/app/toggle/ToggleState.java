package app.toggle;

import Eu.F_2;
import Eu.S0_2;
import flow.ToggleFlow;

/** Holds a boolean toggle state, initially {@code false}. */
public final class ToggleState implements ToggleFlow {

    public final S0_2 flag;
    public final S0_2 readOnlyFlag;

    public ToggleState() {
        S0_2 stateFlow = F_2.c(Boolean.FALSE);
        this.flag = stateFlow;
        // Both fields hold the same object, so writes through flag are visible through
        // readOnlyFlag.
        this.readOnlyFlag = stateFlow;
    }
}
