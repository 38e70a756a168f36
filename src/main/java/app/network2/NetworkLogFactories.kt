package app.network2

/** A request's state in the network log, under the name the MQTT loggers give it. */
typealias NetworkStatus = NetworkLogState

/**
 * An MQTT entry of the network log, from the names its publishers give the fields (as
 * asyncevent's PublishAsyncEvent fills them): [operationName] labels the service, [authScheme] is
 * the method ("MQTT"), [path2] the request URL (domain and group), [path] the response URL (the
 * topic's path), and [description] the body.
 */
fun NetworkLog(
    type: LogType,
    status: NetworkLogState,
    operationName: String,
    description: String,
    path: String,
    authScheme: String,
    path2: String,
): NetworkLog = NetworkLog(
    serviceLabel = operationName,
    responseBody = description,
    responseUrl = path,
    requestMethod = authScheme,
    requestState = status,
    requestUrl = path2,
    logType = type,
)
