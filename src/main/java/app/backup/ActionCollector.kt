/*
 * Turns the UiEvent stream of a backup apply or delete flow into state changes on BackupViewModel,
 * with the mode fixed by kind at construction. Loading events raise an in-progress flag. Success
 * events clear it for deletion and trigger follow-up work through FlowHelper and, for deletion, a
 * navigator alert. Error events store an ErrorInfo and close the open dialog. Each event is
 * handled as it arrives, so state changes follow the flow's emission order.
 */
package app.backup

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.ErrorType
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui9.isRateLimited
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kr.AlertContainer

// kind 0 handles the events of applying a backup, any other kind those of deleting it
class ActionCollector(
    private val viewModel: BackupViewModel,
    private val kind: Int
) : FlowCollector<UiEvent> {
    /**
     * Only kind 0 is routed to handleEvent; every other value, not just 1, gets the delete
     * handling.
     */
    override suspend fun emit(value: UiEvent) {
        when (kind) {
            0 -> handleEvent(value)

            else -> when (value) {
                is Loading -> viewModel.setState {
                    copy(showDeleteDialog = false, deleteInProgress = true)
                }

                is SuccessResult -> {
                    viewModel.setState {
                        copy(deleteInProgress = false)
                    }
                    // The alert runs in its own coroutine on viewModelScope, so emit does not wait
                    // for navigation before continuing.
                    viewModel.viewModelScope.launch {
                        val alertContainer = AlertContainer(
                            6,
                            viewModel.resources.getString(2131890247),
                            null,
                            null
                        )
                        viewModel.navigator.execute(alertContainer, true)
                    }
                    FlowHelper.toFlow(viewModel.repositorySource)
                    FlowHelper.toFlow(viewModel.clock)
                }

                is ErrorResult -> viewModel.setState {
                    // Connection errors keep the default messages of toErrorState; every other
                    // type passes three resource strings as its texts.
                    val error = when (value.type) {
                        ErrorType.Connection -> value.toErrorState(viewModel.resources)
                        else -> value.toErrorState(
                            viewModel.resources,
                            viewModel.resources.getString(2131890219),
                            viewModel.resources.getString(2131890218),
                            viewModel.resources.getString(2131886804)
                        )
                    }
                    copy(
                        error = error,
                        showDeleteDialog = false,
                        deleteInProgress = false
                    )
                }
            }
        }
    }

    private suspend fun handleEvent(value: UiEvent) {
        when (value) {
            is SuccessResult -> FlowHelper.toFlow(viewModel.clock)

            is Loading -> viewModel.setState {
                copy(applyInProgress = true)
            }

            is ErrorResult -> {
                // Rate-limited errors are shown through stateFlowSource instead of the error
                // field, and the return keeps the generic error state from also being set.
                if (value.isRateLimited()) {
                    viewModel.stateFlowSource.checkAndShow(value)
                    viewModel.setState {
                        copy(showApplyDialog = false, applyInProgress = false)
                    }
                    return
                }
                viewModel.setState {
                    copy(
                        error = value.toErrorState(viewModel.resources),
                        showApplyDialog = false,
                        applyInProgress = false
                    )
                }
            }
        }
    }
}
