package store

/** A map of keys to values that keeps the order its entries were given in (JsonUtils.buildLinkedMap). */
class KeyValueMap(private val entries: Map<Any?, Any?>) : Map<Any?, Any?> by entries {
    override fun toString(): String = entries.toString()
}
