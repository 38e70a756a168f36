package app.screens

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization

/** The subscription feature's UI object (its texts and icons), provided around its screens. */
interface SubscriptionUi

/** The local that holds the current feature's UI object; see [AppLocalization.brandLocal]. */
val LocalSubscriptionUi: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal
