package app.flow;

import Eu.A0_2;
import Eu.B0_2;
import Eu.F0_2;
import Eu.F_2;
import Eu.S0_2;
import app.action.ActionHost;

/**
 * Pairs each mutable flow or channel with a read-only wrapper so outside code can observe but not
 * emit.
 */
public final class FlowHolder implements ActionHost {
    public final S0_2 stateFlow = F_2.c(null);
    public final B0_2 stateSink = new B0_2(stateFlow);
    /**
     * A channel with no replay and one buffered slot; the trailing arguments select the overflow
     * policy.
     */
    public final F0_2 eventChannel = F_2.b(0, 1, null, 5);
    public final A0_2 eventSource = new A0_2(eventChannel);
    public final S0_2 effectFlow = F_2.c(null);
    public final B0_2 effectSink = new B0_2(effectFlow);
    public final F0_2 effectChannel = F_2.b(0, 1, null, 5);
    public final A0_2 effectSource = new A0_2(effectChannel);
}
