package registry

import app.registry.CacheHolder
import app.registry.ScopeResolver
import kotlin.reflect.KClass

/**
 * The multicharge SDK's locator over its modules. Once closed it builds nothing more: a lookup
 * after close() throws IllegalStateException.
 */
class Registry(modules: List<(CacheHolder) -> Unit>) : ScopeResolver(modules), AutoCloseable {
    @Volatile
    private var closed = false

    override fun <T : Any> resolve(clazz: KClass<T>): T {
        check(!closed) { "The registry is closed." }
        return super.resolve(clazz)
    }

    override fun close() {
        closed = true
    }
}
