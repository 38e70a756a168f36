/*
 * Holds a response's status code, headers and raw body bytes, and overrides equality and hashing
 * so two responses match when all three match.
 */
package app.error3

data class RemoteDataResponse(
    val responseCode: Int,
    val responseHeaders: Map<String, String>,
    val data: ByteArray,
) {

    // The byte array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemoteDataResponse
        if (responseCode != other.responseCode) return false
        if (responseHeaders != other.responseHeaders) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    /**
     * Folds the code, the header hash and the body content hash with multiplier 31, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = responseCode
        result = 31 * result + responseHeaders.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
