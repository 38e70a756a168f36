package app.format

/** A value as the screens show it: its text, which is also what [toString] gives. */
@JvmInline
value class DisplayValue(val text: String) {
    override fun toString(): String = text
}
