package app.api

import app.account2.HolderAction
import app.config.AsyncMessage
import app.config.AsyncMessageTopic
import app.emitter.OperationRequest
import app.emitter.OperationRequestTopic
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.operation.parseOperationRequest
import app.ui9.buildOperationPath
import app.ui9.toOperationResult
import app.userprofile.GetUserStateAction
import app.util.isError
import app.util.isSuccessOrWarning
import app.vehicle.delivery.Vin
import connection.ItemLoader
import connection.TopicSubscriptionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Follows the backend's operation requests of the selected vehicle: the backend reports each
 * operation (a service and an operation) on an MQTT topic of the signed-in user and the vehicle.
 */
class ApiClient2(
    private val vehicleSource: HolderAction,
    private val userSource: GetUserStateAction,
    private val topics: TopicSubscriptionAction,
    private val retained: ItemLoader,
) {

    /**
     * The reports of [request] as they arrive: a success holding the operation request (in
     * progress, completed, completed with a warning, or failed), or an error when a report can't
     * be read. A finished report is cleared from the topic so that it is not replayed later.
     */
    fun subscribe(request: ApiRequest): Flow<SettledResult<OperationRequest>> = flow {
        @Suppress("UNCHECKED_CAST")
        val userId = (userSource.invoke() as Flow<String?>).filterNotNull().first()
        val vin = (vehicleSource.invoke() as Flow<*>).filterIsInstance<Vin>().first().value
        val topic = OperationRequestTopic(userId, vin, request.service, request.operation)
        emitAll(
            topics.subscribe(AsyncMessageTopic(topic.buildOperationPath()))
                .mapNotNull { message -> ((message as? SuccessResult<*>)?.value as? AsyncMessage)?.let(::settle) }
                .onEach { result -> clearWhenFinished(topic, result) }
        )
    }

    /** Clears the retained message of the topic at [path]. */
    suspend fun loadNotificationStatus(path: String): Result<*> = retained.load(path) as Result<*>

    private fun settle(message: AsyncMessage): SettledResult<OperationRequest>? =
        try {
            message.parseOperationRequest()?.let { SuccessResult(it.toOperationResult()) }
        } catch (e: Exception) {
            ErrorResult(e)
        }

    private suspend fun clearWhenFinished(topic: OperationRequestTopic, result: SettledResult<OperationRequest>) {
        val value = (result as? SuccessResult)?.value ?: return
        if (isSuccessOrWarning(value) || isError(value)) {
            loadNotificationStatus(topic.buildOperationPath())
        }
    }
}
