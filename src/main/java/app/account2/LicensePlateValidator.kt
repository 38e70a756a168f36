/*
 * Classifies a partly or fully typed VIN as valid, too short, too long, or containing bad
 * characters.
 */
package app.account2

import app.action3.Producer
import app.settings8.Battery
import app.vehicle.delivery.Vin

class LicensePlateValidator : Producer<Battery> {
    companion object {
        @JvmStatic
        fun validateVin(input: String): Battery {
            val maxVinLength = 17

            return when {
                // Checked first, so the substring calls below never get an index past 17.
                input.length > maxVinLength -> Battery.MaximumLengthExceeded

                // Padding the input with the tail of a full template checks a prefix against the
                // whole pattern: "TMB1" becomes "TMB1AAAAAAA000000", matches, and with length 4
                // yields InvalidLength.
                validVinRegex.matches(input = "$input${replacementVinPiece.substring(input.length)}") ||
                        validVinESRegex.matches(input = "$input${replacementVinES.substring(input.length)}") ->
                    if (input.length == maxVinLength) Battery.Valid else Battery.InvalidLength

                else -> if (input.length == maxVinLength) Battery.InvalidCharacters else Battery.InvalidCharactersAndLength
            }
        }

        private const val validVin = "(TMB|BSK)[A-HJ-NPR-Z\\d]{8}\\d{6}"
        private const val replacementVinPiece = "TMBAAAAAAAA000000"
        private const val replacementVinES = "BSKAAAAAAAA000000"
        private val validVinRegex = Regex(validVin)
        private val validVinESRegex = Regex(validVin)
    }

    override fun invoke(): Battery = validateVin((Unit as Any as Vin).value)
}
