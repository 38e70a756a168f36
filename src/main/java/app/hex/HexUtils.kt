package app.hex

object HexUtils {
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    fun ByteArray.toHexString(): String {
        // Allocate the exact capacity needed for the output string.
        val hexChars = CharArray(this.size * 2)
        var i = 0

        // Manually iterate and perform bitwise operations.
        for (byte in this) {
            // Masking maps negative bytes to 128..255, so -1 becomes 255 and prints as "FF".
            val unsignedInt = byte.toInt() and 0xFF // Convert signed byte to unsigned int

            // Get the upper 4 bits (high nibble)
            hexChars[i * 2] = HEX_DIGITS[unsignedInt / 16]

            // Get the lower 4 bits (low nibble)
            hexChars[i * 2 + 1] = HEX_DIGITS[unsignedInt % 16]

            i++
        }

        // Join the character array into a String
        return "0x"+hexChars.joinToString("")
    }

    /** The same hex text for [bytes], called as `HexUtils.toHexString(payload)`. */
    @JvmName("toHexStringOf")
    fun toHexString(bytes: ByteArray): String = bytes.toHexString()
}
