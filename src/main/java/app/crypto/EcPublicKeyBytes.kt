package app.crypto

class PA2ECPublicKey(val data: ByteArray) {
    // Equality compares the array reference; the hash code covers the contents.
    override fun equals(other: Any?) = this === other || (other is PA2ECPublicKey && data == other.data)
    /**
     * Content-based hash means two instances with equal bytes but different arrays hash alike yet
     * compare unequal.
     */
    override fun hashCode() = data.contentHashCode()
    override fun toString() = "PA2ECPublicKey(data=" + data.contentToString() + ")"
}
