package app.compose3

import androidx.compose.runtime.ProvidableCompositionLocal

/** The feature's UI object (the brand's screens); see [AppLocalization.brandLocal]. */
val LocalBrand: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal
