package app.flow3

import java.util.UUID

/**
 * Defaults give each error a fresh random stackId and the creation time, so two errors built from
 * one cause are not equal.
 */
data class ErrorResult(
    @JvmField val cause: Throwable,
    val parent: ErrorResult? = null,
    val stackId: String = UUID.randomUUID().toString(),
    val request: NetworkRequest2? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val type: ErrorReason = ErrorReason.General
) :
    SettledResult<Nothing> {

    /**
     * Prints the parent chain recursively, so a deep chain gives a long string.
     */
    override fun toString(): String {
        return "Error ($cause) ${parent?.let { "-> $it" } ?: ""}"
    }
}
