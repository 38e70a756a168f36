/*
 * Collects the observed user repository events, and successes update the user's country codes.
 */
package app.booking2

import app.action3.FlowHelper

internal suspend fun BookingViewModel.collectServiceErrors() {
    val flow = FlowHelper.observe(userRepository)
    val collector = EventCollector(owner = this, kind = 2)
    flow.collect(collector)
}
