package app.screens2

/** Test-tag building (see [buildTestTag]) and the two-float packing of Compose's Size and Offset. */
object CornerRadiusFactory {
    @JvmStatic
    fun buildTag(tag: String?, prefix: String?, name: String): String = buildTestTag(tag, prefix, name)

    @JvmStatic
    fun tag(tag: String?, prefix: String?, name: String): String = buildTestTag(tag, prefix, name)

    @JvmStatic
    fun tagFor(tag: String?, prefix: String?, name: String): String = buildTestTag(tag, prefix, name)

    /** Packs two floats as Size and Offset hold them: the first in the high, the second in the low 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}
