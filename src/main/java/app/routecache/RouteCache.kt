package app.routecache

import app.route.ListStateHolder
import app.route2.Route
import kotlinx.coroutines.flow.Flow

/** The route planner's list state as the cache of the calculated route (it keeps the route in its tags). */
typealias RouteCache = ListStateHolder

/** The calculated route the planner keeps (null before one is calculated). */
@Suppress("UNCHECKED_CAST")
val ListStateHolder.route: Flow<Route?>
    get() = tagsReader as Flow<Route?>
