package app.registry

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization
import kotlin.reflect.KClass

/**
 * The multicharge SDK's own dependency lookup: its screens, view model factories and repositories
 * resolve what they need by class through one locator, separate from the app's Koin container.
 */
interface ServiceLocator {
    fun <T : Any> resolve(clazz: KClass<T>): T

    companion object {
        /** The composition local that provides the current feature's locator (AppLocalization.lokatorLocal). */
        val lokatorLocal: ProvidableCompositionLocal<Any?>
            get() = AppLocalization.lokatorLocal
    }
}

inline fun <reified T : Any> ServiceLocator.resolve(): T = resolve(T::class)
