/*
 * Sets the Firebase Crashlytics user id from the stored user profile, or logs a warning when no id
 * is found; handle only delegates, so the step can run as a Unit handler.
 */
package app.startup

import app.action3.SuspendHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.warningLog
import app.userprofile.LoadProfileAction

class CrashlyticsUserIdUpdater(
    private val userStore: LoadProfileAction,
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(input: Unit) {
        updateCrashlyticsUserId()
    }

    suspend fun updateCrashlyticsUserId() {
        // The safe call sends both a missing user and a null userId to the warning branch.
        val userId = userStore.store.loadUser()?.userId
        if (userId != null) {
            // Crashlytics cuts ids longer than 1024 characters and persists only a changed id.
            FirebaseCrashlytics.getInstance().setUserId(userId)
        } else {
            warningLog(this, "There is no userId for crashlytics in database")
        }
    }
}
