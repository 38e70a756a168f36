package helpers

/**
 * Hash helper for classes written in Java that fold an Int field into their hash code.
 */
object QueryParamBuilder {
    @JvmStatic
    fun hashOf(value: Int): Int = value.hashCode()
}
