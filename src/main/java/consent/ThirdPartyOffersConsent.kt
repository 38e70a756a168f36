/*
 * Offers consent flag and text; only the flag is a Java field.
 */
package consent

data class ThirdPartyOffersConsent(@JvmField val isConsented: Boolean,
                                   val text: String)
