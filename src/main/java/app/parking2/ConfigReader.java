/*
 * Suspend handler that returns the parameters field of its MeldeNorState at once, without
 * suspending or using the continuation.
 */
package app.parking2;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;
import parking.api.MeldeNorState;
import kotlin.Unit;

public final class ConfigReader implements SuspendHandler {
    public final MeldeNorState state;
    public ConfigReader(MeldeNorState state) { this.state = state; }
    @Override public final Object handle(Object receiver, Continuation param) {
        // The receiver must be Unit; any other type raises ClassCastException before the read.
        Unit config = (Unit) receiver;
        return state.parameters;
    }
}
