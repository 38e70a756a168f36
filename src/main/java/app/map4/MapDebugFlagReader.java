package app.map4;

import app.action3.SuspendHandler;
import app.logging.Logger2;
import kotlin.coroutines.Continuation;

/**
 * A {@link SuspendHandler} that reads the {@code map_is_debug} flag
 * through its {@link ErrorCallbackTask}.
 */
public final class MapDebugFlagReader implements SuspendHandler {

    public final Logger2 source;

    public MapDebugFlagReader(Logger2 source) {
        this.source = source;
    }

    @Override
    public Object handle(Object unit, Continuation continuation) {
        // The cast assumes source is a Logger2 and throws ClassCastException otherwise. The false
        // argument is passed along with the key.
        return ((Logger2) source).preferences.getBoolean(false, "map_is_debug", continuation);
    }
}
