/*
 * Describes a network call by its URL plus an optional system id and trace id. Equality and
 * hashing use all three fields, and a dotted key is derived from the ids.
 */
package app.flow3

class NetworkRequest2(val url: String, val systemId: String?, val traceId: String?) {
    /**
     * The key is null without a traceId. With systemId "s" and traceId "t" it is "s.t", and with
     * no systemId it is just "t".
     */
    val key = if (traceId != null) (systemId?.let { "$it." } ?: "") + traceId else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequest2) return false

        if (url != other.url) return false
        if (systemId != other.systemId) return false
        if (traceId != other.traceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (systemId?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkRequest(url=$url, systemId=$systemId, traceId=$traceId)"
    }
}
