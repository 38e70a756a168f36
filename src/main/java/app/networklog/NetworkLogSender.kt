/*
 * Writes one network log to the database as an upsert: it looks up a stored row by the log's id
 * through the repository's loader, then either inserts a new entity or updates the found one. The
 * log is fixed per instance, so each sender writes only the log it was built with, and submit
 * returns whatever the DAO's insert or update returns.
 */
package app.networklog

import app.network2.NetworkLog

internal class NetworkLogSender(
    private val repository: NetworkLogRepository,
    private val networkLog: NetworkLog,
) {

    // Inserts a new row for the log, or overwrites the row already stored under its id.
    suspend fun submit(): Any? {
        // Keyed by networkLogId; the result picks the branch and, when present, supplies the row
        // id reused by the update.
        val existEntity = repository.database.loadNext<NetworkLogDao>().getById(networkLog.networkLogId)

        return if (existEntity == null) {
            // New rows are built with id 0 and requestState stored as its name string; both
            // branches copy the same 16 log fields, so a new column must be added to each.
            repository.database.loadNext<NetworkLogDao>().insert(
                NetworkLogEntity(
                    id = 0L,
                    serviceLabel = networkLog.serviceLabel,
                    exception = networkLog.exception,
                    responseBody = networkLog.responseBody,
                    responseCode = networkLog.responseCode,
                    responseHeaders = networkLog.responseHeaders,
                    responseMessage = networkLog.responseMessage,
                    responseTime = networkLog.responseTime,
                    responseUrl = networkLog.responseUrl,
                    requestBody = networkLog.requestBody,
                    requestHeaders = networkLog.requestHeaders,
                    requestMethod = networkLog.requestMethod,
                    requestProtocol = networkLog.requestProtocol,
                    requestState = networkLog.requestState.name,
                    requestUrl = networkLog.requestUrl,
                    logType = networkLog.logType,
                    timestamp = networkLog.timestamp
                )
            )
        } else {
            // Reusing existEntity.id is what makes the update target the existing row; every other
            // column is overwritten from the log.
            repository.database.loadNext<NetworkLogDao>().update(NetworkLogEntity(
                id = existEntity.id,
                serviceLabel = networkLog.serviceLabel,
                exception = networkLog.exception,
                responseBody = networkLog.responseBody,
                responseCode = networkLog.responseCode,
                responseHeaders = networkLog.responseHeaders,
                responseMessage = networkLog.responseMessage,
                responseTime = networkLog.responseTime,
                responseUrl = networkLog.responseUrl,
                requestBody = networkLog.requestBody,
                requestHeaders = networkLog.requestHeaders,
                requestMethod = networkLog.requestMethod,
                requestProtocol = networkLog.requestProtocol,
                requestState = networkLog.requestState.name,
                requestUrl = networkLog.requestUrl,
                logType = networkLog.logType,
                timestamp = networkLog.timestamp
            ))
        }
    }
}
