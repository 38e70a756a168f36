/*
 * Forwards each item of the binding's shareLink flow to a ShareFlowSink in mode 2, which shares it
 * as a link.
 */
package app.service

class ShareLinkCollector(
    private val controller: ServiceBinding
) {
    suspend fun collectShareLink() {
        val flow = controller.events.shareLink
        val sink = ShareFlowSink(controller, 2)
        flow.collect(sink)
    }
}
