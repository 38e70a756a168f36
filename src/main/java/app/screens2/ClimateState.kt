package app.screens2

import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.resources.StringResource
import app.ui10.StatusChecks
import app.ui10.isActiveStatus
import app.ui10.timeUntil

/**
 * The climate state checks under the object name the dashboard's climate card reducer calls them by
 * (app.climate4 ReduceStateCoroutine): VehicleStatusKt's checks and status text.
 */
object ClimateState {
    fun isActiveState(state: AirConditioningState): Boolean = state.isActiveState()

    fun getStatusLabel(status: AirConditioningStatus, stringResource: StringResource): String =
        status.getStatusLabel(stringResource)

    /**
     * VehicleStatusKt's data-stale check (left out with its file): a running status whose capture time lies ahead of
     * now (its made-up `yu.a_2.h` read as Duration.isPositive: every capture already made lies before now), or that has
     * no capture time.
     */
    fun isDataStale(status: AirConditioningStatus): Boolean =
        StatusChecks.isActiveStatus(status.state) && (status.carCapturedTimestamp?.let { timeUntil(it).isPositive() } ?: true)
}
