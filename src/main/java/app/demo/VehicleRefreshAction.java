/*
 * Answers each handled value by asking the DemoFlagReader whether demo mode is enabled. It returns
 * either the result of that suspend call or its suspension marker.
 */
package app.demo;

import app.action3.SuspendHandler;
import app.pipeline2.DemoFlagReader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VehicleRefreshAction implements SuspendHandler {
    public final DemoFlagSource source;

    public VehicleRefreshAction(DemoFlagSource source) {
        this.source = source;
    }

    @Override
    public Object handle(Object vehicle, Continuation continuation) {
        // The incoming value must be Unit, or the cast throws. Apart from that check, its content
        // is ignored.
        Unit value = (Unit) vehicle;
        return ((DemoFlagReader) source).isDemoEnabled(continuation);
    }
}
