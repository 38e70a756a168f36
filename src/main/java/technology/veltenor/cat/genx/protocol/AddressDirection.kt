/*
 * Models the direction byte of an address. The two known values are shared singleton objects, and
 * any other byte is wrapped in a new Other instance.
 */
package technology.veltenor.cat.genx.protocol

sealed class AddressDirection(
    internal val rawValue: UByte
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDirection) return false

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    /**
     * Other is not a data class, so its instances print as Other(rawValue=n).
     */
    override fun toString(): String {
        return "${javaClass.simpleName}(rawValue=$rawValue)"
    }

    internal data object PhoneToVehicle : AddressDirection(0x00U)
    internal data object VehicleToPhone : AddressDirection(0x01U)
    internal class Other(
        rawValue: UByte
    ) : AddressDirection(rawValue)

    internal companion object {
        /**
         * The signed byte goes through toUByte first, so -1 becomes 255 and ends up in Other.
         */
        fun UInt8.asAddressDirection(): AddressDirection = toUByte().asAddressDirection()

        /**
         * For example, 0x01U returns the VehicleToPhone singleton and 0x07U returns a new
         * Other(0x07U).
         */
        fun UByte.asAddressDirection(): AddressDirection {
            return when (this) {
                PhoneToVehicle.rawValue -> PhoneToVehicle
                VehicleToPhone.rawValue -> VehicleToPhone
                else -> Other(this)
            }
        }
    }
}
