/*
 * Copies one NetworkLog into a new NetworkLogEntity and inserts it through the NetworkLogDao that
 * loadNext returns from the repository's database. The class is itself a suspend (CoroutineScope)
 * -> Any? function, so it can be passed directly to a coroutine builder. Invoking it only
 * delegates to run.
 */
package app.networklog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.network2.NetworkLog

internal class InsertNetworkLogJob(private val store: NetworkLogRepository, private val networkLog: NetworkLog) : suspend (CoroutineScope) -> Any? {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(store: NetworkLogRepository, networkLog: NetworkLog, completion: Continuation<*>?) : this(store, networkLog)

    /**
     * The scope is ignored, and the result is whatever the DAO insert returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    /**
     * The id is 0 so Room's autoGenerate assigns the key. requestState is stored by its name, to
     * fit the String column.
     */
    suspend fun run() =
        store.database.loadNext<NetworkLogDao>().insert(
            NetworkLogEntity(
                id = 0L,
                serviceLabel = networkLog.serviceLabel,
                exception = networkLog.exception,
                responseBody = networkLog.responseBody,
                responseCode = networkLog.responseCode,
                responseHeaders = networkLog.responseHeaders,
                responseMessage = networkLog.responseMessage,
                responseUrl = networkLog.responseUrl,
                responseTime = networkLog.responseTime,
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

}
