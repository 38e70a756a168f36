/*
 * Pairs parking and transaction fee details with a separately stored total amount.
 */
package evraNex

import money.Money

data class EvraNexPriceBreakdown(
    val parkingPrice: EvraNexParkingPriceDetails,
    val transactionPrice: EvraNexParkingPriceDetails,
    val total: Money
)
