/*
 * Upsell click event carrying the KeyStatus action, as a CommissionWithSpecs.
 */
package app.lanvezo.overview2

data class OnUpsellClick(val cta: KeyStatus) : CommissionWithSpecs()
