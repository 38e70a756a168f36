/*
 * Builds the climate-control screen in Compose. ClimateControlScreen resolves a PlanEditViewModel
 * through Koin, binds it, collects its planState and turns its handlers into remembered callbacks.
 * ClimateControlContent then spreads those callbacks over a Scaffold's top bar, bottom bar and
 * body. StatusIcon, StatusMessage and StatusDetails derive colors, buttons and text from
 * ClimateScreenState2 flags, and a nullable-modifier overload feeds back into the main entry
 * point.
 */
@file:JvmName("ClimateScreenKt")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import app.ui9.resourceTag
import app.ui10.ViewModelBinder.BindViewModel
import app.screens2.loadPainter
import app.theme2.title
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.material3.Icon
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate4.ClimateScreenState2
import app.climate4.OperationState
import app.climate4.OperationType
import app.climate4.PlanEditViewModel
import app.climate4.PowerState
import app.ui9.AnimatedBox
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource as textResource
import org.koin.androidx.compose.koinViewModel
import app.battery.UnitsPalette
import androidx.compose.material.pullrefresh.rememberPullRefreshState as rememberRefreshState
import java.net.URL

/**
 * Shows the header inside AnimatedBox and passes the back and retry callbacks through unchanged.
 */
@Composable
fun ScreenContainer(state: ClimateScreenState2, onBack: () -> Unit, onRetry: () -> Unit) {
    AnimatedBox {
        ClimateScreenHeader(state, onBack, onRetry)
    }
}

@Composable
fun ClimateControlScreen(modifier: Modifier = Modifier) {
    val viewModel = koinViewModel<PlanEditViewModel>()
    BindViewModel(viewModel)
    // collectAsState subscribes to planState, so each new value recomposes this function and
    // everything below it with the fresh state.
    val state = viewModel.planState.collectAsState().value
    // Each handler is remembered with viewModel as the key, so the callback keeps its identity
    // across recompositions and is only rebuilt when a different view model instance arrives.
    val onBack = remember<() -> Unit>(viewModel) { viewModel::onGoBack }
    val onRefresh = remember<() -> Unit>(viewModel) { viewModel::onRefresh }
    val onSettings = remember<() -> Unit>(viewModel) { viewModel::onSettings }
    val onIncreaseTemperature = remember<() -> Unit>(viewModel) { viewModel::onIncreaseTemperature }

    // The arguments are named, so they can appear in a different order from the parameter list
    // (fuel before battery, save before gauge) without being swapped.
    ClimateControlContent(
        state = state,
        modifier = modifier,
        onBack = onBack,
        onSettings = onSettings,
        onRefresh = onRefresh,
        onIncreaseTemperature = onIncreaseTemperature,
        onDecreaseTemperature = remember<() -> Unit>(viewModel) { viewModel::onDecreaseTemperature },
        onBatterySelected = remember<() -> Unit>(viewModel) { viewModel::onBatterySelected },
        onFuelSelected = remember<() -> Unit>(viewModel) { viewModel::onFuelSelected },
        onActivate = remember<() -> Unit>(viewModel) { viewModel::onActivate },
        onGaugeAction = remember<() -> Unit>(viewModel) { viewModel::onGaugeAction },
        onSaveTemperature = remember<() -> Unit>(viewModel) { viewModel::onSaveTemperature },
        onEnableExternalPowerSource = remember<() -> Unit>(viewModel) { viewModel::onEnableExternalPowerSource },
        onDismissExternalPowerWarningDialog = remember<() -> Unit>(viewModel) { viewModel::onDismissExternalPowerWarningDialog },
    )
}

@Composable
fun ClimateControlContent(
    state: ClimateScreenState2,
    modifier: Modifier,
    onBack: () -> Unit,
    onSettings: () -> Unit,
    onRefresh: () -> Unit,
    onIncreaseTemperature: () -> Unit,
    onDecreaseTemperature: () -> Unit,
    onFuelSelected: () -> Unit,
    onBatterySelected: () -> Unit,
    onActivate: () -> Unit,
    onSaveTemperature: () -> Unit,
    onGaugeAction: () -> Unit,
    onEnableExternalPowerSource: () -> Unit,
    onDismissExternalPowerWarningDialog: () -> Unit,
) {
    // The pull-refresh state follows state.isRefreshing and calls onRefresh when the user pulls
    // far enough; ClimateBody receives it to attach the gesture.
    val refreshState = rememberRefreshState(state.isRefreshing, onRefresh)
    Scaffold(
        modifier = modifier,
        topBar = { ClimateTopBar(onBack, state, onSettings) },
        bottomBar = { ClimateBottomBar(state, onActivate, onSaveTemperature) },
    ) {
        // These arguments are positional and all but the first two are () -> Unit, so a reordering
        // here would still compile but would wire handlers to the wrong controls.
        ClimateBody(
            refreshState,
            state,
            onDismissExternalPowerWarningDialog,
            onEnableExternalPowerSource,
            onIncreaseTemperature,
            onDecreaseTemperature,
            onGaugeAction,
            onBatterySelected,
            onFuelSelected
        )
    }
}

@Composable
fun StatusIcon(state: ClimateScreenState2) {
    val painter = loadPainter(2131231945)
    val status = state.climateOperationRequestStatus
    // The checks are ordered: Disabled or Sending gives outline first, then Running gives the
    // heating color. Only after that does isClimateControlEnabled matter. For example, a Running
    // request on disabled control still shows the heating tint.
    val tint = if (status == OperationState.Disabled || status == OperationState.Sending) {
        LocalSemanticColors.current.outline
    } else if (status == OperationState.Running) {
        UnitsPalette.ClimateHeating.get()
    } else if (state.isClimateControlEnabled()) {
        LocalSemanticColors.current.shadow
    } else {
        LocalSemanticColors.current.outline
    }
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.padding(vertical = 4.dp),
        tint = tint
    )
}

/**
 * Start/stop button below the status; shows the start variant while the climate
 * control is off or invalid and no stop request is being sent.
 */
@Composable
fun StatusMessage(state: ClimateScreenState2, onRetry: () -> Unit) {
    // The setting action counts as available only when it is enabled and not blocked. If the
    // climate is also inactive, no button is drawn at all.
    val isSettingActionAvailable = state.isSettingActionEnabled && !state.isSettingActionBlocked
    if (state.isClimateActive || isSettingActionAvailable) {
        val pendingOperation = state.pendingOperation
        val powerState = state.powerState
        // Example: powerState Off with pendingOperation SendingStop makes canStart false, so the
        // secondary (stop) style is shown while the stop is in flight.
        val canStart = (powerState == PowerState.Off || powerState == PowerState.Invalid) &&
            pendingOperation != OperationType.SendingStop
        val isStatusLoading = state.isStatusLoading
        if (canStart) {
            // Both variants share the same text, tag, click handler and enabled rule: disabled
            // while the status loads or while any operation is pending.
            PrimaryButton(
                text = textResource(state.statusMessageResId),
                onClick = onRetry,
                modifier = Modifier.resourceTag(state.statusMessageResId),
                enabled = !isStatusLoading && pendingOperation == null
            )
        } else {
            SecondaryButton(
                text = textResource(state.statusMessageResId),
                onClick = onRetry,
                modifier = Modifier.resourceTag(state.statusMessageResId),
                enabled = !isStatusLoading && pendingOperation == null
            )
        }
    }
}

@Composable
fun SubtitleText(text: String) {
    // Centered subtitle padded on both sides, and the "StatusSubtitle" tag lets UI tests find it.
    val dimensions = LocalDimensions.current
    StyledText(
        text = text,
        modifier = Modifier
            .padding(
                start = dimensions.horizontalPadding,
                end = dimensions.horizontalPadding,
                bottom = dimensions.textSpacing
            )
            .testTag("StatusSubtitle"),
        color = LocalSemanticColors.current.primary,
        style = LocalTypography.current.titleSmall,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TitleText(text: String, enabled: Boolean) {
    // Secondary color marks an enabled title and shadow a muted one.
    val color = if (enabled) LocalSemanticColors.current.secondary else LocalSemanticColors.current.shadow
    StyledText(
        text = text,
        modifier = Modifier
            .padding(bottom = LocalDimensions.current.small)
            .testTag("StatusTitle"),
        color = color,
        style = LocalTypography.current.title
    )
}

@Composable
fun StatusDetails(state: ClimateScreenState2) {
    val status = state.climateOperationRequestStatus
    // Any one of four signals marks an operation as active: a visible status, a Running or Sending
    // request, or a pending operation.
    val isOperationActive = state.isStatusVisible ||
        status == OperationState.Running ||
        state.pendingOperation != null ||
        status == OperationState.Sending
    val isStatusHighlighted = state.isStatusHighlighted
    // When neither an operation is active nor the status is highlighted, the whole block is
    // skipped, including the leading spacer.
    if (isOperationActive || isStatusHighlighted) {
        Spacer(Modifier.height(LocalDimensions.current.large))

        // The title looks enabled only when highlighted with no active operation. For example,
        // highlighted plus Running still draws it in the muted color.
        state.statusTitle?.let { title ->
            TitleText(text = title, enabled = isStatusHighlighted && !isOperationActive)
        }

        // The subtitle is hidden during an active operation. The window-heating subtitle below is
        // not gated this way and shows whenever it is non-null.
        state.statusSubtitle?.let { subtitle ->
            if (!isOperationActive) {
                SubtitleText(text = subtitle)
            }
        }

        state.windowHeatingStatusSubtitle?.let { subtitle ->
            StyledText(
                text = subtitle,
                modifier = Modifier.padding(bottom = LocalDimensions.current.small),
                color = LocalSemanticColors.current.primary,
                style = LocalTypography.current.titleSmall
            )
        }
    }
}

/**
 * Converts through the URL's string form, so the resulting Uri carries exactly the text that
 * toString produces.
 */
fun URL.toUri(): Uri {
    return Uri.parse(this.toString())
}

/**
 * The climate screen as the navigation's Java route calls it (`ClimateControlScreen(modifier, composer, changed)`,
 * no default mask): the modifier given, or the default one for null.
 */
@Composable
fun ClimateControlScreen(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, so Java callers can pass null instead of
    // building one.
    ClimateControlScreen(modifier ?: Modifier)
}
