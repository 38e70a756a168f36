package app.ui7

import androidx.compose.runtime.Composable
import app.compose3.Brand
import app.navigation.graph.WallboxesUi
import app.onboarding.OnboardingUiState
import app.ui9.LoadingContent
import app.ui9.PrivorioScreenSlots
import app.ui9.PrivorioSettingsLayout
import app.viewmodel7.PrivorioEvent
import ui.loadingcontent.LoadingContentState

/**
 * The brand whose look the multi-charge SDK's screens take, as the app creates the SDK (app.di35.SdkInitializer); the
 * wallbox screens read it as their [WallboxesUi] (the overview and the details read it first).
 */
object SdkDefaults : Brand, WallboxesUi {
    /** No header of the brand's own over the wallbox onboarding's steps (that onboarding is left out of the build). */
    @Composable
    override fun <E> OnboardingHeader(uiState: OnboardingUiState, onUiEvent: (E) -> Unit) = Unit

    /** The charge point settings on the app's loading, error and settings parts (no bottom bar of the brand's own). */
    @Composable
    override fun Content(uiState: LoadingContentState, onUiEvent: (PrivorioEvent) -> Unit) =
        LoadingContent(uiState, PrivorioScreenSlots.loading, PrivorioScreenSlots.error, { PrivorioSettingsLayout(it, onUiEvent) }, {})
}
