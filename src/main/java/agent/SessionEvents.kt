package agent

import agent2.LegalAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The user's answers to the mandatory legal documents (accept or decline), from the screen that
 * shows them to the consent flow that waits for one; the extra slot lets the screen post without
 * suspending.
 */
class SessionEvents {
    val events = MutableSharedFlow<LegalAction>(extraBufferCapacity = 1)
    val sharedEvents: SharedFlow<LegalAction> = events.asSharedFlow()
}
