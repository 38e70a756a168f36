/*
 * Holds a message address made of a three-byte service ID, a one-byte message ID and a direction
 * byte, and packs them into one 64-bit value. The primary constructor builds rawValue from the
 * parts. The secondary constructor reads the parts back out of a raw value. The companion holds
 * the vehicle-data request and response pair.
 */
package technology.veltenor.cat.genx.protocol

data class Address(
    val globalServiceID: GlobalServiceID,
    val globalMessageID: UByte,
    val addressDirection: AddressDirection
) {
    // Service ID in bits 40-63, message ID in bits 32-39, direction in bits 24-31.
    val rawValue: Long = (globalMessageID.toLong() shl 32) or
            (globalServiceID.asUInt().toLong() shl 40) or
            (addressDirection.rawValue.toLong() shl 24)

    /**
     * The mask clears the low 40 bits, and ushr moves the top 24 bits down without sign extension.
     * The low 24 bits of the input are dropped, so rawValue of the result matches the input only
     * when those bits are zero.
     */
    constructor(rawValue: Long) : this(
        globalServiceID = GlobalServiceID.asGlobalServiceID((rawValue and 0xFFFFFFFFFFL.inv() ushr 40).toUInt()),
        globalMessageID = (rawValue and 0x000000FF00000000L shr 32).toUByte(),
        addressDirection = with(AddressDirection) {
            (rawValue and 0x00000000FF000000L shr 24).toByte().asAddressDirection()
        }
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String =
        "Address(globalServiceID=$globalServiceID, globalMessageID=$globalMessageID, " +
                "addressDirection=$addressDirection, rawValue=${rawValue.toHexString(HexFormat.Default)})"

    internal companion object {
        /**
         * 'V','E','H' packs to 0x564548, so this address has rawValue 0x5645480000000000. The
         * response below has message 1 and VehicleToPhone, giving 0x5645480101000000.
         */
        val vehicleDataRequest = Address(
            globalServiceID = GlobalServiceID('V', 'E', 'H'),
            globalMessageID = 0x00U,
            addressDirection = AddressDirection.PhoneToVehicle
        )

        val vehicleDataResponse = Address(
            globalServiceID = GlobalServiceID('V', 'E', 'H'),
            globalMessageID = 0x01U,
            addressDirection = AddressDirection.VehicleToPhone
        )
    }
}
