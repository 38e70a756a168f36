/*
 * Fetches the current user's record with a UserRecordRequest and emits every mapped result, each
 * first applied to the ListenerController's state by DataUpdateHandler.
 */
package app.loyalty

import app.action3.FlowHelper
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.session3.UserRecordRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class UserRecordLoader(
    private val owner: ListenerController,
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        val userId = (FlowHelper.asFlow(owner.userIdStore) as Flow<String?>).first()
        // A missing id ends the load after one ErrorResult, so the endpoint is never called and no
        // state update happens.
        if (userId == null) {
            collector.emit(ErrorResult(Exception("Missing user ID.")))
            return
        }

        val config = owner.sessionConfig

        val segment = config.endpoint.callMapped(
            UserRecordRequest(config, userId, null),
            DiModuleLambda(16),
            null
        )

        collector.emitAll(segment.onEach(DataUpdateHandler(owner)::handle))
    }
}
