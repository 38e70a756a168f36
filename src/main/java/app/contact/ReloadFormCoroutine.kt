/*
 * Calls resources.handle with Unit, then reads analytics's current value without using it.
 */
package app.contact

import app.action3.FlowHelper

internal suspend fun DateTimeSelectionViewModel.ReloadFormCoroutine() {
    resources.handle(Unit)
    FlowHelper.currentValue(analytics)
}
