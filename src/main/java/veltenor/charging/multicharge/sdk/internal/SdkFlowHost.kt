package veltenor.charging.multicharge.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.compose3.AppLocalization
import app.compose3.Brand
import app.registry.ServiceLocator
import locator.get

/**
 * Hosts one SDK flow: its screens read the SDK's locator through [AppLocalization.lokatorLocal] and its brand
 * through [AppLocalization.brandLocal] (the wallbox screens' [app.navigation.graph.WallboxesUi]), and [content] gets the locator together with the flag the flow was opened with.
 */
@Composable
internal fun SdkFlowHost(
    lokator: ServiceLocator,
    flag: Boolean = true,
    content: @Composable (ServiceLocator, Boolean) -> Unit,
) {
    CompositionLocalProvider(AppLocalization.lokatorLocal provides lokator, AppLocalization.brandLocal provides lokator.get<Brand>()) {
        content(lokator, flag)
    }
}

/** Releases the locator: the SDK's [registry.Registry] builds nothing more once closed. */
internal fun ServiceLocator.close() {
    (this as? AutoCloseable)?.close()
}
