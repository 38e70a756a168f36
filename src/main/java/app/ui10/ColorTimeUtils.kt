/*
 * Converts channel values between sRGB encoding and linear light, uses that pair to blend packed
 * ARGB colors, and formats an offset time for display in the device's zone. blendColors unpacks
 * each channel to 0..1 and linearizes the color channels with srgbToLinear. It then interpolates
 * them and re-encodes them with linearToSrgb before repacking.
 */
package app.ui10

import java.time.LocalDate
import java.time.OffsetTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.pow

/**
 * Inverts the sRGB curve for one channel in 0..1 using a linear segment near black and a 2.4 power
 * above it; for example, 0.5 becomes about 0.214.
 */
fun srgbToLinear(c: Float): Float {
    return if (c <= 0.04045f) c / 12.92f else {
        ((c + 0.055f) / 1.055f).pow(2.4f)
    }
}

fun linearToSrgb(c: Float): Float {
    return if (c <= 0.0031308f) c * 12.92f else {
        (1.055f * c.toDouble().pow((1f / 2.4f).toDouble()) - 0.055f).toFloat()
    }
}

/**
 * Blends two ARGB colors. Alpha is interpolated directly, the color
 * channels are interpolated in linear RGB and converted back to sRGB.
 */
fun blendColors(startColor: Int, endColor: Int, fraction: Float): Int {
    // Fractions outside 0..1 return the nearer endpoint unchanged, so the color is never
    // extrapolated.
    if (startColor == endColor) return startColor
    if (fraction <= 0.0f) return startColor
    if (fraction >= 1.0f) return endColor

    val startA = ((startColor shr 24) and 0xFF) / 255.0f
    val startR = srgbToLinear(((startColor shr 16) and 0xFF) / 255.0f)
    val startG = srgbToLinear(((startColor shr 8) and 0xFF) / 255.0f)
    val startB = srgbToLinear((startColor and 0xFF) / 255.0f)

    val endA = ((endColor shr 24) and 0xFF) / 255.0f
    val endR = srgbToLinear(((endColor shr 16) and 0xFF) / 255.0f)
    val endG = srgbToLinear(((endColor shr 8) and 0xFF) / 255.0f)
    val endB = srgbToLinear((endColor and 0xFF) / 255.0f)

    val alpha = (endA - startA) * fraction + startA
    val red = (endR - startR) * fraction + startR
    val green = (endG - startG) * fraction + startG
    val blue = (endB - startB) * fraction + startB

    val finalR = linearToSrgb(red) * 255f
    val finalG = linearToSrgb(green) * 255f
    val finalB = linearToSrgb(blue) * 255f

    // Because the mix happens in linear light, blending black and white at 0.5 gives 188 per
    // channel rather than 128. The infix shl and or evaluate left to right, so the first term is
    // the shifted alpha.
    return Math.round(alpha * 255.0f) shl 24 or
            (Math.round(finalR) shl 16) or
            (Math.round(finalG) shl 8) or
            Math.round(finalB)
}

/**
 * Formats an [OffsetTime] as a localized short time string (e.g. "3:45 PM").
 */
fun OffsetTime.toLocalizedTime(): String {
    // withZone makes the formatter shift the time into the system zone, and today's date decides
    // which offset rules apply to that shift.
    val formatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
    return atDate(LocalDate.now()).format(formatter)
}
