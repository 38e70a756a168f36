/*
 * Acts only when the current route input has no start. The first such call flips initialized from
 * false and runs stateSourceO; while initialized stays true, later calls stop tracking.
 */
package app.valvaria

import Eu.u
import app.action3.execute
import app.route.ListStateHolder

internal suspend fun NavigationOptionsViewModel.confirmDiscard() {
    val currentInput = (routeRepository.delegate as ListStateHolder).routeInputs.u()
    if (currentInput?.start == null) {
        val shouldInitialize = initialized.compareAndSet(false, true)
        if (shouldInitialize) {
            stateSourceO.execute()
        } else {
            stopTracking()
        }
    }
}
