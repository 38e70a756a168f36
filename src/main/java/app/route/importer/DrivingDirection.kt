package app.route.importer

/** The route planner's flow combiner under the name the planner's Koin definitions resolve it by. */
typealias DrivingDirection = FlowCombiner
