/*
 * Activates the mod for the key and forwards each activation result to onModActivation through
 * VasSessionCollector.
 */
package vas.session

class ObserveFlowJob(private val viewModel: QrScannerViewModel, private val key: String) {
    suspend operator fun invoke() {
        val activations = viewModel.activateMod.handle(key)
        activations.collect(VasSessionCollector(1, viewModel))
    }
}
