package app.map4;

import app.action3.SuspendHandler;
import app.logging.Logger2;
import kotlin.coroutines.Continuation;

/**
 * A {@link SuspendHandler} that reads the {@code map_is_debug} flag
 * through its {@link ErrorCallbackTask}.
 */
public final class MapDebugFlagReader implements SuspendHandler {

    public final ErrorCallbackTask source;

    public MapDebugFlagReader(ErrorCallbackTask source) {
        this.source = source;
    }

    @Override
    public Object readMapDebugFlag(Object unit, Continuation continuation) {
        // The cast assumes source is a Logger2 and throws ClassCastException otherwise. The false
        // argument is passed along with the key.
        return ((Logger2) source).preferences.readBoolean(false, "map_is_debug", continuation);
    }
}
