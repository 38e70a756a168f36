package app.state5

/**
 * ErrorInfo under the argument names app.permission3.PairingViewModel builds it with: they stand for ErrorInfo's own
 * fields in order (code = type, message = stackId, cause = traceId, timestamp = dateTime, title = appVersion, body =
 * customTitle, primaryActionText = customDescription, onConfirm = customPrimaryButtonTitle, onDismiss =
 * customSecondaryButtonTitle), as the Java callers pass them by position.
 */
fun ErrorInfo(
    code: CustomId,
    message: String,
    cause: String?,
    timestamp: String,
    title: String,
    body: String,
    primaryActionText: String,
    onConfirm: String,
    onDismiss: String?,
): ErrorInfo = ErrorInfo(code as BaseState, message, cause, timestamp, title, body, primaryActionText, onConfirm, onDismiss)
