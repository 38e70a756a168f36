/*
 * Builds an IndexedFlow for sending a bug report: it requests the cost pair's price with a
 * SendReportContinuation that carries the report, then wraps the result in a loading state on the
 * emitter using the report's loadingMessage.
 */
package app.feature.shake

import app.action3.Producer
import app.bugreport.BugReport
import app.cost.CostPair
import app.cost.SendReportContinuation
import app.events6.EventEmitter
import app.ui9.withLoading
import flow.IndexedFlow

class ShakeInputFlow(
    val scope: EventEmitter,
    val tonePool: CostPair,
) : Producer<IndexedFlow> {
    override fun invoke(): IndexedFlow = createFlow(Unit as BugReport)

    fun createFlow(input: BugReport): IndexedFlow =
        tonePool.price
            .let { it.request(SendReportContinuation(tonePool, input)) }
            .withLoading(scope, input.loadingMessage)
}
