package app.analytics

/**
 * The parameters that events add about the user's car (its model, body, system model id, mileage):
 * the latest value tracked under each key; a null value drops its key.
 */
object DefaultEvents {
    private val params = LinkedHashMap<String, String>()

    /** Every tracked parameter, as key and value. */
    val all: Set<Pair<String, String>>
        @Synchronized get() = params.entries.mapTo(LinkedHashSet()) { it.key to it.value }

    @JvmStatic
    @Synchronized
    fun track(values: Map<String, String?>) {
        values.forEach { (key, value) -> if (value == null) params.remove(key) else params[key] = value }
    }
}

/** The same store under the name the vehicle code tracks its parameters by. */
typealias Analytics = DefaultEvents
