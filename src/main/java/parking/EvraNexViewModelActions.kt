package parking

import androidx.lifecycle.viewModelScope
import app.R
import app.action3.FlowHelper
import app.clipboard.ClipboardData
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.messages.UiMessage
import app.ui10.toErrorState
import kotlinx.coroutines.launch

// The running parking session's actions (route evraNexSessionDetail, app.ui10 EvraNexSessionDetailScreen) on its view
// model, written from the release's bound members of it (app/finance/form/FormActionHandler.kt, not built: its other
// cases name made-up library flow operators) and the session's own coroutines.

private val EvraNexViewModel.session: SessionState get() = currentState() as SessionState

/** Back: the held ListenerInvoker pops the back stack (FormActionHandler case 1). */
fun EvraNexViewModel.onBack() {
    FlowHelper.trigger(paymentRepository)
}

/** The end button: the end question is shown. */
fun EvraNexViewModel.onEndSessionConfirmed() = setState(session.copy(showEndParkingConfirmation = true))

/** The end question is closed without ending. */
fun EvraNexViewModel.onEndSessionDismissed() = setState(session.copy(showEndParkingConfirmation = false))

/**
 * Ends the session: the parking API's end call for the session's id (locationRepository, the end-parking-session
 * request flow); ended, the end-succeeded message shows (showMessageCoroutine) and the detail closes; failed, its error.
 */
fun EvraNexViewModel.onEndSession() {
    setState(session.copy(showEndParkingConfirmation = false, endInProgress = true))
    viewModelScope.launch {
        locationRepository.observeLocation(session.sessionId).collect { result ->
            when (result) {
                is SuccessResult<*> -> {
                    setState(session.copy(endInProgress = false))
                    // The ended session has no detail left to show: the detail closes (as its back button does), the
                    // message showing over the screen under it
                    app.dispatch3.DefaultScope.instance.launch { showMessageCoroutine() }
                    onBack()
                }
                is ErrorResult -> setState(session.copy(endInProgress = false, error = result.toErrorState(analytics)))
                else -> Unit
            }
        }
    }
}

/** Copies the session's address to the clipboard, then says so (the release's ShowEndedCoroutine body). */
fun EvraNexViewModel.onCopyAddressToClipboard() {
    tokenRepository.dispatchEvent(ClipboardData(analytics.getString(R.string.clipboard_parking_label), session.address))
    viewModelScope.launch {
        accountRepository.execute(UiMessage(6, analytics.getString(R.string.clipboard_message), null, null), false)
    }
}

/** The error is closed. */
fun EvraNexViewModel.onCloseError() = setState(session.copy(error = null))
