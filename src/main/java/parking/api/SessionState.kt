package parking.api

import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.flow3.Loading
import app.parking2.SessionHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * The active parking session as the pay-to-park screens share it (their [SessionHolder]): its
 * loading state ([flow], a UiEvent of the session), the lock its loading runs under ([data]) and
 * the validity of what was loaded ([tracker], a ValidityTracker). FlowCollectorRunner loads the
 * session under the lock while the loaded one is not valid (or known to be expired).
 *
 * [start] drops what was loaded, as ClosingController does for its store: the state goes back to
 * Loading and the validity is cleared, so the session is loaded again (the receipt and session
 * screens call it once the session's time ran out).
 */
class SessionState(@JvmField val tracker: AppContext) : SessionHolder {
    @JvmField
    val flow: MutableStateFlow<Any?> = MutableStateFlow(Loading)

    @JvmField
    val data: Mutex = Mutex()

    /** The loading state under the name the validity check reads it by. */
    val sessionState: MutableStateFlow<Any?> get() = flow

    override suspend fun start() {
        flow.value = Loading
        (tracker as ValidityTracker).clear()
    }
}
