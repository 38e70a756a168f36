/*
 * Produces random lowercase hexadecimal ids of 16 or 32 characters from UUID bits, returning null
 * for any other length or after ten rejected draws.
 */
package app.module

import java.util.UUID

object IdGenerator {

    private const val MAX_EVADE_CYCLES = 10

    val ZERO_ID_32 = "0".repeat(32)
    val ZERO_ID_16 = "0".repeat(16)

    fun generateId(s: Int): String? {
        return if ((s == 16) || (s == 32)) {
            var evade = 0
            var retVal: String

            // Retries until the id is not all zeros and uses only allowed characters
            do {
                // The pre-increment counts this draw, so at most ten UUIDs are tried before null
                // is returned.
                if (++evade > MAX_EVADE_CYCLES) {
                    return null
                }

                val uuid = UUID.randomUUID()

                retVal = if (s == 16) {
                    // Unsigned conversion keeps a minus sign out of the text and padding restores
                    // leading zeros, e.g. bits 0x1F become 000000000000001f.
                    uuid.mostSignificantBits.toULong().toString(16).padStart(16, '0')
                } else {
                    uuid.mostSignificantBits.toULong().toString(16).padStart(16, '0') + uuid.leastSignificantBits.toULong().toString(16).padStart(16, '0')
                }
            } while ((retVal == ZERO_ID_16) || (retVal == ZERO_ID_32) || !retVal.all { "1234567890qwertyuiopasdfghjklzxcvbnm".contains(it) })

            retVal
        } else {
            null
        }
    }
}
