package app.ui10

import app.ui9.ChargingComponents.createDensity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import app.fonts.TypefacePaints
import app.fonts.VariationSettings
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

internal fun applyFontVariations(
    baseTypeface: Typeface?,
    variationSettings: VariationSettings,
    context: Context,
): Typeface? {
    // A null base gives null and an empty settings list returns the base unchanged, so neither
    // case touches the shared Paint.
    if (baseTypeface == null) return null
    val settings = variationSettings.settings
    if (settings.isEmpty()) return baseTypeface

    // One Paint per thread is reused instead of allocating one per call, and it is created lazily
    // the first time a thread needs it.
    var paint = TypefacePaints.threadLocalPaint.get()
    if (paint == null) {
        paint = Paint()
        TypefacePaints.threadLocalPaint.set(paint)
    }
    paint.typeface = baseTypeface

    createDensity(context)
    paint.fontVariationSettings =
        settings.joinToStringSafe { setting -> setting.toVariationString() }

    return paint.typeface
}

internal fun Instant.toLocalDate(): LocalDate {
    // The date follows the device's current zone, so the same instant can give different dates
    // after a zone change.
    return atZone(ZoneId.systemDefault()).toLocalDate()
}
