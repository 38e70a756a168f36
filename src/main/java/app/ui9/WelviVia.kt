/*
 * Detail screen for a case, plus two extension helpers. QuavoMexDetail gets a WelviViaViewModel
 * for caseId and collects its state. It then hands that state and the view model's event handler
 * to the feature UI supplied through LocalFeatureUi.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui9

import app.compose3.UrlCallbackHandler
import android.content.ComponentCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.welvivia.detail.WelviViaViewModel
import app.welvivia.detail.welviViaViewModel
import app.lanvezo.tabs.QuavoMexUi
import app.compose3.LocalFeatureUi
import app.ui10.rememberViewModel
import app.ui9.VehicleCompatibility
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

@Composable
fun QuavoMexDetail(caseId: String, urlCallbackHandler: UrlCallbackHandler) {
    val viewModel = rememberViewModel<WelviViaViewModel> {
        welviViaViewModel(it, caseId, urlCallbackHandler)
    }
    // The cast throws a ClassCastException unless the surrounding provider supplies a
    // QuavoMexUi.
    val content = LocalFeatureUi.current as QuavoMexUi
    // collectAsState recomposes this function each time uiState emits a new value.
    val uiState = viewModel.uiState.collectAsState().value
    content.DetailContent(uiState, viewModel::onUiEvent)
}

/**
 * A KoinComponent resolves the root scope from its own Koin instance. Anything else uses
 * GlobalContext, which throws if Koin has not been started.
 */
fun ComponentCallbacks.getKoinScope(): Scope = if (this is KoinComponent) {
    getKoin().scopeRegistry.rootScope
} else {
    GlobalContext.get().scopeRegistry.rootScope
}

/**
 * Returns true when any entry in types matches one of the three names by content. A null types
 * list gives false.
 */
fun VehicleCompatibility.hasUnknownVehicleType(): Boolean =
    listOf("NO_MOD_1_4_VEHICLES", "NO_VEHICLE_INFORMATION", "UNKNOWN").any { type ->
        types?.any { it.value.contentEquals(type) } == true
    }
