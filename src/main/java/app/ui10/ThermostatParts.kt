package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.climate4.AirConditioningDisplayState
import app.climate4.ClimateScreenState
import app.climate4.Gauge
import app.climate4.OperationState
import app.climate4.OperationType
import app.climate4.PlanCard
import app.climate4.PlanListState
import app.polling.AndroidResources
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.timer2.RepeatMode
import app.timer2.Timer2
import java.time.LocalTime
import app.R

// The thermostat screen's (ThermostatComposables) names for the air conditioning screen state.

/** The bottom bar (turn on, save) is hidden while the status loads and where the screen is not usable. */
val ClimateScreenState.isBottomBarHidden: Boolean
    get() = isStatusLoading || !isInteractive

/** Pull-to-refresh works once the first status has loaded. */
val ClimateScreenState.isRefreshEnabled: Boolean
    get() = !isStatusLoading

val ClimateScreenState.isLoading: Boolean
    get() = isStatusLoading

/** The start/stop operation's state. */
val ClimateScreenState.activationState: OperationState
    get() = climaOperationStatus

/** The controls are locked where the air conditioning capability does not grant full access (licence, SPIN, ...). */
val ClimateScreenState.isLocked: Boolean
    get() = !isViewModeActive

/** The car's air conditioning can be used (its capability allows it and the operation is not disabled). */
val ClimateScreenState.isAvailable: Boolean
    get() = isActionAvailable && climaOperationStatus != OperationState.Disabled

/** The climate request sent from this screen that the car has not reported as done yet. */
val ClimateScreenState.pendingAction: OperationType?
    get() = climaOperationRequestStatus

val ClimateScreenState.isClimatizationOn: Boolean
    get() = isClimateActive

/** The backend accepted the pending request; the car has not reported its new status yet. */
val ClimateScreenState.isCommandAcknowledged: Boolean
    get() = climaOperationStatus == OperationState.InProgress

val ClimateScreenState.mode: AirConditioningDisplayState
    get() = climateState

/** No status of the car could be read (the status is missing once loading has ended). */
val ClimateScreenState.isOffline: Boolean
    get() = isStatusMissing && !isStatusLoading

/** The gauge's hint: the air conditioning's remaining running time. */
val ClimateScreenState.hint: String?
    get() = remainingTimeText

val ClimateScreenState.showErrorDialog: Boolean
    get() = errorDialog != null

val ClimateScreenState.showInfoDialog: Boolean
    get() = infoDialog != null

// The gauge's values under the thermostat's names: the formatted temperature carries its unit.
val Gauge.value: String
    get() = text
val Gauge.unit: String
    get() = ""
val Gauge.label: String
    get() = title
val Gauge.isActionEnabled: Boolean
    get() = isActionAvailable

/**
 * The thermostat's bottom bar buttons: turn on ([onSecondary], the air conditioning start, while
 * it is off and no request is on its way) and save ([onNext], the target temperature, once it
 * differs from the car's).
 */
@Composable
fun ThermostatBottomButtons(
    state: ClimateScreenState,
    onSecondary: () -> Unit,
    onNext: () -> Unit,
) {
    val noRequest = state.climaOperationRequestStatus == null
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
    ) {
        SecondaryButton(
            text = stringResource(R.string.air_conditioning_action_enable),
            onClick = onSecondary,
            modifier = Modifier.weight(1f),
            enabled = noRequest && !state.isClimateActive && !state.isOffline && !state.isLocked,
        )
        PrimaryButton(
            text = stringResource(R.string.air_conditioning_action_save),
            onClick = onNext,
            modifier = Modifier.weight(1f),
            enabled = noRequest && state.isSaveEnabled && state.isTemperatureChanged && !state.isOffline,
        )
    }
}

/** The climate plans card: the departure plans' list ([PlanScreens.PlanList]). */
@Composable
fun ClimatePlanList(
    state: PlanListState,
    modifier: Modifier,
    onPlanClicked: (PlanCard) -> Unit,
    onPlanChecked: (PlanCard, Boolean) -> Unit,
) = PlanScreens.PlanList(state, modifier, onPlanClicked, onPlanChecked)

// The plan summaries' names (buildPlanSummary): a timer's repeat mode, its time and its days.
val Timer2.type: RepeatMode
    get() = repeatMode

@Suppress("UnusedReceiverParameter")
fun AndroidResources.formatTime(time: LocalTime): String = time.formatTime()

@Suppress("UnusedReceiverParameter")
fun AndroidResources.formatDays(plan: Timer2): String = plan.getFormattedScheduledDays()
