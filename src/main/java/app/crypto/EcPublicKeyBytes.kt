package app.crypto

class PA2ECPublicKey(val data: ByteArray) {
    // Equality and the hash code both cover the array contents.
    override fun equals(other: Any?) = this === other || (other is PA2ECPublicKey && data.contentEquals(other.data))
    /**
     * Content-based hash means two instances with equal bytes but different arrays hash alike and
     * compare equal.
     */
    override fun hashCode() = data.contentHashCode()
    override fun toString() = "PA2ECPublicKey(data=" + data.contentToString() + ")"
}
