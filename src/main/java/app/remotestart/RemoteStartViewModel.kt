/*
 * Holds the remote-start screen's state in one MutableStateFlow and exposes it as
 * RemoteStartContent through toContent. startFetchingScreenInfo loads the overview, which supplies
 * pricing and CTA enablement. startRemoteStart calls FetchScreenInfoContinuation, and
 * collectPricing toggles the how-to-charge sheet from pricingSource. Failures from either launched
 * call go through setError, which clears the loading and pending flags and records a retry event.
 * The start CTA stays disabled until an overview load succeeds with it enabled, so remote start
 * does nothing before that.
 */
package app.remotestart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.session.ChargingSession
import app.charging.session.VehicleEvent
import app.welvivia.detail.FunctionReferenceAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import overview.OverviewRequest
import ui.loadingcontent.toErrorState

class RemoteStartViewModel(
    private val evseId: String,
    private val pricingSource: PricingSource,
    private val fetchScreenInfo: FetchScreenInfoContinuation,
    private val fetchOverview: FunctionReferenceAdapter,
) : ViewModel() {
    /**
     * Starts in the loading state, so the first emitted content is NoContent with
     * isFetchingScreenInfo true.
     */
    private val stateFlow = MutableStateFlow(
        RemoteStartViewModelState(
            isFetchingScreenInfo = true,
            shouldFetchInitialOverviewInfo = true,
            error = null,
            hasActiveChargingSession = false,
            evseId = evseId,
            pricingList = emptyList(),
            isRemoteStartPending = false,
            isStartCtaEnabled = false,
            isHowToChargeSheetVisible = false,
        ),
    )

    /**
     * Eager sharing keeps the mapped state hot from construction, and the initial value is
     * computed synchronously, so subscribers get content at once.
     */
    val uiState: StateFlow<RemoteStartContent> = stateFlow
        .map(RemoteStartViewModelState::toContent)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = stateFlow.value.toContent(),
        )

    fun startFetchingScreenInfo() {
        // Clearing the error before launching switches the content back to loading NoContent, for
        // example when retrying after a failure.
        stateFlow.update { current ->
            current.copy(isFetchingScreenInfo = true, error = null)
        }
        viewModelScope.launch {
            // On success, only pricing, CTA enablement and the loading flag change; the error was
            // already cleared above, so the content becomes HasContent.
            fetchOverview(OverviewRequest(evseId))
                .onSuccess { overview ->
                    stateFlow.update { current ->
                        current.copy(
                            pricingList = overview.pricingList,
                            isStartCtaEnabled = overview.isStartCtaEnabled,
                            isFetchingScreenInfo = false,
                        )
                    }
                }
                .onFailure { e ->
                    setError(stateFlow, e, RetryEvent.OverviewFetchFailed)
                }
        }
    }

    /**
     * Matches only sessions for this EVSE whose status is ACTIVE, and returns false for an empty
     * list; it does not touch the state.
     */
    fun hasActiveSession(sessions: List<ChargingSession>): Boolean =
        sessions.any { it.evseId == evseId && it.status == VehicleEvent.ACTIVE }

    fun startRemoteStart() {
        // Ignored while the CTA is disabled.
        if (stateFlow.value.isStartCtaEnabled) {
            stateFlow.update { current ->
                current.copy(error = null, isRemoteStartPending = true)
            }
            viewModelScope.launch {
                // Success is not handled here, so isRemoteStartPending stays true unless a failure
                // resets it.
                fetchScreenInfo(evseId)
                    .onFailure { e ->
                        setError(stateFlow, e, RetryEvent.RemoteStartFailed)
                    }
            }
        }
    }

    suspend fun collectPricing() {
        // Suspends for as long as pricingSource emits, so the caller's scope bounds it; an empty
        // list shows the how-to-charge sheet, and any other list hides it.
        pricingSource().collect { pricingList ->
            stateFlow.update { current ->
                current.copy(isHowToChargeSheetVisible = pricingList.isEmpty())
            }
        }
    }

    private fun setError(
        flow: MutableStateFlow<RemoteStartViewModelState>,
        error: Throwable,
        retryEvent: RetryEvent,
    ) {
        // Clears both the loading and pending flags so the error replaces any progress; for
        // example, a remote-start failure yields NoContent with RetryEvent.RemoteStartFailed.
        flow.update { current ->
            current.copy(
                isFetchingScreenInfo = false,
                error = RemoteStartError(
                    errorUiState = error.toErrorState(),
                    retryEvent = retryEvent,
                ),
                isRemoteStartPending = false,
            )
        }
    }
}
