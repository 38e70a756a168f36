package asyncevent

import extensions.joinPathSegments
import extensions.logTag
import kotlinx.coroutines.CoroutineScope
import logging.writeLog
import app.network2.NetworkLog
import networklog.NetworkLogStatus
import networklog.NetworkLogType
import app.flow3.Result

/**
 * Stores the outcome of a received MQTT event as a network log entry.
 * Successful results without a parsed event are not logged.
 */
suspend fun CoroutineScope.publishAsyncEvent(params: Params, collectorRepository: CarStatus) {
    val (topic, asyncEventData, message) = params

    val (networkLogStatus, text) = when (asyncEventData) {
        is Result.Success -> {
            // A success with no parsed event is not stored; only non-null events reach the log.
            if (asyncEventData.value == null) return
            NetworkLogStatus.Success to (message?.message ?: "")
        }

        is Result.Error -> {
            // Error entries are stored as Failed even when the cause has no message.
            asyncEventData.cause.message?.let { errorMessage ->
                writeLog("*MS:" + logTag(), 4) { errorMessage }
            }
            NetworkLogStatus.Failed to message.toString()
        }
    }

    collectorRepository.insertNetworkLog(
        NetworkLog(
            type = NetworkLogType.AsyncEvent,
            serviceLabel = "MQTT event",
            requestMethod = "MQTT",
            requestUrl = topic.domain + (topic.group?.let { "/$it" } ?: ""),
            responseUrl = topic.joinPathSegments(),
            status = networkLogStatus,
            responseBody = text,
        ),
    )
}
