package app.network2

/**
 * What a network log entry records. The network_log table stores the constant's name
 * (NetworkLogDao.logTypeToString / logTypeFromString).
 */
enum class LogType {
    ApiRequest,
    PushNotification,
    OperationRequest,
    AsyncEvent,
}
