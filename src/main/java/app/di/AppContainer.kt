package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.registry.ServiceLocator

/**
 * The container a feature's screens build their view models from: the multicharge SDK's
 * [ServiceLocator] (the locator that resolves repositories by class).
 */
typealias AppContainer = ServiceLocator

/** The current feature's container, as [ServiceLocator.lokatorLocal] provides it to the screens. */
object LocalAppContainer {
    val current: AppContainer
        @Composable
        @ReadOnlyComposable
        get() = ServiceLocator.lokatorLocal.current as AppContainer
}
