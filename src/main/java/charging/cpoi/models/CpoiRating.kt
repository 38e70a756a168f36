/*
 * Holds a rating as two required strings, average and count, supplied by CpoiRatingSerializer
 * together with a bitmask of decoded fields. The constructor rejects any mask lacking either bit,
 * so every instance has both values, and equality, hashing and the text form use both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public class CpoiRating(average: String?, seenFields: Int, count: String?) {
    public val average: String
    public val count: String

    init {
        // Both fields are required, so both bits of the mask have to be set
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, CpoiRatingSerializer.descriptor)
        }
        this.average = average!!
        this.count = count!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpoiRating) return false

        if (average != other.average) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int = average.hashCode() * 31 + count.hashCode()

    override fun toString(): String = buildString {
        append("CpoiRating(average=").append(average).append(", count=").append(count).append(")")
    }

    public companion object {
        public fun serializer(): kotlinx.serialization.KSerializer<CpoiRating> = CpoiRatingSerializer
    }
}
