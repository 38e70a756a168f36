/*
 * Immutable record of one network exchange, where only six fields, such as serviceLabel and
 * requestUrl, lack defaults.
 */
package app.network2

data class NetworkLog(
    val serviceLabel: String,
    val exception: String = "",
    val networkLogId: Long = -1L,
    val responseBody: String,
    val responseCode: Int = 0,
    val responseHeaders: String = "",
    val responseMessage: String = "",
    val responseTime: Long = 0L,
    val responseUrl: String,
    val requestBody: String = "",
    val requestHeaders: String = "",
    val requestMethod: String,
    val requestProtocol: String = "",
    val requestState: NetworkLogState,
    val requestUrl: String,
    val logType: LogType = LogType.ApiRequest,
    val timestamp: Long = System.currentTimeMillis()
)
