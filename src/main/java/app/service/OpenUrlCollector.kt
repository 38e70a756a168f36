/*
 * Forwards each item of the binding's openUrl flow to a ShareFlowSink in mode 3, which falls into
 * its VIEW branch.
 */
package app.service

class OpenUrlCollector(
    private val controller: ServiceBinding
) {
    suspend fun collectOpenUrl() {
        val flow = controller.events.openUrl
        val sink = ShareFlowSink(controller, 3)
        flow.collect(sink)
    }
}
