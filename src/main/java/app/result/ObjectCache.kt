package app.result

import java.util.concurrent.ConcurrentHashMap

/**
 * Instances shared per key (an options value): the first request for a key creates its instance
 * with the factory registered for this cache's [kind], later requests get the same instance.
 */
class ObjectCache(val kind: Int) {
    private val instances = HashMap<Any, Any>()

    fun get(key: Any): Any = synchronized(instances) {
        instances.getOrPut(key) {
            val factory = factories[kind] ?: throw IllegalStateException("No factory for cache kind $kind")
            factory(key)
        }
    }

    companion object {
        /** The factory of each cache kind, registered by the code that owns the kind. */
        @JvmField
        val factories: MutableMap<Int, (Any) -> Any> = ConcurrentHashMap()
    }
}
