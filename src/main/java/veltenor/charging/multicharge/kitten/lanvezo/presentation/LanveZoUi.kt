package veltenor.charging.multicharge.kitten.lanvezo.presentation

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization

/**
 * The brand's own LanveZo (multi-charge) screens, provided through AppLocalization.brandLocal (as the other brand
 * UIs, ConsentsUi, WallboxesUi, ...); the service dashboard only reads it (getLanveZoUi).
 */
interface LanveZoUi

/** The local that holds the brand's UI object; see [AppLocalization.brandLocal]. */
val LocalLanveZoUi: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal
