/*
 * Maps the one-byte outer antenna key exchange status: `byteArray` encodes an entry, and
 * `fromBytes` reads only the first byte, returning null for empty input or an unknown value.
 */
package technology.veltenor.cat.genx.services.kes

internal enum class OuterAntennaKeyExchangeStatus(val byte: Byte) {
    SUCCEEDED(0),
    FAILED(1),
    CANCELED(2);

    val byteArray = byteArrayOf(byte)

    companion object {
        const val EXPECTED_SIZE = 1
        fun fromBytes(byteArray: ByteArray): OuterAntennaKeyExchangeStatus? {
            if (byteArray.isEmpty()) return null
            with(byteArray[0]) {
                return OuterAntennaKeyExchangeStatus.entries.firstOrNull { it.byte == this }
            }
        }
    }
}
