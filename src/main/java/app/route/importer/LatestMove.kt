package app.route.importer

/** The cached route's field getter under the name the planner's Koin definitions resolve it by. */
typealias LatestMove = StateFieldGetter
