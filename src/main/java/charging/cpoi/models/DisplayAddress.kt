/*
 * Holds two optional address lines, built by DisplayAddressSerializer from decoded values plus a
 * bitmask of the fields that appeared. Null lines compare equal and hash as 0.
 */
package charging.cpoi.models

/**
 * Bit 1 governs line1 and bit 2 governs line2. For example, seenFields 2 with line1 "A" still
 * gives a null line1.
 */
public class DisplayAddress(line1: String?, seenFields: Int, line2: String?) {
    // Fields missing from the input stay null
    public val line1: String? = if ((seenFields and 1) == 0) null else line1
    public val line2: String? = if ((seenFields and 2) == 0) null else line2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayAddress) return false

        if (line1 != other.line1) return false
        if (line2 != other.line2) return false

        return true
    }

    override fun hashCode(): Int {
        val line1Hash = line1?.hashCode() ?: 0
        val line2Hash = line2?.hashCode() ?: 0
        return line1Hash * 31 + line2Hash
    }

    override fun toString(): String = buildString {
        append("DisplayAddress(line1=").append(line1).append(", line2=").append(line2).append(")")
    }

    public companion object {
        public fun serializer(): kotlinx.serialization.KSerializer<DisplayAddress> = DisplayAddressSerializer
    }
}
