package app.font

/**
 * Font weight - usually the thickness of the glyph strokes.
 *
 * @param [weight] value in [1-1000] range. The values less than 1 or
 * greater than 1000 are invalid. Higher values are usually thicker strokes.
 */
data class TextIndentHolder(val weight: Int) : Comparable<TextIndentHolder> {

    init {
        // weight < 1001 is the same as weight <= 1000, so both 0 and 1001 throw.
        require(1 <= weight && weight < 1001) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    fun compareWeight(other: TextIndentHolder) = weight.compareTo(other.weight)

    /**
     * Ordering follows weight only, for example Bold (700) sorts after Normal (400).
     */
    override operator fun compareTo(other: TextIndentHolder): Int = compareWeight(other)

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Each constant passes the range check when the companion initialises.
     */
    companion object {

        /** The weight from which Android draws a typeface bold (W600, compose-ui's AndroidBold). */
        val threshold: TextIndentHolder get() = SemiBold

        val Light = TextIndentHolder(300)

        val Normal = TextIndentHolder(400)

        val Medium = TextIndentHolder(500)

        val SemiBold = TextIndentHolder(600)

        val Bold = TextIndentHolder(700)

        val Black = TextIndentHolder(900)

        /**
         * Aliases are the same instances as the originals, so identity comparison holds.
         */
        val LightAlias = Light
        val NormalAlias = Normal
        val MediumAlias = Medium
        val BoldAlias = Bold

        /**
         * The nine standard weights, from 100 to 900
         */
        val All: List<TextIndentHolder> = listOf(
            TextIndentHolder(100), TextIndentHolder(200), Light, Normal, Medium, SemiBold, Bold,
            TextIndentHolder(800), Black
        )
    }
}
