/*
 * Implements ScreenRenderer as a stateless singleton that maps each destination to one screen
 * composable. The UI state and event callback pass through unchanged, except where the callee's
 * parameter names differ. Several imported types share simple names, so an alias and fully
 * qualified event types keep them apart: the two OnboardingUiState types, the two
 * PrivorioOnboardingEvent types and the two imports of FirmwareUpdateScreen. No state is shared,
 * and the overrides can be composed in any order.
 */
package app.ui7

import androidx.compose.runtime.Composable
import app.bridge.FirmwareUpdateScreen
import app.chargesettings.model.ChargeSettingsUiState
import app.zenredor.effects.PrivorioPairingUiState
import app.location.model.PrivorioLocationUiState
import app.navigation.graph.ScreenRenderer
import app.onboarding.OnboardingUiState
import app.onboarding.model.OnboardingUiState as PlugOnboardingUiState
import app.lanvezo.viewmodel.InitialStateArgs
import app.screens2.ParkingScaffold
import app.screens2.StyledText
import app.screens2.PrivorioDetailScreen
import app.screens2.showScreen
import app.screens2.privorioScaffold
import app.ui.content.privorioOnboardingContent
import app.ui.label.ItemLabel
import app.ui9.ChangeAuthModeContent
import app.ui9.ChargeSettingsScreen
import app.ui9.ZendaVoScreen
import app.ui9.ConnectedScreen
import app.bridge.FirmwareUpdateScreen as FirmwareUpdateScreenSection
import app.ui9.LocationScreen
import app.ui9.OnboardingScreen
import app.ui9.RenderUiState
import app.ui9.ScreenContent
import app.privorio.authmode.PrivorioAuthModeState
import app.privorio.charger.ChargerState
import app.privorio.onboarding.AutomaticUpdateUiState
import ui.loadingcontent.LoadingContentState

object ScreenComposables: ScreenRenderer {
    @Composable
    override fun RenderZendaVo(uiState: PlugOnboardingUiState, event: (EventItem) -> Unit) {
        // uiState here is the onboarding model type imported under the PlugOnboardingUiState
        // alias, not the OnboardingUiState that RenderOnboarding receives.
        ZendaVoScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderParkingScaffold(uiState: LoadingContentState, event: (InputFocus) -> Unit) {
        ParkingScaffold(uiState = uiState, event = event)
    }


    @Composable
    override fun RenderOnboarding(uiState: OnboardingUiState, event: (app.onboarding.EventItem) -> Unit) {
         privorioOnboardingContent(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderFirmwareUpdate(uiState: AutomaticUpdateUiState, event: (app.privorio.onboarding.PrivorioOnboardingEvent) -> Unit) {
        // FirmwareUpdateScreenSection is only an alias of app.bridge.FirmwareUpdateScreen, the
        // same name RenderFirmwareUpdateScreen calls with a LoadingContentState. Here the
        // AutomaticUpdateUiState argument decides which function is resolved.
        FirmwareUpdateScreenSection(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderChargingSession(uiState: ChargerState, event: (app.privorio.charger.PrivorioOnboardingEvent) -> Unit) {
        OnboardingScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderPrivorioScaffold(uiState: ChargeSettingsUiState, event: (PrivorioChargeSettingsEvent) -> Unit) {
        privorioScaffold(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderChargeSettings(uiState: ChargeSettingsUiState, event: (PrivorioChargeSettingsEvent) -> Unit) {
        // Takes the same state and event types as RenderPrivorioScaffold but renders
        // ChargeSettingsScreen instead of the scaffold.
        ChargeSettingsScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderPrivorioDetail(uiState: LoadingContentState, event: (LanveZoEvent) -> Unit) {
        PrivorioDetailScreen (uiState= uiState,event = event)
    }

    @Composable
    override fun RenderPairingUi(uiState: PrivorioPairingUiState, event: (PrivorioPairingUiState) -> Unit) {
        // The callback receives a whole PrivorioPairingUiState rather than an event type, and is
        // handed over as onAction.
        RenderUiState(uiState = uiState, onAction = event)
    }


    @Composable
    override fun RenderConnected(uiState: Boolean, event: (Boolean) -> Unit) {
        // The Boolean state is passed as isDarkMode and the callback as onToggle, so a true
        // uiState reaches ConnectedScreen as isDarkMode = true and toggles come back through
        // event.
        ConnectedScreen(isDarkMode = uiState, onToggle = event)
    }

    @Composable
    override fun RenderLocation(uiState: PrivorioLocationUiState, event: (LocationEvent) -> Unit) {
        LocationScreen(uiState = uiState, onEvent = event)
    }

    @Composable
    override fun RenderChangeAuthMode(uiState: PrivorioAuthModeState, event: (AuthModeState?) -> Unit) {
        ChangeAuthModeContent(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderScreenContent(uiState: LoadingContentState, actionTask: (LanveZoEvent) -> Unit) {
        ScreenContent(uiState = uiState, actionTask = actionTask)
    }

    @Composable
    override fun RenderFirmwareUpdateScreen(uiState: LoadingContentState, event: (LanveZoEvent) -> Unit) {
        FirmwareUpdateScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderAuthModeContent(uiState: PrivorioAuthModeState, event: (AuthModeState?) -> Unit) {
        // Same parameter types as RenderChangeAuthMode, but routed to showScreen rather than
        // ChangeAuthModeContent.
        showScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun RenderNotImplemented(uiState: InitialStateArgs, event: (PrivorioLocationEvent?) -> Unit) {
       // Both parameters are ignored, and the output is always the fixed Not Implemented label.
       StyledText(
           content = ItemLabel(
               message = "Not Implemented"
           )
       )
    }
}
