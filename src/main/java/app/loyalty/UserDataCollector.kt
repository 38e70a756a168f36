/*
 * Streams the current user's data into a collector, or one ErrorResult when no user id is stored,
 * in which case no request is made.
 */
package app.loyalty

import app.action3.FlowHelper
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.session3.UserDataFlowRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class UserDataCollector(
    private val source: ChargeStatements,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val userId = (FlowHelper.asFlow(source.userIdStore) as Flow<String?>).first()
        if (userId == null) {
            collector.emit(ErrorResult(Exception("Missing user ID.")))
            return
        }

        val config = source.sessionConfig
        val segment = config.endpoint.callMapped(
            UserDataFlowRequest(config, userId, null),
            DiModuleLambda(11),
            null
        )

        // onEach runs DataStateHandlerFlow's handle before each result moves downstream, so shared
        // state is updated ahead of the collector.
        collector.emitAll(segment.onEach(DataStateHandlerFlow(source)::handle))
    }
}
