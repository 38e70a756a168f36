package media

import java.nio.charset.Charset

class MediaType(val mediaType: String, val type: String?, val subtype: String?, val parameterNamesAndValues: Array<String>) {
    /**
     * Returns the character set of this media type, or `defaultValue` if either this media type doesn't specify a
     * character set, or if its character set is not supported by this runtime.
     */
    fun charset(defaultValue: Charset): Charset {
        val tos = parameterNamesAndValues
        // Parameters are stored as name/value pairs, so names sit at even indices and their values
        // at the following index. The first "charset" name wins, matched without regard to case.
        val charset = (0..tos.size - 1 step 2)
            .firstOrNull { tos[it].equals("charset", ignoreCase = true) }
            ?.let { tos[1 + it] }
        if (charset != null) {
            val result = try {
                Charset.forName(charset)
            } catch (e: IllegalArgumentException) {
                null // This charset is invalid or unsupported. Give up.
            }
            // Unknown or malformed charset names fall back to defaultValue instead of throwing.
            return result ?: defaultValue
        }
        return defaultValue

    }
    /**
     * Equality and hashing depend only on the full mediaType string, so parsed fields and case
     * differences in that string are not compared separately.
     */
    override fun equals(other: Any?) = other is MediaType && other.mediaType == mediaType
    override fun hashCode() = mediaType.hashCode()
    override fun toString() = mediaType
}
