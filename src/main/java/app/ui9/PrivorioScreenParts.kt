package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.fuel.FuelingPrice
import app.fuelstation.ScreenState
import app.measure.UnitsType
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui.base.LoadingScreen
import app.components.BottomBarSurface
import app.viewmodel7.OnElliHyperLinkClick
import app.viewmodel7.OnFirmwareClick
import app.viewmodel7.PrivorioEvent
import app.viewmodel7.PrivorioSettingsUiState
import errorscreen.showErrorScreen
import money.Money
import app.ui10.formatCurrency
import ui.loadingcontent.ErrorUiState
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.UiStateType

// The parts PrivorioScreens' fueling session screen (ChargerViewScreen) and charge point settings screen
// (ScreenContent) are built from.

/** A fueling price's amount: its total. */
val FuelingPrice.amount: Double get() = total

/**
 * The price text of a fueling session: [amount] as a currency amount with two decimals, or [placeholder] when there
 * is no amount. ([units] does not change a total price.)
 */
fun formatPrice(amount: Money?, units: UnitsType, placeholder: String): String =
    amount?.let { formatCurrency(it, 2) } ?: placeholder

/** The fueling session screen's bottom bar: one full-width button that closes the screen. */
@Composable
fun CloseBottomBar(onClose: () -> Unit) {
    BottomBarSurface {
        PrimaryButton(fillMaxWidth = true, text = stringResource(R.string.button_close), onClick = onClose)
    }
}

/**
 * The fueling session's details: the station's name and address, the unit price and energy, then the date, fuel,
 * price and location rows. Nothing is shown before the session has loaded.
 */
@Composable
fun ChargerViewContent(state: ScreenState) {
    val session = state.session ?: return
    val dimensions = LocalDimensions.current
    Column(modifier = Modifier.fillMaxWidth().padding(dimensions.medium)) {
        StyledText(text = state.address.name, style = LocalTypography.current.titleMedium)
        StyledText(text = state.address.address, style = LocalTypography.current.bodyMedium)
        Spacer(modifier = Modifier.height(dimensions.large))
        EnergyDetailsSection(session)
        DetailsSection(session, state.fuelUnitType)
    }
}

/** The charge point settings screen's slots for its loading and error states. */
object PrivorioScreenSlots {
    val loading: @Composable () -> Unit = { LoadingScreen() }

    /** The settings' error screen (its retry is not wired: the screen's events carry no reload). */
    val error: @Composable (ErrorUiState) -> Unit = { error -> showErrorScreen("privorio_settings", error) {} }
}

/**
 * The charge point settings screen for its loading state: [loading] while loading, [error] for an error, else the
 * settings through [content] with [bottomBar] (the reboot and unlink actions) under it.
 */
@Composable
fun LoadingContent(
    state: LoadingContentState,
    loading: @Composable () -> Unit,
    error: @Composable (ErrorUiState) -> Unit,
    content: @Composable (PrivorioSettingsUiState) -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    when (state.state()) {
        UiStateType.Loading -> loading()
        UiStateType.Empty -> Unit
        UiStateType.Error -> error(state.value as ErrorUiState)
        UiStateType.Content -> Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) { content(state.value as PrivorioSettingsUiState) }
            bottomBar()
        }
    }
}

/**
 * The charge point's settings rows: name, address, authorization (on/off), firmware (the installed version, or the
 * update being installed / available with its version and the update icon, which opens the firmware update) and,
 * when shown, the link to the Elli app, which sends its url. The other rows only show their values (the events their
 * taps sent are declared nowhere).
 */
@Composable
fun PrivorioSettingsLayout(settings: PrivorioSettingsUiState, onEvent: (PrivorioEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PrivorioItemContent(stringResource(R.string.privorio_name), settings.name, "privorio_name") {}
        PrivorioItemContent(stringResource(R.string.privorio_address), settings.formattedAddress ?: "", "privorio_location") {}
        val authorization = stringResource(
            if (settings.privorioAuthorizationOn) R.string.privorio_authorization_on else R.string.privorio_authorization_off
        )
        PrivorioItemContent(stringResource(R.string.privorio_authorization), authorization, "privorio_auth_mode_status") {}
        val firmware = when {
            settings.isUpdating -> stringResource(R.string.privorio_firmware_installing) + " " + settings.newFirmwareVersion
            settings.isFirmwareUpdateVisible ->
                stringResource(R.string.privorio_firmware_update_available) + " " + settings.newFirmwareVersion
            else -> settings.firmwareVersion
        }
        PrivorioItemContent(
            stringResource(R.string.privorio_firmware),
            firmware,
            "privorio_software_update",
            if (settings.isFirmwareUpdateVisible) R.drawable.ic_update else R.drawable.ic_chevron_right,
        ) { onEvent(OnFirmwareClick) }
        if (settings.isHyperlinkVisible) {
            PrivorioItemContent(stringResource(R.string.privorio_link_terms), null, "privorio_elli_hyper_link", R.drawable.ic_external_link) {
                onEvent(OnElliHyperLinkClick(settings.elliAppHyperLink))
            }
        }
    }
}
