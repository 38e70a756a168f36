package app.format

import app.ui10.formatCurrency
import money.Money

/** [money] in its currency with up to [maxFractionDigits] decimals. */
fun formatCurrency(money: Money, maxFractionDigits: Int): String = money.formatCurrency(maxFractionDigits)
