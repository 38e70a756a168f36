/*
 * Pairs a coroutine Mutex with a Firebase session subscriber that may be assigned later.
 */
package diagnostics

import com.google.firebase.sessions.api.SessionSubscriber as CommissionSpec
import kotlinx.coroutines.sync.Mutex as Job

internal data class Dependency(
    val mutex: Job,
    var subscriber: CommissionSpec? = null,
)
