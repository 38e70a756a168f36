package map.overlay

/**
 * A tap or long tap on the map.
 */
sealed interface MapEvent

typealias GeoOverlay = MapEvent
typealias MapGesture = MapEvent
