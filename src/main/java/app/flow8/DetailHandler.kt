package app.flow8

/**
 * A POI detail handler over the navigator (the map module's definition kind 6), like the route
 * detail handler beside it; no caller resolves it or calls a member of it.
 */
class DetailHandler(val detailSink: DetailSink)
