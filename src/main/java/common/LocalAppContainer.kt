package common

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization

/** The current feature's dependencies (its service locator): the same local as [AppLocalization.lokatorLocal]. */
val LocalAppContainer: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.lokatorLocal
