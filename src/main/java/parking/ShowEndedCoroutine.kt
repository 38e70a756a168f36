/*
 * Dispatches a clipboard copy request carrying the current state's address under the parking
 * label, then shows the clipboard message as UiMessage(6, ...) without confirmation.
 */
package parking

import app.R

import app.clipboard.ClipboardData
import app.messages.UiMessage

private suspend fun EvraNexViewModel.showEndedCoroutine(): Unit {
    tokenRepository.dispatchEvent(
        copyRequest = ClipboardData(
            label = analytics.getString(id = R.string.clipboard_parking_label),
            text = currentState().address
        )
    )
    val message = analytics.getString(id = R.string.clipboard_message)
    accountRepository.execute(action = UiMessage(6, message, null, null), showConfirmation = false)
}
