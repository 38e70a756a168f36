package app.map

/** A holder of the map's camera state. */
interface AccountModel

/** A holder of the map's centring state. */
interface AccountRepository

/** A source of the map's tile type. */
interface MapTileSource

/**
 * The route stop that the map's tapped pin gives (ResultSink): the map's centring state, which its pins
 * ([app.flow8.PoiFlowSource]) and its place selection (map.poi.CombineFlowAction) read and DismissAction clears.
 */
typealias RouteStateHolder = app.maptiles.MapController
