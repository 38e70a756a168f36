package app.spin

import app.spin2.SpinWarning

class IsSpinWarningDisabledContinuation(private val type: SpinWarning, private val source: SpinActionRunner) {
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
