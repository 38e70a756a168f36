package app.registry

import kotlin.reflect.KClass

/**
 * The locator built from the SDK's modules: each module adds its [ServiceDefinition]s to a
 * [CacheHolder], and a lookup builds the instance from the definition registered for that class.
 */
open class ScopeResolver(modules: List<(CacheHolder) -> Unit>) : ServiceLocator {
    private val definitions = HashMap<KClass<*>, ServiceDefinition>()
    private val singles = HashMap<KClass<*>, Any?>()

    init {
        val holder = CacheHolder()
        modules.forEach { module -> module(holder) }
        // A later definition for the same class replaces an earlier one
        for (definition in holder.definitions) {
            definition as ServiceDefinition
            definitions[definition.type] = definition
        }
    }

    override fun <T : Any> resolve(clazz: KClass<T>): T {
        val definition = definitions[clazz]
            ?: throw IllegalStateException("No definition found for ${clazz.qualifiedName}")
        val instance = if (definition.single) {
            synchronized(singles) { singles.getOrPut(clazz) { definition.factory(this) } }
        } else {
            definition.factory(this)
        }
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    fun <T : Any> get(clazz: KClass<T>): T = resolve(clazz)
}
