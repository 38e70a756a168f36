/*
 * Marketing consent flag with its title and text, compared by value.
 */
package consent

data class MarketingConsent(val isConsented: Boolean,
                            val title: String,
                            val text: String)
