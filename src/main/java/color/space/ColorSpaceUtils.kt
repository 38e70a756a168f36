package color.space

/**
 * Helpers for a colour space's packed colour model: the component count in the high 32 bits, the
 * model's id in the low 32 bits (RGB 0, XYZ 1, Lab 2, CMYK 3), as Compose's ColorModel packs it.
 */
object ColorSpaceUtils {
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L
    const val LAB: Long = (3L shl 32) or 2L
    const val CMYK: Long = (4L shl 32) or 3L

    /** Two packed models are the same model when their bits are equal. */
    fun equalsModel(first: Long, second: Long): Boolean = first == second

    /** The model's name as a colour space prints it. */
    fun modelName(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
