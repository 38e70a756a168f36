/*
 * Runs on a separately launched coroutine for each message the collector handles, picks a status
 * and body from the result, and writes at most one NetworkLog through the given repository.
 */
package asyncevent

import extensions.joinPathSegments
import logs.logTag
import kotlinx.coroutines.CoroutineScope
import logging.writeLog
import app.network2.NetworkLog
import app.network2.NetworkLogState as NetworkLogStatus
import app.network2.LogType as NetworkLogType
import app.flow3.ErrorResult
import app.flow3.SuccessResult

/**
 * Stores the outcome of a received MQTT event as a network log entry.
 * Successful results without a parsed event are not logged.
 */
suspend fun CoroutineScope.publishAsyncEvent(params: Params, collectorRepository: CarStatus) {
    val (topic, asyncEventData, message) = params

    val (networkLogStatus, text) = when (asyncEventData) {
        is SuccessResult -> {
            if (asyncEventData.value == null) return
            // A success whose raw message text is null logs an empty body.
            NetworkLogStatus.Success to (message?.message ?: "")
        }

        is ErrorResult -> {
            asyncEventData.cause.message?.let { errorMessage ->
                writeLog("*MS:" + logTag(), 4) { errorMessage }
            }
            // After an upstream error the message is null and toString yields "null"; after a
            // parse failure the AsyncMessage's own string form is logged.
            NetworkLogStatus.Failed to message.toString()
        }
    }

    // The request URL joins domain and group, so domain "d" with group "+" gives "d/+", and with
    // no group just "d".
    collectorRepository.insertNetworkLog(
        NetworkLog(
            logType = NetworkLogType.AsyncEvent,
            serviceLabel = "MQTT event",
            requestMethod = "MQTT",
            requestUrl = topic.domain + (topic.group?.let { "/$it" } ?: ""),
            responseUrl = topic.joinPathSegments(),
            requestState = networkLogStatus,
            responseBody = text,
        ),
    )
}
