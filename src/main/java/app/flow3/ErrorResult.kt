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
     * The release build's call shape with default arguments (Java callers write
     * `new ErrorResult(cause, null, null, null, 62)`): a set bit of [defaults] takes that
     * parameter's default (bit 1 parent, bit 2 stackId, bit 3 request); the timestamp and type
     * are always their defaults (62 leaves only the cause given).
     */
    constructor(cause: Throwable, parent: ErrorResult?, stackId: String?, request: NetworkRequest2?, defaults: Int) : this(
        cause,
        if (defaults and 2 != 0) null else parent,
        if (defaults and 4 != 0 || stackId == null) UUID.randomUUID().toString() else stackId,
        if (defaults and 8 != 0) null else request,
    )

    /**
     * Prints the parent chain recursively, so a deep chain gives a long string.
     */
    override fun toString(): String {
        return "Error ($cause) ${parent?.let { "-> $it" } ?: ""}"
    }
}
