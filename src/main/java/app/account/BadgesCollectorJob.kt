/*
 * Collects the owner's summaryRules flow, handing every value to a LoadableDataCollector in mode
 * 0.
 */
package app.account

import app.action3.invoke

class BadgesCollectorJob(private val owner: BadgeSummaryViewModel) {

    suspend fun collect() {
        owner.summaryRules.invoke()
            .collect(LoadableDataCollector(owner, 0) as kotlinx.coroutines.flow.FlowCollector<Any?>)
    }
}
