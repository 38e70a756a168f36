/*
 * Stores each incoming report in the repository's reportState, then stamps the token store's
 * validity tracker on success or clears it for any other report.
 */
package app.parking

import app.auth3.TokenRefresher
import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent

class HealthReportHandler(private val handler: HealthReportOwner) {

    suspend fun invoke(report: UiEvent) {
        (handler.repository as TokenRefresher).reportState.value = report
        if (report is SuccessResult) ((handler.repository as TokenRefresher).tokenStore as ValidityTracker).stamp()
        else ((handler.repository as TokenRefresher).tokenStore as ValidityTracker).clear()
    }
}
