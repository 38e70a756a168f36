package app.di

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization

/** The feature's dependencies that its view model creators build from: the feature's service locator. */
typealias AppContainer = app.registry.ServiceLocator

/** The current feature's dependencies (its service locator): the same local as [AppLocalization.lokatorLocal]. */
val LocalAppContainer: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.lokatorLocal
