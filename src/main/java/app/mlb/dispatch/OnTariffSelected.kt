/*
 * A checkout event that carries one Tariff, with value-based equality.
 */
package app.mlb.dispatch

data class OnTariffSelected(val tariff: Tariff) : CheckoutEvent()
