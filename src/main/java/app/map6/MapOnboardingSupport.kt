package app.map6

import app.map4.MapDebugFlagReader

/** The map_is_debug flag (false when unset), as the map view model's start reads it. */
suspend fun MapDebugFlagReader.readMapDebugFlag(input: Unit): Any? = handle(input)

/** The map state with only its visibility changed (MapState's Java copy with the other fields kept). */
fun MapState.copy(isVisible: Boolean): MapState = MapState(isVisible, zoomLevel, radius, poiCount)
