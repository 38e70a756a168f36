/*
 * Drives the fuel range card from the fuel status capability's view mode. While that mode is
 * Active, it collects fetcher events and maps each Success, Error or Loading event onto the
 * current state. Any other mode is only copied into the state. handleUiEvent re-reads units,
 * resources and the current state on every event and always ends with exactly one updateState
 * call.
 */
package app.dashboard

import app.R
import usecase.observe
import app.common.collectAndLoad
import app.common.formatDistance
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.FuelStatusMapper
import app.measure.DistanceAccuracy
import app.settings8.ViewMode
import app.vehicle.delivery.CapabilityId
import vehicle.fuel.RangeIceStatus
import kotlinx.coroutines.CoroutineScope

internal class FuelStatusObserver(
    private val viewModel: PickerInitViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.capabilityMonitor
            .observeViewMode(CapabilityId.FuelStatus)
            .collectAndLoad { viewMode ->
                if (viewMode == ViewMode.Active) {
                    // This collection runs inside the view mode lambda, so it lasts until the
                    // fetcher flow completes.
                    viewModel.fetcher.observe()
                        .collect { event -> handleUiEvent(event) }
                } else {
                    viewModel.updateState(
                        viewModel.state.copy(viewMode = viewMode),
                    )
                }
            }
    }

    private suspend fun handleUiEvent(event: UiEvent<RangeIceStatus>) {
        val units = viewModel.analytics.execute(Unit)
        val resources = viewModel.logger
        val currentState = viewModel.state
        val newState = when (event) {
            is SuccessResult -> {
                val status = event.value
                // A non-null secondary engine marks a hybrid and switches the title string.
                val isHybrid = status.secondaryEngine != null
                val title = resources.getString(
                    if (isHybrid) R.string.fuel_title_hybrid else R.string.fuel_title_fuel,
                )
                // Without a total range, the card shows the unavailable text instead of a
                // formatted distance.
                val distanceStr = status.totalRange
                    ?.let { d ->
                        d.meters.formatDistance(
                            units,
                            DistanceAccuracy.High,
                        )
                    }
                    ?: resources.getString(R.string.fuel_range_unavailable)
                // No warning is an empty string, not null. The warning needs both low range and a
                // diesel, so a low-range petrol car gets "".
                val adBlueMsg = if (status.isLowRange && FuelStatusMapper.isDiesel(status)) {
                    resources.getString(R.string.adblue_warning)
                } else {
                    ""
                }
                // This flag is computed apart from the message, so it needs critical range and a
                // diesel but not low range.
                val adblueCritical = status.isCriticalRange &&
                    FuelStatusMapper.isDiesel(status)
                currentState.copy(
                    viewMode = ViewMode.Active,
                    title = title,
                    range = distanceStr,
                    adBlueWarning = adBlueMsg,
                    isAdBlueCritical = adblueCritical,
                    isLoading = false,
                )
            }
            is ErrorResult -> {
                // Errors only fill the card while it is still loading. If the first load fails,
                // the card shows the unavailable range. Once a success has cleared isLoading, a
                // later error keeps the last shown values.
                if (currentState.isLoading) {
                    currentState.copy(
                        viewMode = ViewMode.Active,
                        range = resources.getString(R.string.fuel_range_unavailable),
                        adBlueWarning = "",
                        isLoading = false,
                    )
                } else {
                    currentState
                }
            }
            // Loading keeps the existing title and range and only turns isLoading back on.
            Loading -> {
                currentState.copy(
                    viewMode = ViewMode.Active,
                    isLoading = true,
                )
            }
        }
        viewModel.updateState(newState)
    }
}
