package app.startup

import app.action3.SuspendHandler
import app.crash.requireCrashlytics
import app.logging.logW
import app.tasks.CommissionWithSpecs
import app.text.StringTruncator
import app.userprofile.LoadProfileAction

class CrashlyticsUserIdUpdater(
    private val userStore: LoadProfileAction,
) : SuspendHandler<Unit, Unit> {

    override suspend fun invoke(input: Unit) {
        updateCrashlyticsUserId()
    }

    suspend fun updateCrashlyticsUserId() {
        val userId = userStore.store.now()?.userId
        if (userId != null) {
            val metadata = requireCrashlytics().core.controller.metadata
            // Ids longer than 1024 characters are cut to that length before comparison and
            // storage.
            val sanitizedId = StringTruncator.truncate(1024, userId)
            val userIdReference = metadata.userIdReference
            // The id is only marked for persisting when it differs from the current one
            synchronized(userIdReference) {
                // Comparing under the same lock as the set keeps two concurrent updates from both
                // persisting.
                if (sanitizedId == userIdReference.reference) {
                    return
                }
                userIdReference.set(sanitizedId, true)
            }
            // Persistence is queued only after a real change, so repeated calls with an unchanged
            // id do no work.
            metadata.worker.p(CommissionWithSpecs(metadata, 3))
        } else {
            logW("There is no userId for crashlytics in database")
        }
    }
}
