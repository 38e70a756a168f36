/*
 * Drives a contract screen for one vin from a single MutableStateFlow of ViewModelState, exposing
 * two lazily shared projections of it: the content state and the popup/navigation target. On
 * creation it resets the state, fetches the overview and maps the fetched subtype to one of the
 * three ContractUi variants. While the content is still the loading placeholder or an Audi or
 * third-party contract reports Loading, it re-fetches every three seconds. setPopup writes a
 * ContractAction target that stays until a caller sets it back to IdleState or the next successful
 * fetch replaces it.
 */
package app.vehicle.viewmodel

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lanvezo.overview.OverviewPopupType
import app.lanvezo.overview.LanveZoOfflineOverviewAudi
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.lanvezo.overview.LanveZoOfflineOverviewList
import app.lanvezo.overview.LanveZoOfflineOverviewThirdParty
import app.vehicle.viewmodel.ContractUi as DialogsKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult

class ContractViewModel(
    private val vin: String,
    private val overviewFetcher: suspend (String) -> Result<LanveZoOfflineOverviewBase>,
    activateContract: suspend (String) -> Result<*>,
    deactivateContract: suspend (String) -> Result<*>,
) : ViewModel() {

    private var onPrimaryAction: (suspend (String) -> Unit)? = null
    private var onSecondaryAction: (suspend (String) -> Unit)? = null

    /**
     * Every screen value derives from this one flow; uiState and displayState only read from it.
     */
    private val mutableState = MutableStateFlow(ViewModelState.initial)

    /**
     * Upstream collection starts with the first subscriber and lasts for viewModelScope; before
     * that, collectors see the same placeholder that awaitNonLoading counts as loading.
     */
    val uiState = mutableState.map { it.state }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadingContentState(ErrorUiStateContent),
        )

    val displayState = mutableState.map { it.gotoTarget }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = IdleState,
        )

    init {
        // Loading starts as soon as the view model is built, before any UI subscribes.
        refreshCurrentScreen()
    }

    private fun refreshCurrentScreen() {
        viewModelScope.launch {
            // Resetting first means each run starts from ViewModelState.initial rather than from a
            // previous result.
            mutableState.value = ViewModelState.initial
            loadOverview()
            // Runs after the first fetch, so at least one overview request is always made before
            // any polling.
            awaitNonLoading()
        }
    }

    // Re-fetches the overview until neither the content nor the contract status is loading.
    private suspend fun awaitNonLoading() {
        while (true) {
            val s = mutableState.value
            // Example: an Audi overview with status Pending maps to ContractState.Loading, so the
            // loop waits 3000 ms and fetches again until Active arrives; list states never keep
            // the loop going.
            val isLoading =
                s.state == LoadingContentState(ErrorUiStateContent) || when (val display = s.ui) {
                    is AudiStatusState -> display.state == ContractState.Loading
                    is ThirdPartyState -> display.state == ContractState.Loading
                    is AudiListState -> false
                }
            if (isLoading.not()) break
            // The delay comes before the re-fetch, so requests are at least POLL_INTERVAL_MILLIS
            // apart.
            delay(POLL_INTERVAL_MILLIS)
            loadOverview()
        }
    }

    private fun onError(cause: Throwable) {
        // copy keeps the previous ui, so after a failure while an Audi or third-party state is
        // Loading, awaitNonLoading keeps polling.
        mutableState.update { it.copy(state = LoadingContentState(PaymentResult.fromError(cause))) }
    }

    private suspend fun loadOverview() {
        // Success replaces the whole state; failure only replaces the content state through
        // onError.
        overviewFetcher(vin).onSuccess { data ->
            val ui: DialogsKt = when (data) {
                is LanveZoOfflineOverviewAudi -> AudiStatusState(
                    state = when (data.status) {
                        LanveZoOfflineOverviewAudi.Status.Active -> ContractState.Active
                        // Pending maps to Loading, which is what keeps awaitNonLoading polling.
                        LanveZoOfflineOverviewAudi.Status.Pending -> ContractState.Loading
                    },
                    displayPopup = PopupType.None,
                )

                is LanveZoOfflineOverviewList -> AudiListState(
                    audiState = when (data.audiState) {
                        // Both inactive types map to the same toggle; only showAudiTurnOFFPopup
                        // below tells them apart.
                        OverviewPopupType.NONE -> AudiDisplayState.UpsellCta
                        OverviewPopupType.INACTIVE ->
                            AudiDisplayState.InactiveAudiToggle
                        OverviewPopupType.INACTIVE_SHOW_VEHICLE_POPUP ->
                            AudiDisplayState.InactiveAudiToggle
                    },
                    displayPopup = PopupType.None,
                )

                is LanveZoOfflineOverviewThirdParty -> ThirdPartyState(
                    state = ContractState.Active,
                    providerName = data.providerName,
                    displayPopup = PopupType.None,
                )
            }
            // A new state object is built, so every successful fetch, including each poll, resets
            // gotoTarget to IdleState. showAudiTurnOFFPopup is true and contractId non-null only
            // for list overviews.
            mutableState.value = ViewModelState(
                state = LoadingContentState(Unit),
                ui = ui,
                showAudiTurnOFFPopup = ((data as? LanveZoOfflineOverviewList)?.audiState == OverviewPopupType.INACTIVE_SHOW_VEHICLE_POPUP),
                contractId = (data as? LanveZoOfflineOverviewList)?.pcid,
                gotoTarget = IdleState,
            )
        }.onFailure { onError(it) }
    }

    /**
     * The target persists until a caller sets IdleState or a successful loadOverview overwrites
     * it.
     */
    fun setPopup(target: ContractAction) = mutableState.update { it.copy(gotoTarget = target) }

    private companion object {
        /** Pause between overview re-fetches while the contract status is still pending. */
        const val POLL_INTERVAL_MILLIS = 3_000L
    }
}
