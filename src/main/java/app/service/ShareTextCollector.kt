/*
 * Forwards each item of the binding's shareText flow to a ShareFlowSink in mode 1, which shares it
 * as plain text.
 */
package app.service

class ShareTextCollector(
    private val controller: ServiceBinding
) {
    suspend fun collectShareText() {
        val flow = controller.events.shareText
        val sink = ShareFlowSink(controller, 1)
        flow.collect(sink)
    }
}
