package app.format

/** Formats the bytes the car sends as numbers: a byte reads as unsigned (0..255), so 0xff shows as 255. */
object ByteFormatter {
    fun format(value: Byte): String = (value.toInt() and 0xff).toString()

    /** [format] for the Java message classes' toString methods. */
    @JvmStatic
    fun formatByte(value: Byte): String = format(value)
}
