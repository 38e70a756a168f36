package app.flow10

import app.action3.FlowHelper
import app.collect.FlowUtils

class CollectHeaterContinuation(
    private val mapper: ResultMapper
) {

    suspend operator fun invoke(value: Unit) {
        // The value is ignored; each call builds a fresh flow from accountFetcher.
        val flow = FlowHelper.flowOf(mapper.accountFetcher)
        FlowUtils.collectOnce(flow)
    }
}
