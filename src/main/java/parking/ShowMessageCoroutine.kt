/*
 * Shows the end-succeeded string as UiMessage(6, ...) without asking for confirmation.
 */
package parking

import app.R

import app.messages.UiMessage

suspend fun EvraNexViewModel.showMessageCoroutine(): Unit {
    val message = analytics.getString(id = R.string.post_jump_end_succeeded)
    accountRepository.execute(
        action = UiMessage(6, message, null, null),
        showConfirmation = false
    )
}
