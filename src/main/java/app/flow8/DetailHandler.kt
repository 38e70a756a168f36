package app.flow8

/**
 * A POI detail handler over the navigator (di4.DefinitionLambda 6), like RouteDetailHandler; no
 * caller resolves it or calls a member of it.
 */
class DetailHandler(val detailSink: DetailSink)
