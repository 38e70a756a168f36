/*
 * Collects the flow observed from flowSource, handing each item to onAction.
 */
package app.feature.report

import app.action3.observe

private suspend fun ReportViewModel.collectState() {
    observe(flowSource)
        .collect(::onAction)
}
