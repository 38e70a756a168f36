package app.tariff2

import app.action3.FlowHelper
import app.poi.DispatchingCollector

class TariffStateCollector(
    private val owner: ScreenModel
) {

    suspend fun run() {
        // Each value from owner.source is handed to DispatchingCollector with tag 26.
        FlowHelper.asFlow(owner.source).collect(DispatchingCollector(owner, 26))
    }
}
