/*
 * Downloads badges with a default request and feeds the results to LoadableDataCollector in mode
 * 1.
 */
package app.account

import app.loyalty.DownloadRequest

class StartCollectingJob(private val owner: BadgeSummaryViewModel) {

    suspend fun collect() {
        owner.summaryMapper.getBadges(DownloadRequest())
            .collect(LoadableDataCollector(owner, 1))
    }
}
