package app.ui10

/** The options a Firelog event tracker is built for: the prefix its events are logged under. */
data class FirelogOptions(val firelogPrefix: String)

/** The event tracker of one [FirelogOptions]; EventTrackers keeps one per options in its cache. */
class FirelogTracker(val options: FirelogOptions)
