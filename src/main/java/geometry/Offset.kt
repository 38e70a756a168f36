package geometry

/**
 * Helpers for a Compose Offset held packed in a Long (x in the high 32 bits, y in the low, as classes written in Java keep it): comparison and the
 * Offset's own text form.
 */
object Offset {
    /** The factor the hash codes of offset-holding classes fold their fields with. */
    const val HASH: Int = 31

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    /** "Offset(x, y)" as Compose prints it ("Offset.Unspecified" for the unspecified value). */
    @JvmStatic
    fun toOffsetString(packed: Long): String =
        androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).toString()
}
