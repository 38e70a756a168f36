/*
 * Passes Unit to resources.handle, then calls FlowHelper.trigger with analytics.
 */
package app.contact

import app.action3.FlowHelper

suspend fun MainScreenViewModel.FlowStartCollector() {
    resources.handle(Unit)
    FlowHelper.trigger(analytics)
}
