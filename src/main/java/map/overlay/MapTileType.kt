package map.overlay

/**
 * Kind of map tiles; stored by name.
 */
enum class MapTileType {
    Normal,
    Satellite
}

typealias MapStyle = MapTileType
typealias MapOverlayType = MapTileType

/** A tile type that the user picked. */
typealias OverlayKey = MapTileType
