package app.screens2

import androidx.appcompat.app.AppCompatDelegate
import app.measure.MeasurementUnit
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

// The number formatting of the distance and consumption texts: whole or fixed-decimal numbers in the app's language,
// rounded the way each caller asks.

/** [value] rounded to a whole number by [roundingMode]; NaN and the infinities stay as they are. */
fun roundValue(value: Double, roundingMode: RoundingMode): Double =
    if (value.isNaN() || value.isInfinite()) value else BigDecimal.valueOf(value).setScale(0, roundingMode).toDouble()

/** The unit's short symbol ("km", "m", "mi", "ft") in the app's language. */
fun unitSymbol(unit: MeasurementUnit): String = unitLabel(unit)

/** [value] with exactly [decimals] decimals, rounded by [roundingMode], for example 2.5 as "2.5" for one decimal. */
fun formatWithDecimals(value: Double, decimals: Int, roundingMode: RoundingMode): String =
    numberFormat(decimals, decimals, roundingMode).format(value)

/** [value] with at most [decimals] decimals (none by default), rounded by [roundingMode]. */
fun formatNumber(value: Double, decimals: Int = 0, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): String =
    numberFormat(0, decimals, roundingMode).format(value)

// The first app-specific locale wins and the system default is used when none is set, as for the unit labels.
private fun numberFormat(minDecimals: Int, maxDecimals: Int, roundingMode: RoundingMode): NumberFormat {
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    return NumberFormat.getNumberInstance(locale).apply {
        minimumFractionDigits = minDecimals
        maximumFractionDigits = maxDecimals
        this.roundingMode = roundingMode
    }
}
