/*
 * Turns a settled MQTT operation result and its optional message into one network log entry and
 * inserts it through the client. A success whose value is null writes nothing at all. An error
 * first writes its exception message, when present, to the file log, then is recorded as failed.
 * The log entry's path2 joins the topic's domain and group.
 */
package app.mqtt.operation

import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.logging.FileLogger
import app.network2.LogType
import app.network2.NetworkLog
import app.network2.NetworkStatus
import app.text.format
import app.ui9.buildOperationPath
import app.ui9.classTag
import kotlinx.coroutines.CoroutineScope

/**
 * Records a network log entry for an MQTT operation request.
 */
class PublishOperationRequest(
    private val params: RequestParams,
    private val client: ImageCache
) {

    suspend fun CoroutineScope.publish() {
        val topic = params.topic
        val operationRequestData = params.operationRequestData
        val message = params.message
        val (status, description) = when (operationRequestData) {
            is SuccessResult -> (operationRequestData.value as OperationRequest?)?.let {
                NetworkStatus.Success to (message?.message ?: "")
            } ?: return
            is ErrorResult -> {
                val exception = operationRequestData.cause
                exception.message?.let {
                    FileLogger.writeLog("*MS:" + this.classTag(), 4, message = it.format())
                }
                // With no message this gives an empty string, as on success.
                NetworkStatus.Failed to (message?.message ?: "")
            }
        }
        val networkLog = NetworkLog(
            type = LogType.OperationRequest,
            status = status,
            operationName = "MQTT operation request",
            description = description,
            path = topic.buildOperationPath(),
            authScheme = "MQTT",
            path2 = "${topic.domain}${topic.group?.let { "/$it" } ?: ""}"
        )
        client.insertNetworkLog(networkLog)
    }
}
