package app.contact

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// The test drive summary's actions (app.ui10.TestDriveSummaryScreen): each step's choice is changed on its own
// screen, the request is sent.

/** Back to the previous screen. */
fun MainScreenViewModel.onBack() {
    preferences.invoke()
}

/** Closing the summary leaves the test drive booking (OpenTestDriveIntro), as from any step. */
fun MainScreenViewModel.onClose() {
    analytics.invoke()
}

/** The model is changed on the model selection. */
fun MainScreenViewModel.onEditModel() {
    dateFilter.invoke()
}

/** The dealer is changed on the dealer selection. */
fun MainScreenViewModel.onEditDealer() {
    priceFilter.invoke()
}

/** The date and time are changed on their step. */
fun MainScreenViewModel.onEditDateAndTime() {
    sortFilter.invoke()
}

/** The contact details are changed on their form. */
fun MainScreenViewModel.onEditContactDetails() {
    distanceFilter.invoke()
}

/**
 * The request is sent (StateFlowLauncher's request flow): sending while it runs, the test drive's outro once it is
 * sent, else the error.
 */
fun MainScreenViewModel.onSend() {
    val model = summaryState
    scope.launch {
        @Suppress("UNCHECKED_CAST")
        (routeRepository.invoke() as Flow<Any?>).collect { result ->
            when (result) {
                is Loading -> model.setState(model.state.copy(isSending = true))
                is SuccessResult<*> -> {
                    model.setState(model.state.copy(isSending = false))
                    searchFilter.invoke()
                }
                is ErrorResult -> model.setState(model.state.copy(isSending = false, error = result.toErrorState(contextProvider)))
            }
        }
    }
}

/** The error was answered: it closes. */
fun MainScreenViewModel.onErrorDismiss() {
    summaryState.setState(summaryState.state.copy(error = null))
}
