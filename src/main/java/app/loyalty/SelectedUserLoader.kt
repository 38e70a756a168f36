/*
 * Loads the selected user's profile into a collector: it reads the current user id, runs the
 * owner's refresh action, issues a SelectedUserRequest through the session endpoint and forwards
 * every mapped result after ProfileUpdateHandler has applied it to state.
 */
package app.loyalty

import app.action3.FlowHelper
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.loyalty.ProfileResultChain as EnrollmentScreenKt
import app.session3.SelectedUserRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class SelectedUserLoader(
    private val owner: ClosingController,
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        // first() takes one value from the id store and stops listening, so later id changes do
        // not restart this load.
        val userId = (FlowHelper.asFlow(owner.userIdStore) as Flow<String?>).first()
        if (userId == null) {
            collector.emit(ErrorResult(Exception("Missing selected user.")))
            return
        }

        // Reached only when a user id exists, and always before the request is sent.
        owner.refreshAction.execute(Unit)

        val config = owner.sessionConfig

        val requestChain = config.endpoint.callMapped(
            SelectedUserRequest(config, userId, null),
            DiModuleLambda(12),
            null
        )

        // Every result updates the state; a successful one also requests the profile section.
        val chained = EnrollmentScreenKt.onSuccess(
            requestChain.onEach(ProfileUpdateHandler(owner)::handle),
            ProfileRequester(owner)::request,
        )

        collector.emitAll(chained)
    }
}
