/*
 * Decodes a 64-bit value into an Address one byte at a time, and formats a Long as a hex string.
 */
package technology.veltenor.cat.genx.protocol

/**
 * Each byte is shifted down and masked with 0xFF, which discards sign extension from shr on a
 * negative value. For example, 0x5645480101000000 decodes to 'V','E','H', message 1 and
 * VehicleToPhone.
 */
internal fun Long.toAddress(): Address =
    Address(
        globalServiceID = GlobalServiceID(
            first = (this shr 56 and 0x00000000000000FF).toUByte(),
            second = (this shr 48 and 0x00000000000000FF).toUByte(),
            third = (this shr 40 and 0x00000000000000FF).toUByte()
        ),
        globalMessageID = (this shr GLOBAL_MESSAGE_ID_SHIFT and 0x0000_0000_0000_00FF).toUByte(),
        addressDirection = with(AddressDirection) {
            (this@toAddress shr METADATA_SHIFT and 0x0000_0000_0000_00FF).toUByte().asAddressDirection()
        }
    )

/**
 * toString(16) keeps the sign, so -1 becomes "0x-1".
 */
internal fun Long.toHexString(): String {
    return "0x${toString(16)}"
}

private const val GLOBAL_MESSAGE_ID_SHIFT = 32
private const val GLOBAL_SERVICE_ID_SHIFT = 40
private const val METADATA_SHIFT = 24
