package tilestore

/** A source of the map's tile type under its other name. */
typealias MapTileTypeSource = app.map.MapTileSource
