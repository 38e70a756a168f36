/*
 * Suspend handler returning the ready field of its FlagState straight away; the value must be
 * Unit, and the continuation is unused.
 */
package app.parking2;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;
import parking.api.FlagState;
import kotlin.Unit;

public final class FieldReader implements SuspendHandler {
    public final FlagState state;
    public FieldReader(FlagState state) { this.state = state; }
    @Override public final Object handle(Object value, Continuation continuation) {
        Unit receiver = (Unit) value;
        return state.ready;
    }
}
