package parking.api;

import app.fuel.Tab;

/**
 * The tab (maps or settings) that the parking screens show, shared between them.
 */
public final class MapsModeHolder {
    public Tab mode = Tab.Maps;
}
