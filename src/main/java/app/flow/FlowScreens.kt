package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose3.AppLocalization
import app.compose3.NavigatorViewModel
import app.compose3.rememberViewModelNavigator

/** The remote authorization screens' UI object (the brand's, [AppLocalization.brandLocal], as LocalFeatureUi). */
val LocalRemoteAuthorizationUi: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal

/** A flow screen's navigator (its NavigatorViewModel under [routeBase], bound to this composition's nav controller). */
@Composable
fun rememberFlowNavigator(routeBase: String): NavigatorViewModel = rememberViewModelNavigator(routeBase)
