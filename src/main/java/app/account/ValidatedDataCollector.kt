package app.account

import app.loyalty.BadgeLoaderLambda
import app.poi.DispatchingCollector
import app.screens2.withMutexLock

class ValidatedDataCollector(private val owner: ChallengeViewModel) {

    suspend fun collect() {
        val mapper = owner.challengeMapper
        val controller = mapper.resetController
        // Each value goes through withMutexLock, using the controller's mutex and isDataValid
        // check, before dispatch to the owner.
        controller.dataFlow
            .withMutexLock(controller.mutex, controller::isDataValid, BadgeLoaderLambda(mapper, null))
            // variant 11 of the shared collector forwards each value to the owner
            .collect(DispatchingCollector(owner, 11))
    }
}
