package locator

import app.registry.ServiceLocator

/** The instance that the locator builds or keeps for [T]. */
inline fun <reified T : Any> ServiceLocator.get(): T = resolve(T::class)
