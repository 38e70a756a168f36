/*
 * Deletes the whole disabled_spin_warnings entry rather than storing an empty set.
 */
package app.spin

class ClearSpinWarningsContinuation(private val source: SpinActionRunner) {
    suspend operator fun invoke() {
        source.controller.removeString("disabled_spin_warnings")
    }
}
