package app.routecache

import app.route.ListStateHolder

/** The route planner's list state as the cache of the calculated route (its `route`, kept in its tags). */
typealias RouteCache = ListStateHolder
