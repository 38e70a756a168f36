package base

/** Small string checks the screens share. */
object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The first [maxLength] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}
