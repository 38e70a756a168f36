/*
 * Consent flag and link, exposed as plain fields for Java callers.
 */
package consent

data class EprivacyConsent(@JvmField val isConsented: Boolean, @JvmField val link: String)
