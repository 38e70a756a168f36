package app.flow17;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;

import app.poi.SwitchedFlow;
import app.providers.Database;

public final class FlowHolder implements Database {
    public final S0_2 stateFlow;
    public final SwitchedFlow sharedFlow;

    /**
     * State starts as null, so collectors of the shared view see null until something is set.
     */
    public FlowHolder() {
        S0_2 stateFlow = F_2.c(null);
        this.stateFlow = stateFlow;
        B0_2 readOnlyState = new B0_2(stateFlow);
        this.sharedFlow = new SwitchedFlow(readOnlyState, 13);
    }
}
