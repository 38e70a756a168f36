/*
 * Calls validationRepository.handle with Unit, then reads navigationRepository's current value
 * without using it.
 */
package app.contact

import app.action3.FlowHelper

internal suspend fun ContactFormViewModel.ResetFormCoroutine() {
    validationRepository.handle(Unit)
    FlowHelper.currentValue(navigationRepository)
}
