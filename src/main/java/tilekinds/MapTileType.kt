package tilekinds

/** Kind of map tiles under its other name. */
typealias MapTileType = map.overlay.MapTileType
