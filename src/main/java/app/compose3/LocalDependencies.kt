package app.compose3

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The current feature's dependencies, the service locator its view model factories build with: the
 * same local as [AppLocalization.lokatorLocal].
 */
val LocalDependencies: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.lokatorLocal
