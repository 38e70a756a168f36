package mapmodel

import map.overlay.CameraPosition
import map.overlay.Charger
import map.overlay.General
import map.overlay.GeoLocation
import map.overlay.MapGeometry
import map.overlay.NoViewport
import map.overlay.Polygon
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import map.overlay.Standard
import map.overlay.Vehicle

// The map screen's names for the map overlay model.

typealias Coordinates = GeoLocation
typealias MapCameraPosition = CameraPosition
typealias MapPolygon = Polygon
typealias CameraRequest = MapGeometry
typealias NoCameraRequest = NoViewport

/** A marker on the map; each kind of marker gets its own icon. */
typealias Pin = RouteStop
typealias ImagePin = Standard
typealias IconPin = RouteIcon
typealias FlagPin = Vehicle
typealias CountPin = Charger
typealias LetterPin = RouteLetter
typealias PlainPin = General

/**
 * A gesture on the map outside any marker.
 */
enum class MapGesture {
    Tap,
    LongPress
}
