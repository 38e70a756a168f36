/*
 * Pairs a decimal amount with its currency code; equality compares both fields.
 */
package money

import java.math.BigDecimal

data class Money(
    val amount: BigDecimal,
    val currencyCode: String,
)
