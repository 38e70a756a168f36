/*
 * Holds a three-byte service identifier, usually built from three characters, and converts it to
 * and from a 24-bit UInt for packing into Address.
 */
package technology.veltenor.cat.genx.protocol

data class GlobalServiceID internal constructor(
    internal val first: UByte,
    internal val second: UByte,
    internal val third: UByte
) {

    /**
     * Only the low 8 bits of each char code survive toUByte, and 'V' becomes 0x56.
     */
    constructor(first: Char, second: Char, third: Char) : this(
        first = first.code.toUByte(),
        second = second.code.toUByte(),
        third = third.code.toUByte()
    )

    /**
     * Each byte sits in its own 8-bit slot, so the additions never carry. 'V','E','H' gives
     * 0x564548.
     */
    internal fun asUInt(): UInt {
        return ((first.toUInt()) shl 16) +
                ((second.toUInt()) shl 8) +
                third.toUInt()
    }

    /**
     * Each UByte prints as two hex digits, so 'V','E','H' shows raw=0x564548.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String =
        "GlobalServiceID(${first.toInt().toChar()}${second.toInt().toChar()}${third.toInt().toChar()}, " +
                "raw=0x${first.toHexString()}${second.toHexString()}${third.toHexString()})"

    internal companion object {
        /**
         * Reverses asUInt, and toUByte drops any bits above bit 23.
         */
        internal fun asGlobalServiceID(uInt: UInt): GlobalServiceID {
            return GlobalServiceID(
                first = (uInt shr 16).toUByte(),
                second = (uInt shr 8).toUByte(),
                third = uInt.toUByte()
            )
        }
    }
}
