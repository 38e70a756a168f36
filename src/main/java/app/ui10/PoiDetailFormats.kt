package app.ui10

import java.time.DayOfWeek
import money.Money

/** The day's full name in the device locale (e.g. "Monday"). */
fun displayName(day: DayOfWeek): String = day.toDisplayName()

/** [price] in its currency with up to [maxFractionDigits] decimals (e.g. "0,59 €"). */
fun formatPrice(price: Money, maxFractionDigits: Int): String = price.formatCurrency(maxFractionDigits)
