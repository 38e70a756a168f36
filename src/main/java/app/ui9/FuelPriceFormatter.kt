/*
 * Turns fuel-cost amounts into display text by rounding a BigDecimal according to its size,
 * wrapping it in Money with a currency code and formatting it. For per-unit prices, a per-litre
 * fuel price is first converted to a US gallon price, then the unit label for the energy type is
 * appended after a slash. The file also maps a platform TextAppearanceSpan onto a Compose
 * SpanStyle and provides a channel factory.
 */
package app.ui9

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.style.TextAppearanceSpan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.measure.EnergyUnit
import app.measure.MassUnit
import app.measure.UnitsType
import app.measure.VolumeUnit
import app.screens2.unitLabel
import app.trip.stats.Detail
import app.trip.stats.StatusType
import app.trip.stats.TripStatisticsFuelCosts
import app.ui10.formatCurrency
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import money.Money
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * With the defaults the channel is rendezvous, so each send suspends until a receiver takes the
 * element.
 */
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): Channel<E> = Channel(capacity, onBufferOverflow)

fun TripStatisticsFuelCosts.formatPrice(): String = formatRoundedPrice(totalCost, totalCostCurrency)

/**
 * Rounding comes first so the formatter gets the already shortened value; the 3 is passed to
 * formatCurrency unchanged.
 */
fun formatRoundedPrice(cost: BigDecimal, currency: String): String {
    val units = cost.roundForDisplay()
    val money = Money(units, currency)
    val formattedPrice = money.formatCurrency(3)
    return formattedPrice
}

/**
 * Example: a Fuel price of 1.5 with ImperialUs becomes 1.5 × 3.78541 = 5.678115, which rounds to
 * 5.678, giving the formatted price followed by "/" and the gallon label.
 */
fun BigDecimal.formatUnitPrice(fuelType: StatusType, currencyCode: String, unitsType: UnitsType): String {
    val unitValue = convertFuelVolume(fuelType, unitsType)
    val priceText = formatRoundedPrice(unitValue, currencyCode)
    val unitLabel = fuelType.getUnitLabel(unitsType)
    return "$priceText/$unitLabel"
}

fun Detail.formatPriceFor(units: UnitsType, fuelType: StatusType): String =
    pricePerUnit.formatUnitPrice(fuelType, costCurrency, units)

/**
 * Only Fuel depends on the unit system; electricity is always labelled per kilowatt-hour and CNG
 * per kilogram.
 */
fun StatusType.getUnitLabel(unitsType: UnitsType): String = when (this) {
    StatusType.Fuel -> {
        val fuelUnit = when (unitsType) {
            UnitsType.ImperialUs -> VolumeUnit.Gallon
            else -> VolumeUnit.Liter
        }
        fuelUnit.unitLabel()
    }

    StatusType.Electricity -> EnergyUnit.KilowattHour.unitLabel()
    StatusType.Cng -> MassUnit.Kilogram.unitLabel()
}

/**
 * Only Fuel prices under ImperialUs are converted; every other combination returns the receiver
 * unchanged.
 */
fun BigDecimal.convertFuelVolume(fuelType: StatusType, unitsType: UnitsType): BigDecimal {
    return if (fuelType == StatusType.Fuel && unitsType == UnitsType.ImperialUs) {
        // The product goes through a double and its string form, so the result carries the
        // double's decimal digits rather than exact BigDecimal arithmetic.
        BigDecimal((this.toDouble() * LiterToUsGallonFactor).toString())
    } else {
        this
    }
}

/**
 * toLong truncates toward zero, so 9.99 still gets three decimals. Negative values fall into the
 * else branch and are rounded to whole numbers. Examples: 4.56789 becomes 4.568, and 12.345
 * becomes 12.35 with HALF_UP.
 */
fun BigDecimal.roundForDisplay(): BigDecimal {
    val scale = when (this.toLong()) {
        in 0..9 -> 3
        in 10..99 -> 2
        else -> 0
    }
    val rounded = setScale(scale, RoundingMode.HALF_UP)
    // A zero result such as 0.0004 → 0.000 is replaced by a plain scale-0 zero, so it never keeps
    // trailing decimal places.
    return if (rounded.signum() == 0) {
        BigDecimal(BigInteger.ZERO, 0)
    } else {
        rounded.stripTrailingZeros()
    }
}

fun TextAppearanceSpan.toSpanStyle(): SpanStyle {
    // The family name only maps to the generic families; a typeface set on API 29 and newer
    // replaces this result.
    var fontFamily: FontFamily? = if (!family.isNullOrEmpty()) fontFamilyForName(family) else null
    var fontWeight: FontWeight? = null
    var fontStyle: FontStyle? = null
    when (textStyle) {
        Typeface.NORMAL -> fontStyle = FontStyle.Normal
        Typeface.BOLD -> fontWeight = FontWeight.Bold
        Typeface.ITALIC -> fontStyle = FontStyle.Italic
        Typeface.BOLD_ITALIC -> {
            fontStyle = FontStyle.Italic
            fontWeight = FontWeight.Bold
        }
    }
    // textSize is in pixels, with -1 meaning unset. Dividing by scaledDensity gives sp, so 42 px
    // at 2.625 becomes 16 sp.
    val fontSize = if (textSize != -1) {
        (textSize / Resources.getSystem().displayMetrics.scaledDensity).sp
    } else {
        TextUnit.Unspecified
    }
    // Only the default colour of the ColorStateList is used; state-dependent colours are dropped.
    val color = if (textColor != null) Color(textColor.defaultColor) else Color.Unspecified

    // Font settings, typeface, weight, locales and shadow are only read from the span on API 29 and newer
    var fontFeatureSettings: String? = null
    var localeList: LocaleList? = null
    var shadow: Shadow? = null
    if (Build.VERSION.SDK_INT >= 29) {
        fontFeatureSettings = this.fontFeatureSettings
        if (typeface != null) {
            fontFamily = typeface.toFontFamily()
        }
        // A weight in 1..1000 overrides the Bold taken from textStyle; values outside that range
        // keep it.
        if (textFontWeight in 1..1000) {
            fontWeight = FontWeight(textFontWeight)
        }
        if (this.textLocales != null) {
            val textLocales = this.textLocales
            localeList = LocaleList(requireNotNull(textLocales).toLanguageTags())
        }
        // A shadow colour of 0 (fully transparent) means no shadow.
        shadow = if (shadowColor != 0) {
            Shadow(Color(shadowColor), Offset(shadowDx, shadowDy), shadowRadius)
        } else {
            null
        }
    }
    // Attributes the span does not carry are passed as null or Unspecified so they fall back to
    // the surrounding style.
    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = null,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = TextUnit.Unspecified,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = localeList,
        background = Color.Unspecified,
        textDecoration = null,
        shadow = shadow,
    )
}

/**
 * Litres per US gallon; multiplying a per-litre price by it gives the per-gallon price.
 */
private const val LiterToUsGallonFactor = 3.78541

/** The generic font family of the given name ("serif", "sans-serif", ...), else the default one. */
private fun fontFamilyForName(name: String): FontFamily = when (name) {
    FontFamily.Serif.name -> FontFamily.Serif
    FontFamily.SansSerif.name -> FontFamily.SansSerif
    FontFamily.Monospace.name -> FontFamily.Monospace
    FontFamily.Cursive.name -> FontFamily.Cursive
    else -> FontFamily.Default
}
