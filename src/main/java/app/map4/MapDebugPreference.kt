package app.map4

import app.action3.SuspendHandler
import logging.Logger2

class MapDebugPreference(val settings: OrderApi) : SuspendHandler<Boolean, Unit> {
    /**
     * Stores the flag under the map_is_debug preference key.
     */
    override suspend fun handle(model: Boolean) {
        (settings as Logger2).preferences.setBoolean(model, "map_is_debug")
    }
}
