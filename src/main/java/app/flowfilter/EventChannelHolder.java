package app.flowfilter;

import app.session2.FlowHolder;

public final class EventChannelHolder implements FlowHolder {
    /**
     * The first and third channels are also exposed as read-only flows; the second and fourth are
     * not.
     */
    public final Eu.F0_2 firstChannel = Eu.F_2.b(0, 1, null, 5);
    public final Eu.A0_2 firstFlow = new Eu.A0_2(firstChannel);
    public final Eu.F0_2 secondChannel = Eu.F_2.b(0, 1, null, 5);
    public final Eu.F0_2 thirdChannel = Eu.F_2.b(0, 1, null, 5);
    public final Eu.A0_2 thirdFlow = new Eu.A0_2(thirdChannel);
    public final Eu.F0_2 fourthChannel = Eu.F_2.b(0, 1, null, 5);
}
