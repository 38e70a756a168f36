package app.di.modules4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent3.LegalText
import app.payment.ServiceApiClient
import app.payment.completeUpgradeOrFollowUp
import app.subscription.ActivationRequestType
import app.subscription.SubscriptionUpgradeOrFollowUpCompleteRequest
import app.tariff3.TariffActivationOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tariff.confirmation.TariffUpgradeFollowUpSuccessResult

/**
 * The upgrade or follow-up confirmation's state: the activation option chosen (none until the user picks one, unless
 * only one is offered), the completion being sent, the failure to show, or the completed change.
 */
data class FollowUpConfirmationState(
    val activationOption: TariffActivationOption? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val result: TariffUpgradeFollowUpSuccessResult? = null,
)

/**
 * The tariff upgrade or follow-up flow's confirmation ("/tariff_upgrade_follow_up_confirmation"): the user picks when
 * the tariff of the flow's [form] starts (at once, or as a follow-up when the current tariff ends: offered only when
 * the flow knows that date, the form's formattedFollowUpStartDate) and confirms; the completion (the tariff, the
 * accepted legal texts and the option) goes to the backend for the subscription [subscriptionId] (the id the flow's
 * upgrade start was loaded for) through [ServiceApiClient]. The result pairs the changed subscription with the option,
 * as the flow's success step takes it.
 */
class FollowUpConfirmationViewModel(
    private val client: ServiceApiClient,
    private val subscriptionId: String,
    private val form: FormData,
) : ViewModel() {

    /** The options this tariff can start with. */
    val activationOptions: List<TariffActivationOption> =
        if (form.formattedFollowUpStartDate.isNullOrEmpty()) listOf(TariffActivationOption.UPGRADE)
        else TariffActivationOption.entries

    private val _state = MutableStateFlow(FollowUpConfirmationState(activationOptions.singleOrNull()))
    val state: StateFlow<FollowUpConfirmationState> = _state.asStateFlow()

    fun selectActivationOption(option: TariffActivationOption) {
        if (option in activationOptions && !_state.value.isLoading) {
            _state.value = _state.value.copy(activationOption = option)
        }
    }

    /** Sends the completion; nothing happens without a chosen option or while one is on its way. */
    fun confirm() {
        val current = _state.value
        val option = current.activationOption ?: return
        if (current.isLoading || current.result != null) return
        _state.value = current.copy(isLoading = true, error = null)
        val request = SubscriptionUpgradeOrFollowUpCompleteRequest(
            tariffId = form.tariff.id,
            documents = form.documents.filterIsInstance<LegalText>(),
            action = when (option) {
                TariffActivationOption.UPGRADE -> ActivationRequestType.Upgrade
                TariffActivationOption.FOLLOW_UP -> ActivationRequestType.FollowUp
            },
        )
        viewModelScope.launch {
            val result = client.completeUpgradeOrFollowUp(subscriptionId, request)
            _state.value = result.fold(
                { _state.value.copy(isLoading = false, result = TariffUpgradeFollowUpSuccessResult(it, option)) },
                { _state.value.copy(isLoading = false, error = it) },
            )
        }
    }
}
