/*
 * Reports whether a server error should be assumed or was logged recently. Until the first check
 * is over seven days old it answers true without reading the log. Otherwise it passes the 500 to
 * 599 pair to the range loader, then reads the first list from the log flow.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.action3.invoke
import app.charging6.RangeLoader
import app.charging6.RepositoryValueProvider
import app.network2.NetworkLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.temporal.ChronoUnit

class RecentServerErrorCheck(
    private val installAgeCheck: InstallAgeCheck,
    private val responseCodes: RangeLoader,
    private val errorLog: RepositoryValueProvider
) : SuspendHandler<Unit, Boolean> {
    companion object {
        private val SERVER_ERROR_RANGE = Pair(500, 599)
    }

    override suspend fun handle(params: Unit): Boolean = hasRecentServerError()

    suspend fun hasRecentServerError(): Boolean {
        // True here makes RatingPromptGate answer false, so no prompt appears before the
        // install-age check passes.
        if (!installAgeCheck.isInstalledLongEnough()) {
            return true
        }

        responseCodes.handle(SERVER_ERROR_RANGE)
        @Suppress("UNCHECKED_CAST")
        val recentErrors = (errorLog.invoke() as Flow<List<NetworkLog>>)
            .first()
            .any {
                val logTime = Instant.ofEpochMilli(it.timestamp)
                val cutoffTime = Instant.now().minus(1, ChronoUnit.DAYS)
                logTime.isAfter(cutoffTime)
            }

        return recentErrors
    }
}
