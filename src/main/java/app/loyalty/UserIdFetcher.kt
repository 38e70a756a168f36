/*
 * Sends a profile patch for the current user and relays the endpoint's results to the collector
 * unchanged; with no stored user id it emits one ErrorResult instead.
 */
package app.loyalty

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.session3.ProfilePatchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import rewards.MemberProfilePatch

class UserIdFetcher(
    private val source: DownloadUseCase,
    private val handler: PatchHandler,
) {
    suspend fun resolve(collector: FlowCollector<Any?>) {
        val userId = (FlowHelper.asFlow(source.userIdStore) as Flow<String?>).first()
        if (userId == null) {
            collector.emit(ErrorResult(Exception("Missing user ID.")))
            return
        }
        val config = source.sessionConfig
        // A default-constructed MemberProfilePatch is sent through call rather than callMapped,
        // with no state handler attached.
        val patch = MemberProfilePatch()

        collector.emitAll(
            config.endpoint.call(
                ProfilePatchRequest(config, userId, patch, null)
            )
        )
    }
}
