package app.route.model

/** A route's waypoint as the place detail names it: the route model's [app.route2.Waypoint]. */
typealias Waypoint = app.route2.Waypoint
