package app.registry

import kotlin.reflect.KClass

/**
 * One entry of a locator module: how to build [type] from the locator. A single definition is built
 * once and kept; any other is built anew on every lookup.
 */
class ServiceDefinition(
    val single: Boolean,
    val factory: (ServiceLocator) -> Any?,
    val type: KClass<*>,
)
