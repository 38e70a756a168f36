package tariff.confirmation

/**
 * Contains all relevant address data and is used to display the billing address
 * and card delivery address.
 */
public class ConfirmationAddress(
    public val line1: String,
    public val line2: String,
    public val line3: String,
) {
    /**
     * All three lines are compared, so addresses with identical text are equal whatever their
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationAddress) return false

        if (line1 != other.line1) return false
        if (line2 != other.line2) return false
        if (line3 != other.line3) return false

        return true
    }

    /**
     * Lines are combined in order with multiplier 31, consistent with equals. Reordering lines
     * usually changes the hash.
     */
    override fun hashCode(): Int = (line1.hashCode() * 31 + line2.hashCode()) * 31 + line3.hashCode()

    override fun toString(): String = buildString {
        append("ConfirmationAddress(line1=").append(line1)
        append(", line2=").append(line2)
        append(", line3=").append(line3)
        append(")")
    }
}
