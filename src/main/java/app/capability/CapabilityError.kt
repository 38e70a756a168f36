package app.capability

/**
 * One error that the backend reports for a capability or a data section, with the backend's
 * description (which may be missing).
 */
data class CapabilityError<T>(
    val type: T,
    val description: String?,
)
