/*
 * Resolves font variation axis settings into a typeface through a Paint reused per thread. Also
 * converts an Instant to a date in the system time zone.
 */
package app.ui10

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

internal fun applyFontVariations(
    baseTypeface: Typeface?,
    variationSettings: FontVariation.Settings,
    context: Context,
): Typeface? {
    if (baseTypeface == null) return null
    val settings = variationSettings.settings
    // A null base gives null, and an empty settings list returns the base unchanged, so no Paint
    // is touched in either case.
    if (settings.isEmpty()) return baseTypeface

    // Each thread creates its Paint once and keeps it, so repeated calls on the same thread reuse
    // one Paint.
    var paint = TypefacePaints.threadLocalPaint.get()
    if (paint == null) {
        paint = Paint()
        TypefacePaints.threadLocalPaint.set(paint)
    }
    paint.typeface = baseTypeface

    val density = Density(context)
    // Settings are joined with ", " into text such as 'wght' 700, 'wdth' 100. Paint derives the
    // varied typeface from this text, and that typeface is then read back from paint.typeface.
    paint.fontVariationSettings =
        settings.joinToString { setting -> "'${setting.axisName}' ${setting.toVariationValue(density)}" }

    return paint.typeface
}

/** The Paint that each thread reuses to resolve variation settings into a typeface. */
private object TypefacePaints {
    val threadLocalPaint = ThreadLocal<Paint>()
}

internal fun Instant.toLocalDate(): LocalDate {
    return atZone(ZoneId.systemDefault()).toLocalDate()
}
