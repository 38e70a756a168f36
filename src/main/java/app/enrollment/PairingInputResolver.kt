/*
 * Maps an input string to a screen target. Transaction links become Activation and device-code
 * links become Login. Otherwise a VIN found in the text gives Enrollment, and anything else is
 * Unrecognized.
 */
package app.enrollment

import app.action3.Producer
import app.mapping.Activation
import app.mapping.Enrollment
import app.mapping.Login
import app.mapping.Unrecognized
import app.screens2.PaymentCardScreens

class PairingInputResolver(
    private val vinExtractor: VinExtractor
) : (String) -> PaymentCardScreens {
    fun resolveInput(input: String): PaymentCardScreens {
        // Extraction runs before the checks, but the URL checks take priority over any VIN inside
        // those links.
        val vin = vinExtractor(input)
        return when {
            input.contains("/?transactionId=") -> Activation(input)
            input.contains("/device/acme?user_code=") -> Login(input)
            vin != null -> Enrollment(vin)
            else -> Unrecognized
        }
    }

    override fun invoke(input: String): PaymentCardScreens = resolveInput(input)
}
