/*
 * Adds one warning's string form to the stored disabled_spin_warnings set and writes it back; with
 * nothing stored, it starts from an empty set.
 */
package app.spin

import app.spin2.SpinWarning

class AddSpinWarningContinuation(private val source: SpinActionRunner, private val warning: SpinWarning) {
    suspend operator fun invoke() {
        val disabledWarnings = source.controller.getStringSet("disabled_spin_warnings")?.toMutableSet() ?: mutableSetOf()
        // Because this is a set, adding a warning that is already disabled changes nothing.
        disabledWarnings.add(warning.toString())
        source.controller.setStringSet("disabled_spin_warnings", disabledWarnings)
    }
}
