package app.map.model

/** Kind of map tiles under its other name. */
typealias MapTileType = map.overlay.MapTileType
