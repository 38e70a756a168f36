/*
 * Fetches the overview for one vin through the injected repository as soon as the view model is
 * created, and turns the response into LoadingContentState values on uiStateFlow. For the overview
 * screen it maps the upsell link, the promoted contract and each listed contract into
 * LanveZoContract values, then publishes them together as one LanveZoOverviewUiState. For the
 * installation and uninstallation screens it only logs and calls onNavigate, so the state stays as
 * it was. A failed fetch goes to emitContent with the same flow. resetUiState later rewrites
 * whatever content the flow holds.
 */
package app.lanvezo.overview2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.LambdaDispatcher
import app.di38.KoinModuleLambda
import app.flowstate.emitContent
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import app.payment.PagingResult
import app.payment.mapContent
import app.lanvezo.model.Contract
import app.lanvezo.model.LanveZoOverviewGetResponse
import app.payment.PaymentFunctionReference
import tordelin.connection.ActionTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads the plug & charge overview for a vehicle and exposes it as UI state. */
class LanveZoViewModel(
    vin: String,
    repository: suspend (String) -> Result<LanveZoOverviewGetResponse>,
    onSuccess: (Any?) -> Any?,
    onError: (Any?) -> Any?,
    onNavigate: (Any?) -> Any?,
    onDismiss: () -> Any?,
) : ViewModel() {

    val vin: String = vin

    /**
     * Called once per view model with the vin. Its Result decides between the success mapping and
     * the failure path in init.
     */
    val repository: suspend (String) -> Result<LanveZoOverviewGetResponse> = repository

    val onSuccess: (Any?) -> Any? = onSuccess

    val onError: (Any?) -> Any? = onError

    val onNavigate: (Any?) -> Any? = onNavigate

    val onDismiss: () -> Any? = onDismiss

    /**
     * Supplies mapContractStatus, which converts each response contract status into the
     * ChargeStatements value stored on LanveZoContract.
     */
    val uiStateType: ErrorCallbackTask = ErrorCallbackTask

    /**
     * Starts with ErrorUiStateContent wrapped in LoadingContentState, so collectors have a value
     * before the fetch finishes.
     */
    val uiStateFlow: MutableStateFlow<LoadingContentState> =
        MutableStateFlow(LoadingContentState(ErrorUiStateContent))

    /**
     * This is the same MutableStateFlow object as uiStateFlow, not a copy, so writes through
     * either name reach the same collectors.
     */
    val state: MutableStateFlow<LoadingContentState> = uiStateFlow

    init {
        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            uiStateFlow.value = LoadingContentState(ErrorUiStateContent)
            this@LanveZoViewModel.repository(this@LanveZoViewModel.vin).onSuccess { overviewResponse ->
                when (overviewResponse.screenToShow) {
                    LanveZoOverviewGetResponse.ScreenToShow.ShowOverviewScreen -> {
                        // Only the Subscribe link-out becomes an upsell action. Any other
                        // linkOutCta value leaves upsellCta null, so a response without a
                        // subscribe link shows no upsell.
                        val upsellCta: KeyStatus? = when (overviewResponse.linkOutCta) {
                            LanveZoOverviewGetResponse.LinkOutCta.Subscribe -> KeyStatus.Subscribe
                            else -> null
                        }

                        // A missing promoted contract stays null instead of producing an entry.
                        // Both modal flags start false, so no modal is open on first display.
                        val promotedContract = overviewResponse.promotedContract?.let {
                            LanveZoContract(
                                emaid = it.emaid,
                                title = it.serviceProviderName,
                                subtitle = it.subtitle,
                                contractStatus = uiStateType.mapContractStatus(it.contractStatus),
                                popUp = when (it.popUpToShow) {
                                    Contract.PopUpToShow.DoNotShowPopUp -> QuabeNex.DoNotShowPopUp
                                    Contract.PopUpToShow.ShowDefaultPopUp -> QuabeNex.ShowDefaultPopUp
                                    Contract.PopUpToShow.ShowVehiclePopUp -> QuabeNex.ShowVehiclePopUp
                                },
                                isDefaultModalOpen = false,
                                isVehicleModalOpen = false,
                            )
                        }
                        // Uses the same field mapping as the promoted contract, and the two must
                        // be kept in step. An empty contracts list yields an empty list, not null.
                        val contracts = overviewResponse.contracts.map {
                            LanveZoContract(
                                emaid = it.emaid,
                                title = it.serviceProviderName,
                                subtitle = it.subtitle,
                                contractStatus = uiStateType.mapContractStatus(it.contractStatus),
                                popUp = when (it.popUpToShow) {
                                    Contract.PopUpToShow.DoNotShowPopUp -> QuabeNex.DoNotShowPopUp
                                    Contract.PopUpToShow.ShowDefaultPopUp -> QuabeNex.ShowDefaultPopUp
                                    Contract.PopUpToShow.ShowVehiclePopUp -> QuabeNex.ShowVehiclePopUp
                                },
                                isDefaultModalOpen = false,
                                isVehicleModalOpen = false,
                            )
                        }
                        // The outer when has already matched ShowOverviewScreen in this branch, so
                        // this yields TariffDetails.ShowOverviewScreen.
                        val screenToShow = when (overviewResponse.screenToShow) {
                            LanveZoOverviewGetResponse.ScreenToShow.ShowOverviewScreen ->
                                TariffDetails.ShowOverviewScreen

                            LanveZoOverviewGetResponse.ScreenToShow.ShowInstallationScreen ->
                                TariffDetails.ShowInstallationScreen

                            LanveZoOverviewGetResponse.ScreenToShow.ShowUninstallationScreen ->
                                TariffDetails.ShowUninstallationScreen
                        }

                        // A single assignment publishes the whole state, so collectors never see a
                        // partly built overview.
                        uiStateFlow.value = LoadingContentState(
                            LanveZoOverviewUiState(
                                upsellCta,
                                promotedContract,
                                contracts,
                                screenToShow
                            )
                        )
                    }

                    // Neither this branch nor the next writes to uiStateFlow. The caller behind
                    // onNavigate handles the screen change.
                    LanveZoOverviewGetResponse.ScreenToShow.ShowInstallationScreen -> {
                        log(LogLevel.Debug, LogCategory.Kitten) { "Showing installation screen" }
                        this@LanveZoViewModel.onNavigate(TariffDetails.ShowInstallationScreen)
                    }

                    LanveZoOverviewGetResponse.ScreenToShow.ShowUninstallationScreen -> {
                        log(LogLevel.Debug, LogCategory.Kitten) { "Showing uninstallation screen" }
                        this@LanveZoViewModel.onNavigate(TariffDetails.ShowUninstallationScreen)
                    }
                }
            }.onFailure {
                // Wraps the throwable with PagingResult.fromThrowable and passes it with
                // uiStateFlow to emitContent. None of the success branches run.
                emitContent(PagingResult.fromThrowable(it), uiStateFlow, null)
            }
        }
    }

    fun resetUiState() {
        log(LogLevel.Debug, LogCategory.Kitten) { "Resetting UI state" }
        // update applies the mapping atomically to the current value, so a write that happens
        // between the read and the set is not lost.
        uiStateFlow.update { it.mapContent(KoinModuleLambda(23)) }
    }
}
