package app.registry

import kotlin.reflect.KClass

/**
 * The multicharge SDK's own dependency lookup: its screens, view model factories and repositories
 * resolve what they need by class through one locator, separate from the app's Koin container.
 */
interface ServiceLocator {
    fun <T : Any> resolve(clazz: KClass<T>): T
}

inline fun <reified T : Any> ServiceLocator.resolve(): T = resolve(T::class)
