/*
 * Runs three eligibility checks on each emitted Unit. For each check whose result matches, it logs
 * one event through StateUpdater and records it in the analytics marker, so each event is logged
 * only once. All three checks are evaluated before any logging, so every check runs on every call
 * regardless of the others.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import app.charging.ValueSupplier
import app.ui9.StateUpdater

class RatingEligibilityCheck internal constructor(
    private val snoozeCheck: SnoozeExpiredCheck,
    private val appCrashCheck: RecentServerErrorCheck,
    private val backendErrorCheck: WeekOldCheck,
    private val analytics: StateMarker,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        runChecks()
    }

    suspend fun runChecks() {
        val eligibleForRatingSnoozed = snoozeCheck.checkSnoozeExpired()
        val eligibleForRatingAppCrash = appCrashCheck.hasRecentServerError()
        val eligibleForRatingBackendError = backendErrorCheck.checkWithinWeek()

        // The first two events fire on a false check result; the third fires on a true one.
        if (!eligibleForRatingSnoozed && !analytics.sawAppRatingAppCrash()) {
            StateUpdater.log(this, ValueSupplier(25))
            analytics.markAppRatingAppCrashSeen()
        }
        if (!eligibleForRatingAppCrash && !analytics.sawAppRatingBackendError()) {
            StateUpdater.log(this, ValueSupplier(26))
            analytics.markAppRatingBackendErrorSeen()
        }
        if (eligibleForRatingBackendError && !analytics.sawAppRatingVehicleActive()) {
            StateUpdater.log(this, ValueSupplier(27))
            analytics.markAppRatingVehicleActiveSeen()
        }
    }
}
