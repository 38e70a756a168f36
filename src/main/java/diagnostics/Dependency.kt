package diagnostics

import app.firebase.CommissionSpec
import app.sync.semaphore.Job

/**
 * Only subscriber can be reassigned and it starts as null; mutex is set once.
 */
internal data class Dependency(
    val mutex: Job,
    var subscriber: CommissionSpec? = null,
)
