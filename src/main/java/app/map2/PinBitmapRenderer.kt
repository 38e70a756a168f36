/*
 * Draws the marker bitmap for a route stop, choosing the drawing by the kind number, which must
 * match the subtype of source. invoke reads density, context and theme colours from composition
 * locals, so it can only run inside composition. Kinds 3 and above draw a 24dp filled circle by
 * hand and centre an icon or a letter on it.
 */
package app.map2

import app.R

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.screens2.colorForState
import app.screens2.createFillPaint
import app.screens2.createIconBitmap
import app.screens2.createCompactIconBitmap
import app.screens2.loadVectorDrawable
import app.textfield.ButtonState
import app.theme2.SemanticColorDefaults
import app.ui10.createLabeledMarkerBitmap
import app.ui10.createRouteMarkerBitmap
import kotlin.math.roundToInt
import kotlin.math.ceil
import map.overlay.Charger
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import map.overlay.Standard
import map.overlay.Vehicle2

class PinBitmapRenderer(
    private val source: RouteStop,
    private val kind: Int,
) {

    @Composable
    fun invoke(): Bitmap {
        // Each branch casts source, so a kind that does not match the stop's subtype throws
        // ClassCastException. The mapping is 0 Standard, 1 Vehicle2, 2 Charger, 3 RouteIcon,
        // otherwise RouteLetter.
        when (kind) {
            0 -> return createRouteMarkerBitmap(source as Standard)
            1 -> {
                val vehicle = source as Vehicle2
                // A primary vehicle gets the full icon. Others get the compact icon, drawn with
                // the theme's surfaceTint background and an onSurface icon colour.
                return if (vehicle.isPrimary) {
                    createIconBitmap(R.drawable.ic_vehicle)
                } else {
                    val colors = SemanticColorDefaults.style.current

                    createCompactIconBitmap(
                        icon = R.drawable.ic_vehicle,
                        backgroundColor = colors.surfaceTint,
                        iconColor = colors.onSurface,
                    )
                }
            }
            2 -> return createLabeledMarkerBitmap(source as Charger)
            3 -> {
                val icon = source as RouteIcon

                // Primary stops fill the circle with the DEFAULT button-state colour and the rest
                // with INFO.
                val circleColor = (
                    if (icon.isPrimary) {
                        ButtonState.DEFAULT
                    } else {
                        ButtonState.INFO
                    }
                ).colorForState()
                // Used as the tint of the icon, not of the circle.
                val circleRgb = SemanticColorDefaults.style.current.onSurface

                val density = LocalDensity.current
                // Rounded to whole pixels, e.g. 24dp at density 2.0 gives 48px, which sets both
                // the bitmap side and the circle diameter.
                val sizePx = with(density) { 24.dp.roundToPx() }

                val output = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)

                // A radius of half the side makes the circle touch all four edges of the square
                // bitmap.
                canvas.drawCircle(
                    sizePx / 2f,
                    sizePx / 2f,
                    sizePx / 2f,
                    createFillPaint(circleColor),
                )

                val iconPx = with(density) { 20.dp.roundToPx() }
                val vectorDrawable = loadVectorDrawable(
                    resources = LocalContext.current.resources,
                    drawableId = icon.drawableId,
                    tint = circleRgb,
                    width = iconPx,
                    height = iconPx,
                )

                // At density 2.0 the icon is 40px in a 48px bitmap, so shifting by 4px on both
                // axes centres it.
                val inset = (sizePx - iconPx) / 2f
                canvas.translate(inset, inset)
                vectorDrawable.draw(canvas)

                return output
            }
            else -> {
                val letterMarker = source as RouteLetter
                val text = letterMarker.letter.toString()
                val circleColor = (
                    if (letterMarker.isPrimary) {
                        ButtonState.DEFAULT
                    } else {
                        ButtonState.INFO
                    }
                ).colorForState()
                val textArgb = SemanticColorDefaults.style.current.onSurface

                // The label uses 14sp Roboto Medium in the theme's onSurface colour, with
                // anti-aliasing on.
                val labelPaint = TextPaint().apply {
                    color = textArgb.toArgb()

                    val density = LocalDensity.current
                    textSize = with(density) { 14.sp.toPx() }

                    typeface = ResourcesCompat.getFont(LocalContext.current, R.font.roboto_medium)

                    isAntiAlias = true
                }

                // This repeats the density read inside the paint block and yields the same value.
                val density = LocalDensity.current
                val sizePx = with(density) { 24.dp.roundToPx() }

                val output = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)

                canvas.drawCircle(
                    sizePx / 2f,
                    sizePx / 2f,
                    sizePx / 2f,
                    createFillPaint(circleColor),
                )

                // The width is rounded up so the StaticLayout is at least as wide as the measured
                // text.
                val textWidth = ceil(labelPaint.measureText(text)).toInt()
                val layout = StaticLayout.Builder.obtain(
                    text,
                    0,
                    text.length,
                    labelPaint,
                    textWidth,
                ).build()

                // Centres the text box, e.g. a 48px bitmap, 17px text width and 33px layout height
                // shift by 15.5px and 7.5px.
                canvas.translate(
                    (sizePx - textWidth) / 2f,
                    (sizePx - layout.height) / 2f,
                )

                layout.draw(canvas)

                return output
            }
        }
    }
}
