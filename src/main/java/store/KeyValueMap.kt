package store

/** A map of keys to values that keeps the order its entries were given in (JsonUtils.buildLinkedMap). */
class KeyValueMap(private val pairs: Map<Any?, Any?>) : Map<Any?, Any?> by pairs {
    override fun toString(): String = pairs.toString()
}
