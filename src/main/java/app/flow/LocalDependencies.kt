package app.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization

/** The current feature's dependencies (its service locator): AppLocalization.lokatorLocal, as app.compose3 names it. */
val LocalDependencies: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.lokatorLocal
