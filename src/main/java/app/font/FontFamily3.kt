package app.font

/**
 * A list of font descriptors in which each variant may occur only once.
 *
 * @param fonts variants defined for the font family
 *
 * @throws IllegalArgumentException in case of when multiple fonts' variants with the same name were passed
 */
class FontFamily3 (
    vararg fonts: FontDescriptor2
) {
    /**
     * Keeps each variant's font in order of first appearance. An empty argument list gives an
     * empty family.
     */
    val fonts = mutableListOf<FontDescriptor2>().apply {
        // Don't allow multiple fonts with the same variant into the same family
        val groups = fonts.toList().groupBy { it.variant }

        // Here we can have only one font or empty in the list for each variant group
        groups.forEach { (k, v) ->
            require(v.size == 1) { "'$k' must be unique. Actual [ [${v.joinToString()}]" }
            // v holds exactly one font here, because require throws for any larger group.
            addAll(v)
        }
    }

}
