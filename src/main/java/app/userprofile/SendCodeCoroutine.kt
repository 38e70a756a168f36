/*
 * Completion callback that passes the chosen contact suggestion to the tracker's sender
 * repository.
 */
package app.userprofile

import app.ui.action.ContactSuggestion

class SendCodeCoroutine(
    private val repository: SelectionTracker,
    private val request: ContactSuggestion
): suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        repository.sender.updatePreferredContactChannel(request)
    }
}
