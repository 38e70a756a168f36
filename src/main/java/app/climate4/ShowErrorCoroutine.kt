/*
 * Schedules a non-important ActionAlert whose reason is the cv_error string resource.
 */
package app.climate4
import app.R

internal suspend fun ClimateViewModel.showErrorCoroutine() {
    scheduler.schedule(ActionAlert(
        reason = appSettings.getString(R.string.cv_error),
    ), isImportant = false)
}
