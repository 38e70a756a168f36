/*
 * Encodes the one-byte static information request flag that says whether outer antenna credentials
 * are available. `fromBytes` compares only the first byte with each entry's `toByte()` form and
 * returns null for empty input or any byte that matches no entry.
 */
package technology.veltenor.cat.genx.services.kes

internal enum class StaticInformationRequest(val areOuterAntennaCredentialsAvailable: Boolean) {

    OUTER_CREDENTIALS_NOT_AVAILABLE(false),

    /** Outer credentials currently available */
    OUTER_CREDENTIALS_AVAILABLE(true);

    val byteArray = byteArrayOf(
        areOuterAntennaCredentialsAvailable.toByte()
    )

    companion object {
        const val EXPECTED_SIZE = 1

        fun fromBytes(byteArray: ByteArray): StaticInformationRequest? {
            if (byteArray.isEmpty()) return null
            with(byteArray[0]) {
                return StaticInformationRequest.entries.firstOrNull {
                    it.areOuterAntennaCredentialsAvailable.toByte() == this
                }
            }
        }
    }
}
