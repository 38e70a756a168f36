/*
 * Records in the profile store's preferences when the select-service dialog was last shown; handle
 * only delegates to markServiceDialogShown.
 */
package app.booking

import app.action3.SuspendHandler
import app.servicedetail.ProfileStore
import teldatro.ServiceDetailViewModel
import java.time.OffsetDateTime

class ServiceDialogShownAction(
    private val preferencesStore: ProfileStore
) : SuspendHandler<Unit, Unit> {
    suspend fun markServiceDialogShown() {
        // Milliseconds since the Unix epoch, taken from the current time.
        val timestamp = OffsetDateTime.now().toInstant().toEpochMilli()
        // Store the dialog show timestamp in preferences
        (preferencesStore as ServiceDetailViewModel).preferences.setLong(
            "last_select_service_dialog_show",
            timestamp
        )
    }

    override suspend fun handle(p: Unit) {
        markServiceDialogShown()
    }
}
