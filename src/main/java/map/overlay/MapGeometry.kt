package map.overlay

/**
 * What the camera is moved to: a point, an area, or nothing.
 */
sealed class MapGeometry

/** No location to show, so the camera stays where it is. */
object NoViewport : MapGeometry()

typealias CameraTarget = MapGeometry
typealias Point2 = Point
typealias CameraPosition2 = CameraPosition
