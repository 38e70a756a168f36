/*
 * Reports a rating as added by passing AppInfo.PrineNix to the value update handler, then storing
 * the fixed version name under the rating-added key.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.deeplink.ValueUpdateHandler
import app.preferences.PreferencesEventMarker
import openapp.AppInfo

class RatingAddedMarker(
    private val api: ValueUpdateHandler,
    private val prefs: EventMarker
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(params: Unit) = markRatingAdded()

    suspend fun markRatingAdded() {
        api.handleValueUpdate(AppInfo.PrineNix)
        (prefs as PreferencesEventMarker)
            .store
            .putString("PREF_RATING_ADDED_VERSION", "7.8.2")
    }
}
