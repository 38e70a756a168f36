package app.ui9

import app.flow.map.ControlState
import app.settings8.ViewMode

// The ventilation control state (app.flow.map.ControlState) under the names the status helpers (StatusTextHelpers)
// build it by: the action text is the card's subtitle (the remaining time, "10 min" in the card's preview), the status
// text its description ("Off"), the status action's enabled flag the switch's enabled flag, the stats actions the
// switch's checked flag, the error bar's clearing the request being sent ("Sending request…"), and the charging
// failure the loading flag (a set status ends loading).

/** [ControlState.copy] by the status helpers' names. */
fun ControlState.copy(
    task: ViewMode = viewMode,
    actionText: String = subtitle,
    statusText: String = description,
    isStatusActionEnabled: Boolean = isSwitchEnabled,
    showStatsActions: Boolean = isSwitchChecked,
    clearErrorBar: Boolean = isSendingRequest,
    setChargingFailed: Boolean = isLoading,
): ControlState = copy(
    viewMode = task,
    subtitle = actionText,
    description = statusText,
    isSwitchEnabled = isStatusActionEnabled,
    isSwitchChecked = showStatsActions,
    isSendingRequest = clearErrorBar,
    isLoading = setChargingFailed,
)

/** A fresh [ControlState] by the status helpers' names (nothing loading, no request being sent). */
fun ControlState(
    task: ViewMode,
    actionText: String,
    statusText: String,
    isStatusActionEnabled: Boolean,
    showStatsActions: Boolean,
): ControlState = ControlState(
    viewMode = task,
    subtitle = actionText,
    description = statusText,
    isLoading = false,
    isSwitchEnabled = isStatusActionEnabled,
    isSwitchChecked = showStatsActions,
)
