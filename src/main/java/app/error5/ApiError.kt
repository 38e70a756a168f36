package app.error5

/**
 * description is optional and defaults to null.
 */
data class ApiError(val type: ErrorCallbackTask, val description: String? = null)
