package app.ui9

/** Font style comparison by value, as compose-ui compares its FontStyle values (Normal 0, Italic 1). */
object FontFamilyHolder {
    /** Whether the style value [style] is [other] (FontStyle's equality). */
    fun isSame(style: Int, other: Int): Boolean = style == other
}
