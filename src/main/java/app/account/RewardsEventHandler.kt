/*
 * Turns UiEvent streams into BadgeScreenViewModel state changes, with one instance per collected
 * flow and mode choosing the handler. Each handler sets its own loading flag on Loading and clears
 * it on success or error, so every start is paired with a finish. A check-in success reloads the
 * member's profile and waits for it. A check-in error shows a retry dialog. An account-deletion
 * success fires onAccountDeleted. A consent success opens the consent sheet with the mapped
 * consent.
 */
package app.account

import app.R
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.collect.FlowUtils
import app.consent.Consent
import app.dialog.DialogRequest
import app.dialog.DialogResult
import app.errors.toErrorInfo
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RewardsEventHandler(
    private val viewModel: BadgeScreenViewModel,
    private val mode: Int,
) : FlowCollector<UiEvent<*>> {

    override suspend fun emit(value: UiEvent<*>) {
        // mode selects the collected flow: 0 daily check-in, 1 account deletion, otherwise loyalty consent
        when (mode) {
            0 -> handleEvent(value)
            1 -> handleAccountDeleteEvent(value)
            else -> handleConsentEvent(value)
        }
    }

    /**
     * This is a suspend function because it can wait for the profile reload and for the dialog's
     * answer before emit returns.
     */
    suspend fun handleEvent(event: UiEvent<*>) = when (event) {
        is Loading -> viewModel.updateState { copy(dailyCheckInLoading = true) }
        is SuccessResult<*> -> {
            viewModel.updateState { copy(dailyCheckInLoading = false) }
            // The collected check-in's points and streak: the member's profile loaded again, as the refresh loads it
            FlowUtils.awaitCompletion(FlowHelper.requireValue(viewModel.rewardsRules))
        }
        is ErrorResult -> {
            viewModel.updateState { copy(dailyCheckInLoading = false) }
            val title = viewModel.screenClock.getString(R.string.error)
            val message = viewModel.screenClock.getString(R.string.pl_error_message)
            val dialog = DialogRequest(4, title, message, null)
            // show suspends until the user answers, and only PerformAction retries. The retry is
            // launched in viewModelScope, so this collector is not held up by it.
            when (viewModel.screenStorage.show(dialog, false)) {
                DialogResult.PerformAction -> viewModel.viewModelScope.launch { viewModel.collectDailyCheckIn() }
                else -> Unit
            }
        }
    }

    private fun handleAccountDeleteEvent(event: UiEvent<*>) {
        when (event) {
            is SuccessResult<*> -> {
                viewModel.updateState { copy(accountDeleteLoading = false) }
                FlowHelper.get(viewModel.onAccountDeleted)
            }
            is ErrorResult -> {
                // Deletion errors go to the shared errorHandler, not to a dialog of their own.
                viewModel.updateState { copy(accountDeleteLoading = false) }
                viewModel.errorHandler.handle(event)
            }
            is Loading -> viewModel.updateState { copy(accountDeleteLoading = true) }
        }
    }

    private fun handleConsentEvent(event: UiEvent<*>) {
        when (event) {
            is Loading -> viewModel.updateState { copy(isConsentLoading = true) }
            is SuccessResult<*> -> viewModel.updateState {
                // On the consent flow, the success payload is read as a Consent and mapped to the
                // sheet's state.
                val consent = event.data as Consent
                copy(
                    isConsentLoading = false,
                    showLoyaltyConsentSheet = true,
                    loyaltyConsent = consent.toLoyaltyConsent(),
                )
            }
            is ErrorResult -> viewModel.updateState {
                // The error becomes ErrorInfo through screenClock's string lookup, and the consent
                // sheet stays closed.
                copy(isConsentLoading = false, error = event.toErrorInfo(viewModel.screenClock))
            }
        }
    }
}
