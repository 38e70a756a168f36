/*
 * Builds the overview screens in Compose. OverviewScreen creates a KolaOverviewViewModel for the
 * given vin, collects its UI state and hands it, with the view model's event handler, to
 * currentOverviewContent(). HandleUiEffect relays that state's navigation effects: goBack runs
 * first, then wizard navigation when the effect asks for it. OverviewContent stacks a header with
 * payment type, charge limit and charging speed sections. EvraNexScreen drives a pay-to-park chip
 * from a per-vehicle Koin view model; when accessibility is enabled it shows an unchecked chip
 * that does nothing instead.
 */
@file:JvmName("OverviewScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import app.theme2.sectionSpacing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.chargespeed.ChargingSpeed
import app.flowbinding.factoryViewModel
import app.parking3.PaidParkingState
import app.parking3.EvraNexViewModel
import app.textfield.TextChip
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.BindToLifecycle
import app.ui9.ChargeLimit
import app.ui9.ContentSurface
import app.ui9.currentOverviewContent
import app.ui9.isAccessibilityEnabled
import app.ui9.padHorizontal
import kola.overview.KolaOverviewUiState
import kola.overview.KolaOverviewViewModel
import kola.overview.OverviewLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun HandleUiEffect(
    uiState: KolaOverviewUiState,
    goToWizard: () -> Unit,
    onFinished: () -> Unit
) {
    // The running effect reads the latest goToWizard through this holder, so a new lambda from the
    // caller is used without restarting the collection.
    val currentGoToWizard by rememberUpdatedState(goToWizard)
    // The effect is keyed on uiState, so each new state object cancels the previous collection and
    // starts collecting that state's navigationEffect flow.
    LaunchedEffect(uiState) {
        uiState.navigationEffect.onEach { effect ->
            onFinished()
            when (effect) {
                OverviewLambda.ToWizard -> currentGoToWizard()
                OverviewLambda.BackToHome -> Unit
            }
        }.launchIn(this)
    }
}

@Composable
fun Header() {
    val title = stringResource(R.string.overview_header)
    val typography = LocalTypography.current.displayMedium
    StyledText(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.medium)
            .padding(top = LocalDimensions.current.mediumLarge),
        text = title,
        style = typography
    )
}

@Composable
fun OverviewScreen(vin: String, goToWizard: () -> Unit) {
    // The factory lambda captures vin, so the view model is built for the vehicle passed in.
    val viewModel =
        factoryViewModel<KolaOverviewViewModel> { KolaOverviewViewModel(vin) }
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // goBack is passed as onFinished, so the view model is told before the wizard is opened.
    HandleUiEffect(uiState, goToWizard) { viewModel.goBack() }
    currentOverviewContent().showHeader(uiState, viewModel::onUiEvent)
}

@Preview
@Composable
fun OverviewPreview() {
    OverviewContent()
}

@Composable
fun OverviewContent() {
    // pad is the bare Modifier, so each child below starts its own chain rather than sharing
    // padding.
    val pad = Modifier
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        Spacer(pad.height(LocalDimensions.current.medium))
        PaymentType(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.qr_set_preset_payment_type)
        )
        Spacer(pad.height(LocalDimensions.current.sectionSpacing))
        ChargeLimit(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.qr_set_preset_charge_limit)
        )
        Spacer(pad.height(LocalDimensions.current.sectionSpacing))
        ChargingSpeed(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.charging_speed)
        )
    }
}

@Composable
fun EvraNexScreen(modifier: Modifier = Modifier, vin: String) {
    // When this returns true, the function returns after LoadingIndicator, so no view model is
    // created or bound. Otherwise the Koin qualifier is the class simple name followed by the vin,
    // for example vin ABC123 gives EvraNexViewModelABC123.
    val isHighContrastMode = isAccessibilityEnabled()
    if (isHighContrastMode) {
        LoadingIndicator()
        return
    }
    // One view model instance per vehicle
    val viewModel = koinViewModel<EvraNexViewModel>(
        qualifier = named(EvraNexViewModel::class.simpleName + vin)
    )
    viewModel.BindToLifecycle()
    // collectAsState keeps collecting regardless of lifecycle state, unlike the lifecycle-aware
    // collection in OverviewScreen.
    val state by viewModel.readState.collectAsState()
    EvraNexButton(
        state = state,
        onClick = viewModel::onEvraNex,
        modifier = modifier,
        enabled = true
    )
}

@Composable
fun EvraNexButton(
    state: PaidParkingState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val text = stringResource(R.string.overview_pay_to_park_toggle)
    // checked mirrors state.isSelected, so the chip's checked state changes only when readState
    // emits a new state.
    TextChip(
        text = text,
        modifier = modifier.padHorizontal(R.string.overview_pay_to_park_toggle)
            .testTag("pay_to_park"),
        onClick = onClick,
        checked = state.isSelected,
        enabled = enabled
    )
}

@Composable
fun LoadingIndicator() {
    // isLoading is false here, so the surface wraps a fixed unchecked chip whose click does
    // nothing.
    ContentSurface(isLoading = false) {
        EvraNexButton(state = PaidParkingState(isSelected = false), onClick = {})
    }
}
