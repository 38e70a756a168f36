/*
 * Holds the same request and response fields as NetworkLog, except logType, but every one is
 * required and declared var, so it can be reassigned after construction.
 */
package app.network2

data class MutableNetworkLog(
		var serviceLabel: String,
		var exception: String,
		var networkLogId: Long,
		var responseBody: String,
		var responseCode: Int,
		var responseHeaders: String,
		var responseMessage: String,
		var responseTime: Long,
		var responseUrl: String,
		var requestBody: String,
		var requestHeaders: String,
		var requestMethod: String,
		var requestProtocol: String,
		var requestState: NetworkLogState,
		var requestUrl: String,
		var timestamp: Long
)
