/*
 * Stores the Boolean it receives as the map_is_debug preference; resetMapDebugEnabled is a second
 * entry point that runs the same handle.
 */
package app.map4

import app.action3.SuspendHandler
import app.logging.Logger2

class MapDebugPreference(val settings: Logger2) : SuspendHandler<Boolean, Unit> {
    override suspend fun handle(model: Boolean) {
        (settings as Logger2).preferences.setBoolean(model, "map_is_debug")
    }

    /** The name its Java continuation resumes. */
    suspend fun resetMapDebugEnabled(model: Boolean) = handle(model)
}
