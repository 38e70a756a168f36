package app.format

import money.Money

/** [value] with [decimals] digits after the decimal separator (ValueHelpers.formatDecimal), for the callers importing it from app.format. */
fun formatDecimal(value: Double, decimals: Int): String = ValueHelpers.formatDecimal(value, decimals)

/** A price's amount with [decimals] digits after the decimal separator. */
fun formatDecimal(value: Money, decimals: Int): String = ValueHelpers.formatDecimal(value.amount.toDouble(), decimals)
