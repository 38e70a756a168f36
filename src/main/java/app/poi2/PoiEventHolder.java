package app.poi2;

import Eu.A0_2;
import Eu.F0_2;
import Eu.F_2;

import app.places.FlowSource;
import app.places2.SelectFromMapInput;

/**
 * Broadcasts events through a shared flow with a buffer of one.
 */
public final class PoiEventHolder implements FlowSource {

    /** Current input, if any. */
    public SelectFromMapInput currentRequest;

    /**
     * Events are only broadcast through this flow; currentRequest is held separately and is not
     * emitted here.
     */
    public final F0_2 eventFlow = F_2.b(0, 1, null, 5);

    /** Public read-only view of the event stream. */
    public final A0_2 events =
            new A0_2(eventFlow);
}
