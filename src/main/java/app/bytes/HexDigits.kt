package app.bytes

/** The lower-case hexadecimal digits, by value (0 to 15), for writing bytes and ints as hex text. */
object HexDigits {
    @JvmField
    val chars: CharArray = "0123456789abcdef".toCharArray()
}
