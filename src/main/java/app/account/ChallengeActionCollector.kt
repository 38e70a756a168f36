/*
 * Turns each UiEvent from a challenge action flow into screen state on the BadgeProgressViewModel.
 * Loading sets isLoading, and success clears it and calls FlowHelper.requireValue on
 * refreshTrigger. An error clears it and shows a cancellable failure message. When the user picks
 * that message's action, a new collector with the same id and kind is launched to re-run the call,
 * so a retry reports through this same path again. Every state change copies viewModel.state and
 * sets only isLoading, so the other screen fields are kept.
 */
package app.account

import app.R
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.message.ActionResult
import app.message.UserMessage
import kotlinx.coroutines.launch

// kind selects which action is retried and which error message is shown
class ChallengeActionCollector(
    private val viewModel: BadgeProgressViewModel,
    private val id: String,
    private val kind: Int
) : FlowCollector<UiEvent<*>> {
    /**
     * Delegates to handleAction, so collecting a flow and calling handleAction directly give the
     * same result for each event.
     */
    override suspend fun emit(value: UiEvent<*>) {
        handleAction(value)
    }

    suspend fun handleAction(action: UiEvent<*>) {
        // Kind 0 starts tracking the challenge. Any other value leaves it, and its retry always
        // uses kind 1.
        when (kind) {
            0 -> {
                when (action) {
                    is ErrorResult -> {
                        // Loading is cleared before the message is shown, so the screen no longer
                        // shows progress while the failure message is up.
                        val errorState = viewModel.state.copy(isLoading = false)
                        viewModel.setState(errorState)
                        val message = viewModel.progressCache.getString(R.string.message_badge_claim_failed)
                        val actionLabel = viewModel.progressCache.getString(R.string.button_cancel)
                        // Only ActionResult.PerformAction starts a retry; any other result from
                        // show leaves the failure as it is, with isLoading already false.
                        val errorResult = viewModel.messageHandler.show(
                            UserMessage(4, message, actionLabel, null),
                            false
                        )
                        if (errorResult == ActionResult.PerformAction) {
                            // The retry runs in a new coroutine on viewModelScope rather than
                            // inside this emit, so it is cancelled together with the view model.
                            viewModel.viewModelScope.launch {
                                viewModel.startTracking(id)
                                    .collect(ChallengeActionCollector(viewModel, id, 0))
                            }
                        }
                    }

                    is Loading -> {
                        val loadingState = viewModel.state.copy(isLoading = true)
                        viewModel.setState(loadingState)
                    }

                    is SuccessResult<*> -> {
                        val successState = viewModel.state.copy(isLoading = false)
                        viewModel.setState(successState)
                        // The value returned by requireValue is not used here.
                        FlowHelper.requireValue(viewModel.refreshTrigger)
                    }

                    else -> {
                        // Any UiEvent that is not an error, loading or success event ends the
                        // collection with NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                when (action) {
                    is ErrorResult -> {
                        // This mirrors the start branch, with the leave's failure message and
                        // progressHolder.execute as the retried call.
                        val errorState = viewModel.state.copy(isLoading = false)
                        viewModel.setState(errorState)
                        val message = viewModel.progressCache.getString(R.string.message_promotion_signup_failed)
                        val actionLabel = viewModel.progressCache.getString(R.string.button_cancel)
                        val errorResult2 = viewModel.messageHandler.show(
                            UserMessage(4, message, actionLabel, null),
                            false
                        )
                        if (errorResult2 == ActionResult.PerformAction) {
                            viewModel.viewModelScope.launch {
                                viewModel.progressHolder.execute(id)
                                    .collect(ChallengeActionCollector(viewModel, id, 1))
                            }
                        }
                    }

                    is Loading -> {
                        val loadingState2 = viewModel.state.copy(isLoading = true)
                        viewModel.setState(loadingState2)
                    }

                    is SuccessResult<*> -> {
                        val successState2 = viewModel.state.copy(isLoading = false)
                        viewModel.setState(successState2)
                        FlowHelper.requireValue(viewModel.refreshTrigger)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
