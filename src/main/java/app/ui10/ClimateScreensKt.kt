@file:JvmName("ClimateScreensKt")
package app.ui10

import app.theme2.textPrimary
import app.ui9.withTestTag
import app.screens2.loadPainter
import app.theme2.LocalSpacing
import app.theme2.body
import app.theme2.label
import app.theme2.disabled
import app.ui9.resourceTag
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.Image
import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.TextButton as ButtonsText
import app.common.IconAction
import app.common.clipShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui9.AnimatedBox
import app.ui9.GaugeCard
import app.components.enabledAlpha
import app.controls.SelectableChip
import app.design.DesignTheme
import app.gauge.ColorToken
import app.battery.GaugeColors
import app.heating.BaselineDuration
import app.heating.OperatingMode as ClimateMode
import app.heating.HeatingViewModel
import app.heating.ScreenState
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import org.koin.androidx.compose.koinViewModel

@Composable
@JvmName("ClimateControlScreen")
fun HeatingControlScreen(modifier: Modifier = Modifier){
    // The view model comes from Koin, and lifecycle observation is registered before the state is
    // collected.
    val viewModelDevice: HeatingViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModelDevice)
    val uiState by viewModelDevice.readState.collectAsState()

    // The content is stateless and only forwards each user action to the matching view model call,
    // which keeps it previewable with a hand-built ScreenState.
    ClimateControlContent(
        modifier  = modifier,
        state    = uiState,
        onGoBack         = { viewModelDevice.onGoBack() },
        onRefresh        = { viewModelDevice.onRefresh() },
        onIncreaseGauge  = { viewModelDevice.onIncreaseGauge() },
        onDecreaseGauge  = { viewModelDevice.onDecreaseGauge() },
        onStart          = { viewModelDevice.onStart() },
        onSaveTemperature= { viewModelDevice.onSaveTemperature() },
        onStop           = { viewModelDevice.onStop() },
        onPlan           = { viewModelDevice.onPlan() },
        onHeatingSelected= { viewModelDevice.onHeatingSelected() },
        onVentilationSelected = { viewModelDevice.onVentilationSelected() },
        onIncreaseBaselineDuration = { viewModelDevice.onIncreaseBaselineDuration() },
        onDecreaseBaselineDuration = { viewModelDevice.onDecreaseBaselineDuration() },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClimateControlContent(
    modifier: Modifier,
    state: ScreenState,
    onGoBack: () -> Unit,
    onRefresh:()     -> Unit,
    onIncreaseGauge: () -> Unit,
    onDecreaseGauge: () -> Unit,
    onStart: () -> Unit,
    onSaveTemperature: () -> Unit,
    onStop: () -> Unit,
    onPlan: () -> Unit,
    onHeatingSelected: () -> Unit,
    onVentilationSelected: () -> Unit,
    onIncreaseBaselineDuration:()->Unit,
    onDecreaseBaselineDuration:()->Unit,
)
{
    // The refresh state follows state.isRefreshing from the view model, so the spinner stays up
    // until the view model clears that flag, not until onRefresh returns.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Scaffold(
        modifier = modifier,
        topBar = {
            IconButton(modifier = Modifier, onClick = onGoBack)
        },
        bottomBar = {
            StatusBanner(state, onStart, onSaveTemperature)
        },
    ) { padding ->
        Box(Modifier.padding(padding).pullRefresh(pullRefreshState)) {
            // The content must stay vertically scrollable, because pullRefresh reacts to nested
            // scroll events and a non-scrolling column would never trigger a refresh.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                StatusCard(state, onIncreaseGauge, onDecreaseGauge)
                DeviceItem(state, onStop)
                // The chip selection is driven by isRunning, so the heating chip shows as selected
                // whenever the device is running and ventilation otherwise.
                ChoiceRow(
                    state.isRunning,
                    onHeatingSelected,
                    onVentilationSelected)
                // The minus and plus controls are dimmed according to baseLine's availability
                // flags, while their click callbacks are always passed through.
                state.baseLine?.let { ModeButtons(it, onIncreaseBaselineDuration, onDecreaseBaselineDuration) }
                ButtonsText(text = stringResource(R.string.action_plan), onClick = onPlan)
            }
            // The indicator is declared after the Column so it is drawn on top of the scrolled
            // content, pinned to the top centre of the Box.
            PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun ModeButtons(baseLine: BaselineDuration, onIncrease: () -> Unit, onDecrease: () -> Unit) {
    Column( modifier = Modifier.padding(bottom = LocalDimensions.current.medium)) {
        StyledText(
            text = stringResource(R.string.target_temperature_header),
            modifier = Modifier.padding(LocalDimensions.current.huge),
            color = LocalSemanticColors.current.tertiary,
            style = LocalTypography.current.labelMedium,
            textAlign = TextAlign.Center,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconAction(
                id = R.drawable.minus,
                onClick = onDecrease,
                modifier = Modifier.padding(start = LocalDimensions.current.extraLarge).size(26.dp)
                    .enabledAlpha(!baseLine.isMinusAvailable),
            )
            StyledText(
                text = baseLine.text,
                modifier = Modifier.padding(start = LocalDimensions.current.medium, end = LocalDimensions.current.medium),
                color = LocalSemanticColors.current.tertiary,
                style = LocalTypography.current.headlineMedium,
                textAlign = TextAlign.Center,
            )
            IconAction(
                id = R.drawable.plus,
                onClick = onIncrease,
                modifier = Modifier.padding(end = LocalDimensions.current.extraLarge).size(26.dp)
                    .enabledAlpha(!baseLine.isPlusAvailable),
            )
        }
    }
}

@Composable
fun StatusBanner(
        state: ScreenState,
        onAction: () -> Unit,
        onReload: () -> Unit
    ) {
    // Start actions are only offered while the climate is off or invalid and nothing else is going on.
    if (listOf(ClimateMode.Off, ClimateMode.Invalid).contains(state.auxiliaryState) &&
        !state.isStartStopEnabled && !state.isStatusLoading && !state.isOffline
    ) {
        // Both buttons share isActionEnabled, so they are enabled or disabled together.
        AnimatedBox(
            content = {
                Row(horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)) {
                    ButtonsText(
                        text = stringResource(R.string.action_start),
                        onClick = onAction,
                        enabled = state.isActionEnabled,
                    )
                    ButtonsText(
                        text = stringResource(R.string.action_save_temperature),
                        onClick = onReload,
                        enabled = state.isActionEnabled,
                    )
                }
            })
    }
}

@Composable
fun ChoiceRow(isHeatingGeneralEnabled: Boolean, onHeatingSelected: () -> Unit, onVentilationSelected: () -> Unit) {
    Column(modifier = Modifier.padding(bottom = LocalSpacing.current.medium)) {
        StyledText(
            text = stringResource(R.string.action_header),
            modifier = Modifier.padding(bottom = LocalSpacing.current.medium),
            color = LocalSemanticColors.current.tertiary,
            style = LocalTypography.current.body,
        )
        Row(
            modifier = Modifier.padding(bottom = LocalSpacing.current.medium),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            // Exactly one of the two chips is selected at any time, because the second chip
            // receives the negation of the same flag.
            SelectableChip(
                stringResource(2131886249),
                Modifier.withTestTag(2131886249),
                onHeatingSelected,
                isHeatingGeneralEnabled,
            )
            SelectableChip(
                stringResource(2131886252),
                Modifier.withTestTag(2131886252),
                onVentilationSelected,
                !isHeatingGeneralEnabled,
            )
        }
    }
}

@Composable
fun StatusCard(
    state: ScreenState,
    onIncreaseGauge: () -> Unit,
    onDecreaseGauge: () -> Unit
)
{
    val gauge = state.gauge
    // The gauge counts as active both while running and while a change is still pending.
    val isActive = state.isRunning || state.isSendingRequest
    val colors = LocalSemanticColors.current
    val background = colors.surface
    // The units colours come from fixed tokens rather than the semantic palette, so they do not
    // follow the mode or pending state.
    val unitsBackground = ColorToken.UnitsBackground.color()
    val unitsPrimary = ColorToken.UnitsPrimary.color()
    // A pending state overrides the mode colour, so a pending device shows the neutral text colour
    // even while Heating or Cooling.
    val accent = if (state.isSendingRequest) {
        colors.textPrimary
    } else {
        when (state.auxiliaryState) {
            ClimateMode.Off -> colors.textPrimary
            ClimateMode.Heating, ClimateMode.Maintaining -> ColorToken.ClimateHeating.color()
            ClimateMode.Ventilating -> ColorToken.ClimateCooling.color()
            ClimateMode.Invalid -> colors.disabled
        }
    }
    // Only Invalid dims the secondary accent; every other mode, including Off, keeps the primary
    // text colour.
    val secondaryAccent = when (state.auxiliaryState) {
        ClimateMode.Invalid -> colors.disabled
        else -> colors.textPrimary
    }
    val gaugeColors = GaugeColors(background, unitsBackground, unitsPrimary, accent, secondaryAccent)
    // The gauge can only be adjusted when the device allows it.
    val isAdjustable = gauge.areButtonsAvailable
    GaugeCard(
        gauge.title,
        gauge.text,
        gauge.progress,
        isActive,
        Modifier.wrapContentHeight(),
        gauge.minProgress,
        gauge.tickCount,
        gauge.isProgressVisible,
        colors = gaugeColors,
        isCompact = false,
        onIncrease = if (isAdjustable) onIncreaseGauge else null,
        onDecrease = if (isAdjustable) onDecreaseGauge else null,
    )
}


@Composable
fun DeviceItem(state: ScreenState, onAction: () -> Unit) {
    val statusTitle = state.statusTitle
    // The status subtitle is omitted entirely when there is no title, so no empty padded row is
    // left above the description.
    if (statusTitle != null) {
        AlertSubtitleText(statusTitle)
    }
    DescriptionText(state, onAction)
}

@Composable
fun IconButton(modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit){
    val buttonColors = DesignTheme.current.colors.iconButton
    // The background and tint are resolved from the same enabled flag, so a disabled button
    // changes both together.
    val background = buttonColors.background.resolve(false, enabled)
    val tint = buttonColors.content.resolve(false, enabled)
    val shape = CircleShape
    // The background is applied before clipping and the click area, so the circular shape bounds
    // both the fill and the touch target.
    Box(
        modifier = modifier.background(background, shape).clipShape(shape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = loadPainter(2131232041),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(LocalDimensions.current.small),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
@Composable
@JvmName("SubtitleText")
fun AlertSubtitleText(text: String) {
    // The subtitle uses the error colour, since it is only shown for a status that needs the
    // user's attention.
    StyledText(
        text = text,
        modifier = Modifier.padding(bottom = LocalSpacing.current.small),
        color = LocalSemanticColors.current.error,
        style = LocalTypography.current.label,
    )

}

@Composable
fun DescriptionText(state: ScreenState, onAction: () -> Unit) {
    // The stop button appears when the device is running or start/stop is enabled; its enabled
    // state still depends separately on isActionEnabled.
    if(state.isRunning || state.isStartStopEnabled){
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        ButtonsText(
            text = stringResource(2131886232),
            onClick = onAction,
            modifier = Modifier.withTestTag(2131886232),
            enabled = state.isActionEnabled,
        )
    }
}
