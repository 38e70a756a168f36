package map.overlay

/** The camera request of the map state under its other name. */
typealias Zoom = MapGeometry
