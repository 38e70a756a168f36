/*
 * Forwards each item of the binding's exportFile flow to a ShareFlowSink in mode 0, which shares
 * it as a file.
 */
package app.service

class ExportFileCollector(
    private val controller: ServiceBinding
) {
    suspend fun collectExports() {
        val flow = controller.events.exportFile
        val sink = ShareFlowSink(controller, 0)
        flow.collect(sink)
    }
}
