/*
 * Resolves a backend code to the first matching PaymentMethod, or null.
 */
package app.payment

object PaymentProviderLookup {

    fun findByBffCode(bffCode: String): PaymentMethod? {
        return PaymentMethod.entries.find { it.bffCode == bffCode }
    }
}
