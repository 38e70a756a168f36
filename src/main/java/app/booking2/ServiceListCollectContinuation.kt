/*
 * Collects savedState's flow and maps loading, success and error into service detail state.
 */
package app.booking2

import app.action3.FlowHelper

internal suspend fun BookingViewModel.collectServiceList() {
    val flow = savedState(Unit)
    val collector = EventCollector(owner = this, kind = 1)
    flow.collect(collector)
}
