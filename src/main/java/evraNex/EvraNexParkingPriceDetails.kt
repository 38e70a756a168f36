/*
 * Holds one fee as amounts with and without VAT, plus the VAT.
 */
package evraNex

import money.Money

data class EvraNexParkingPriceDetails(
    val feeIncludingVat: Money,
    val feeNoVat: Money,
    val vat: Money
)
