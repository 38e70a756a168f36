package app.spin

import app.spin2.SpinWarning
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IsSpinWarningDisabledContinuation(private val type: SpinWarning, private val source: SpinActionRunner) : suspend (CoroutineScope) -> Boolean {
    /** The form DataLoadAction builds to run the check on a dispatcher (withContext): no completion yet. */
    constructor(completion: Continuation<*>?, source: SpinActionRunner, type: SpinWarning) : this(type, source)

    /** The check as a block run in a coroutine scope (the scope is not used). */
    override suspend fun invoke(scope: CoroutineScope): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        // Always-disabled warnings report disabled even when nothing is stored.
        if (type.isAlwaysDisabled()) {
            return true
        }
        // A missing set means no warning has been disabled yet.
        val currentlyDisabledWarnings = source.controller.getStringSet("disabled_spin_warnings") ?: emptySet<String>()

        return currentlyDisabledWarnings.contains(type.toString())
    }
}
