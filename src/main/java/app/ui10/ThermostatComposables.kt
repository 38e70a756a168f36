/*
 * Builds a climate-control screen with Jetpack Compose, plus three helpers that turn lists of
 * timers into plan summaries. ThermostatScreen gets two view models from Koin, binds them,
 * collects their state flows and hands snapshots to ThermostatScaffold, together with a
 * ClimateControlActions bundle of their method references. The scaffold creates the pull-refresh
 * state and passes state and actions on to the top bar, the bottom bar and ThermostatContent.
 * ThermostatContent works out the icon, colors, enabled callbacks and status visibility from
 * ClimateScreenState fields on every recomposition. Apart from remembered scroll and pull-refresh
 * state, the composables here hold no state, so user input goes back only through the view-model
 * callbacks.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui10

import app.screens2.InfoDialog
import app.ui10.ViewModelBinder.BindViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.activation2.ClimateControlActions
import app.battery.GaugeColors
import app.battery.UnitsPalette
import app.climate3.PlanSummaryState
import app.climate4.OperationState as ClimateActivationState
import app.climate4.AirConditioningDisplayState as ClimateMode
import app.climate4.HeaterViewModel as ClimatePlansViewModel
import app.climate4.ClimateScreenState
import app.climate4.AirConditionerViewModel as ClimateViewModel
import app.climate4.OperationType as PendingClimateAction
import app.climate4.PlanListState
import app.components.BottomBarSurface
import app.components.LoadingIndicator
import app.screens2.MessageDialog
import app.components.TemperatureGauge
import app.screens2.PrimaryButton
import app.ui9.resourceTag
import app.polling.AndroidResources
import app.textfield.ActionItem
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.timer2.RepeatMode
import app.timer2.Timer2
import org.koin.androidx.compose.koinViewModel

/**
 * Passes onSecondary and onNext unchanged to ThermostatBottomButtons, wrapped in a
 * BottomBarSurface.
 */
@Composable
fun ThermostatSurface(
    state: ClimateScreenState,
    onSecondary: () -> Unit,
    onNext: () -> Unit,
) {
    BottomBarSurface {
        ThermostatBottomButtons(state, onSecondary, onNext)
    }
}

/**
 * Emits nothing while isBottomBarHidden is set, which lets the Scaffold report less bottom
 * padding. When shown, onActivate goes to the secondary slot and onSaveTemperature goes to the
 * next slot.
 */
@Composable
fun ThermostatBottomBar(
    state: ClimateScreenState,
    actions: ClimateControlActions,
) {
    if (!state.isBottomBarHidden) {
        ThermostatSurface(state, actions.onActivate, actions.onSaveTemperature)
    }
}

/**
 * Lays out a pull-to-refresh Box that holds a scrolling Column with either a loader or the gauge,
 * status and plan list. The refresh indicator sits on top, and at most one dialog is shown after
 * the Box.
 */
@Composable
fun ThermostatContent(
    state: ClimateScreenState,
    planState: PlanListState,
    actions: ClimateControlActions,
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
) {
    val bottomPadding = paddingValues.calculateBottomPadding()
    // The bottom bar height is only taken off while the bottom bar is shown.
    val bottomBarHeight = LocalDimensions.current.huge.takeIf { !state.isBottomBarHidden }
    // Worked example: 80dp of Scaffold bottom padding with huge at 64dp gives 16dp. With the bar
    // hidden, nothing is subtracted. If the padding is smaller than huge, the result is negative,
    // so coerceAtLeast below clamps it to 0dp, because Modifier.padding rejects negative values.
    val contentBottomPadding = bottomPadding - (bottomBarHeight ?: 0.dp)

    // Pull-to-refresh is switched off while isRefreshEnabled is false. The indicator is declared
    // after the Column, so it draws over the content at TopCenter.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, enabled = state.isRefreshEnabled)
            .background(LocalSemanticColors.current.background)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = contentBottomPadding.coerceAtLeast(0.dp),
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While loading, only the loader and the trailing Spacer appear, and the gauge, status
            // and plan list are skipped.
            if (state.isLoading) {
                LoadingIndicator()
            } else {
                val gauge = state.gauge
                val activationState = state.activationState
                // Inactive needs both Disabled and locked. Disabled while unlocked still falls
                // through to the Running and availability checks.
                val isInactive = activationState == ClimateActivationState.Disabled && state.isLocked
                val isSending = activationState == ClimateActivationState.Sending
                // Running is checked first, then availability, and the third resource is the
                // fallback. Inactive or sending always uses that fallback. This mirrors the tint
                // choice in ThermostatIcon, so the two should change together.
                val iconRes =
                    if (!isInactive && !isSending) {
                        if (activationState == ClimateActivationState.Running) {
                            2131231062
                        } else if (state.isAvailable) {
                            2131231061
                        } else {
                            2131231060
                        }
                    } else {
                        2131231060
                    }

                val pendingAction = state.pendingAction
                // && binds tighter than ||, so the gauge is highlighted when climatization is on,
                // or when an action is pending and not yet acknowledged. Example: off,
                // SendingStart, acknowledged gives false.
                val isHighlighted =
                    state.isClimatizationOn || pendingAction != null && !state.isCommandAcknowledged

                val mode = state.mode
                // The two running modes win over everything, including offline. Otherwise the
                // order is: offline, then any pending action other than SetTargetTemperature, then
                // mode. Ventilating shares the cooling color.
                val indicatorColor =
                    if (mode != ClimateMode.Running && mode != ClimateMode.RunningFireAndForget) {
                        if (state.isOffline) {
                            LocalSemanticColors.current.outline
                        } else if (pendingAction != null && pendingAction != PendingClimateAction.SetTargetTemperature) {
                            LocalSemanticColors.current.onTertiary
                        } else if (mode == ClimateMode.Heating) {
                            UnitsPalette.ClimateHeating.color()
                        } else if (mode == ClimateMode.Cooling) {
                            UnitsPalette.ClimateCooling.color()
                        } else if (mode == ClimateMode.Ventilating) {
                            UnitsPalette.ClimateCooling.color()
                        } else {
                            LocalSemanticColors.current.onTertiary
                        }
                    } else {
                        UnitsPalette.ClimateRunning.color()
                    }
                val textColor =
                    if (state.isOffline) {
                        LocalSemanticColors.current.outline
                    } else {
                        LocalSemanticColors.current.onTertiary
                    }
                // The arguments are positional, so reordering them changes which part of the gauge
                // gets which color.
                val gaugeColors = GaugeColors(
                    LocalSemanticColors.current.surfaceVariant,
                    UnitsPalette.UnitsBackground.color(),
                    UnitsPalette.UnitsPrimary.color(),
                    indicatorColor,
                    textColor,
                )

                // Temperature changes are only offered while online and no command is pending.
                val canChangeTemperature = !state.isOffline && pendingAction == null
                // null is passed instead of a callback when changes are not allowed. onGaugeClick
                // depends only on gauge.isActionEnabled, whatever the offline or pending state.
                val onIncrease = if (canChangeTemperature) actions.onIncreaseTemperature else null
                val onDecrease = if (canChangeTemperature) actions.onDecreaseTemperature else null
                val onGaugeAction = if (gauge.isActionEnabled) actions.onGaugeAction else null

                TemperatureGauge(
                    value = gauge.value,
                    unit = gauge.unit,
                    label = gauge.label,
                    isHighlighted = isHighlighted,
                    modifier = Modifier.wrapContentSize(),
                    aspectRatio = 1.5f,
                    tickCount = 16,
                    progress = gauge.progress,
                    colors = gaugeColors,
                    centerContent = { ThermostatIcon(state) },
                    iconRes = iconRes,
                    isEnabled = state.isAvailable,
                    hint = state.hint,
                    onGaugeClick = onGaugeAction,
                    onIncrease = onIncrease,
                    onDecrease = onDecrease,
                )

                // Any of the four conditions makes the status visible. A stop that is already
                // acknowledged hides it, even while climatization is still on. Example:
                // SendingStop, acknowledged, climatization on gives no status.
                val isStatusVisible = state.isClimatizationOn ||
                    activationState == ClimateActivationState.Running ||
                    pendingAction != null ||
                    activationState == ClimateActivationState.Sending
                if (isStatusVisible &&
                    (pendingAction != PendingClimateAction.SendingStop || !state.isCommandAcknowledged)
                ) {
                    ThermostatStatus(state, actions.onStop)
                }

                ClimatePlanList(
                    planState,
                    Modifier.fillMaxWidth(),
                    actions.onOpenClimatePlan,
                    actions.onPlanChecked,
                )
            }
            // This sits outside the if/else, so the bottom spacing is added while loading as well.
            Spacer(Modifier.height(LocalDimensions.current.medium))
        }

        PullRefreshIndicator(
            state.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }

    // The error dialog takes precedence, so the info dialog shows only when no error dialog is
    // requested.
    if (state.showErrorDialog) {
        MessageDialog(state.errorDialog)
    } else if (state.showInfoDialog) {
        InfoDialog(state.infoDialog)
    }
}

/**
 * Each view model is bound through BindViewModel and its readState is collected as Compose state,
 * so every emission recomposes the scaffold. The actions bundle is rebuilt on each recomposition
 * from method references, with plan callbacks going to the plans view model and all others to the
 * climate view model.
 */
@Composable
fun ThermostatScreen(modifier: Modifier = Modifier) {
    val viewModel = koinViewModel<ClimateViewModel>()
    BindViewModel(viewModel)
    val state = viewModel.readState.collectAsState()

    val plansViewModel = koinViewModel<ClimatePlansViewModel>()
    BindViewModel(plansViewModel)
    val planState = plansViewModel.readState.collectAsState()

    ThermostatScaffold(
        state = state.value,
        planState = planState.value,
        modifier = modifier,
        actions = ClimateControlActions(
            onGoBack = viewModel::onGoBack,
            onOpenSettings = viewModel::onOpenSettings,
            onDecreaseTemperature = viewModel::onDecreaseTemperature,
            onIncreaseTemperature = viewModel::onIncreaseTemperature,
            onActivate = viewModel::onActivate,
            onSaveTemperature = viewModel::onSaveTemperature,
            onStop = viewModel::onStop,
            onGaugeAction = viewModel::onGaugeAction,
            onRefresh = viewModel::onRefresh,
            onPlanChecked = plansViewModel::onPlanChecked,
            onOpenClimatePlan = plansViewModel::onOpenClimatePlan,
        ),
    )
}

/**
 * planState comes before state in the parameter list, so callers use named arguments. The
 * pull-refresh state is remembered here and fed isRefreshing and onRefresh, so the gesture and the
 * indicator share one state object.
 */
@Composable
fun ThermostatScaffold(
    planState: PlanListState,
    state: ClimateScreenState,
    modifier: Modifier,
    actions: ClimateControlActions,
) {
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, actions.onRefresh)
    Scaffold(
        modifier = modifier,
        topBar = { ThermostatTopBar(state, actions) },
        bottomBar = { ThermostatBottomBar(state, actions) },
    ) { paddingValues ->
        ThermostatContent(state, planState, actions, paddingValues, pullRefreshState)
    }
}

@Composable
fun ThermostatTopBar(
    state: ClimateScreenState,
    actions: ClimateControlActions,
) {
    val title = stringResource(2131886181)
    val onGoBack = actions.onGoBack
    val navigationItem = BackItem(false, onGoBack, 3)
    // Settings are only reachable while the controls are shown and the car is online.
    val isSettingsEnabled = !state.isBottomBarHidden && !state.isOffline
    val onOpenSettings = actions.onOpenSettings
    Toolbar(
        title = title,
        navigationItem = navigationItem,
        actionItems = listOf(ActionItem(2131231698, 4, onOpenSettings, isSettingsEnabled)),
    )
}

/**
 * The tint follows the same branch order as iconRes in ThermostatContent. Running always takes the
 * heating color, whatever the current mode.
 */
@Composable
fun ThermostatIcon(state: ClimateScreenState) {
    val painter = painterResource(2131231945)
    val activationState = state.activationState
    val isInactive = activationState == ClimateActivationState.Disabled && state.isLocked
    val isSending = activationState == ClimateActivationState.Sending
    val tint =
        if (!isInactive && !isSending) {
            if (activationState == ClimateActivationState.Running) {
                UnitsPalette.ClimateHeating.color()
            } else if (state.isAvailable) {
                LocalSemanticColors.current.onSurface
            } else {
                LocalSemanticColors.current.outline
            }
        } else {
            LocalSemanticColors.current.outline
        }
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.padding(vertical = 4.dp),
        tint = tint,
    )
}

/**
 * Emits its items straight into the caller's Column. The title and each subtitle appear only when
 * non-null, each with its own test tag.
 */
@Composable
fun ThermostatStatus(
    state: ClimateScreenState,
    onStop: () -> Unit,
) {
    Spacer(Modifier.height(LocalDimensions.current.medium))

    val statusTitle = state.statusTitle
    if (statusTitle != null) {
        StatusTitle(Modifier.testTag("statusTitle"), statusTitle)
    }
    val climaStatusSubtitle = state.climaStatusSubtitle
    if (climaStatusSubtitle != null) {
        StatusSubtitle(Modifier.testTag("climaStatusSubtitle"), climaStatusSubtitle)
    }
    val windowHeatingStatusSubtitle = state.windowHeatingStatusSubtitle
    if (windowHeatingStatusSubtitle != null) {
        StatusSubtitle(Modifier.testTag("windowHeatingStatusSubtitle"), windowHeatingStatusSubtitle)
    }

    val pendingAction = state.pendingAction
    val isStarting = pendingAction == PendingClimateAction.SendingStart
    // True while climatization is on and either nothing is pending or only a target-temperature
    // change is pending.
    val isChangingTarget = state.isClimatizationOn &&
        (pendingAction == PendingClimateAction.SetTargetTemperature || pendingAction == null)
    val isStopping = pendingAction == PendingClimateAction.SendingStop
    // The button shows in three cases: an acknowledged start, a target change as above, or a stop
    // in flight. The first conjunct disables it after an acknowledged start, and the last conjunct
    // disables it during a stop. So only the target-change case with the car unlocked is enabled.
    // Example: SendingStart acknowledged gives a visible but disabled button.
    if (isStarting && state.isCommandAcknowledged || isChangingTarget || isStopping) {
        StopButton(
            enabled = (!isStarting || !state.isCommandAcknowledged) &&
                !state.isLocked &&
                pendingAction != PendingClimateAction.SendingStop,
            onClick = onStop,
        )
    }
}

@Composable
fun StatusSubtitle(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.bodyMedium,
    )
}

@Composable
fun StatusTitle(
    modifier: Modifier,
    text: String,
) {
    val color = LocalSemanticColors.current.onSurface
    val style = LocalTypography.current.titleLarge
    Text(
        text = text,
        modifier = modifier.padding(bottom = LocalDimensions.current.small),
        color = color,
        style = style,
    )
}

/**
 * The Spacer comes first and so always adds medium height above the button. Disabling adds one
 * bodyMedium line height more, converted from sp to dp with the current density.
 */
@Composable
fun StopButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Spacer(Modifier.height(LocalDimensions.current.medium))
    if (!enabled) {
        // Keeps the layout height stable while the button is disabled.
        val lineHeight = with(LocalDensity.current) { LocalTypography.current.bodyMedium.lineHeight.toDp() }
        Spacer(Modifier.height(lineHeight))
    }
    // The same resource id supplies both the label and the test tag through resourceTag.
    val text = stringResource(2131886133)
    PrimaryButton(
        text = text,
        onClick = onClick,
        modifier = Modifier.resourceTag(2131886133),
        enabled = enabled,
    )
}

/**
 * Uses the same title and subtitle resources as the empty-list case of buildPlanSummary, but marks
 * the summary as loading.
 */
fun AndroidResources.buildNoPlanSummary(): PlanSummaryState = PlanSummaryState(
    title = getString(2131886345),
    subtitle = getString(2131886431),
    isLoading = true,
)

/**
 * Three cases: an empty list, at least one enabled timer, or timers that are all disabled. With
 * enabled timers, the first enabled one in list order drives the subtitle. Example: [A disabled, B
 * enabled Once] uses B's time and days.
 */
fun AndroidResources.buildPlanSummary(
    plans: List<Timer2>,
): PlanSummaryState {
    // Holds a resource id that is resolved only when the summary is built, while the subtitle is
    // resolved as it is chosen.
    val title =
        if (plans.isEmpty())
            2131886345
        else if (plans.any { it.enabled })
            2131886346
        else
            2131886347

    val subtitle =
        if (plans.isEmpty()) {
            getString(2131886431)
        } else if (plans.any { it.enabled }) {
            // first cannot throw here, because the any check just returned true.
            val plan = plans.first { it.enabled }
            // Once timers combine the formatted time and days in a format string, and any other
            // repeat mode shows the time alone.
            if (plan.type == RepeatMode.Once) {
                getString(2131886342, formatTime(plan.time), formatDays(plan))
            } else {
                formatTime(plan.time)
            }
        } else {
            getString(2131886344)
        }

    return PlanSummaryState(
        title = getString(title),
        subtitle = subtitle,
        isLoading = false,
    )
}

/**
 * Also marks the summary as loading, like buildNoPlanSummary, but with different title and
 * subtitle resources.
 */
fun AndroidResources.buildUnavailableSummary(): PlanSummaryState = PlanSummaryState(
    title = getString(2131886354),
    subtitle = getString(2131886343),
    isLoading = true,
)
