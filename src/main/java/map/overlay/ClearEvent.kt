package map.overlay

/**
 * Asks the map to drop the camera target it was given.
 */
object ClearEvent : MapGeometry()
