/*
 * Renders map marker images for route stops and caches them per composition as BitmapDescriptor.
 * markerIconName derives a name string for each stop type, and createRouteMarkerBitmap picks a
 * full or compact icon. createLabeledMarkerBitmap draws a charger marker by hand on one ARGB_8888
 * canvas: a tinted container sized by label length, then an icon, then the availability text.
 * Sizes are given in dp and sp and converted with LocalDensity, so the pixel output depends on the
 * screen; the primary flag selects the larger, primary-coloured variant.
 */
@file:JvmName("MarkerBitmaps")
package app.ui10

import androidx.compose.ui.res.stringResource
import app.screens2.GuestUserScreens
import app.screens2.createIconBitmap
import app.screens2.loadVectorDrawable
import app.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import map.overlay.Charger
import map.overlay.General
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import map.overlay.Standard
import app.route2.Vehicle2
import app.screens2.fromBitmap
import app.screens2.createCompactIconBitmap
import app.theme2.SemanticColorDefaults
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlin.math.ceil

@Composable
fun rememberCachedBitmap(keys: Array<Any?>, bitmapFactory: @Composable () -> Bitmap?): BitmapDescriptor? {
    // The map survives recomposition through remember and is never trimmed, so each distinct key
    // keeps its bitmap for as long as this call stays in composition.
    val cache = remember { HashMap<Any?, Bitmap?>() }
    // A List key compares by contents; an Array key would compare by identity and miss whenever a
    // fresh array is passed.
    val key = keys.toList()
    var bitmap = cache[key]
    // A stored null counts as absent, so a factory that returned null is called again on the next
    // composition.
    if (bitmap == null) {
        bitmap = bitmapFactory()
        cache[key] = bitmap
    }
    // Only the Bitmap is cached; it is wrapped into a new descriptor on every call.
    return bitmap?.let { fromBitmap(it) }
}

fun markerIconName(routeStop: RouteStop): String {
    // Example: a primary Standard with id 7 yields marker_generic_selected_7, and a non-primary
    // one yields marker_generic_unselected_7; Charger follows the same rule, and an unhandled
    // subtype throws.
    return when (routeStop) {
        is Standard -> {
            val s = if (routeStop.isPrimary) "marker_generic_selected" else null
            (s ?: "marker_generic_unselected") + "_" + routeStop.id
        }
        is Charger -> {
            val s = if (routeStop.isPrimary) "marker_generic_selected" else null
            (s ?: "marker_generic_unselected") + "_" + routeStop.id
        }
        is Vehicle2 -> "marker_vehicle"
        is RouteIcon, is RouteLetter -> "marker_route"
        is General -> "marker_generic_unselected"
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun createRouteMarkerBitmap(standard: Standard): Bitmap {
    // Primary stops get the full icon and the others the compact one, both from the same
    // drawableId.
    return if (standard.isPrimary) {
        createIconBitmap(standard.drawableId)
    } else {
        createCompactIconBitmap(standard.drawableId)
    }
}

@Composable
fun createLabeledMarkerBitmap(charger: Charger): Bitmap {
    // A null availability falls back to a string resource, so the label used below is never null.
    val availability = charger.availability
        ?: GuestUserScreens.stringResource(2131886431)
    val isPrimary = charger.isPrimary
    val drawableId = charger.drawableId

    // Container width grows with the label length
    val container = if (isPrimary) {
        val containerColor = SemanticColorDefaults.style.current.primary
        val availabilityTextColor = SemanticColorDefaults.style.current.onSurface
        // Width steps by label length: 1 to 3 characters gives 68 dp, exactly 4 gives 78, and
        // anything else, including an empty label, gives 88. The drawable choice below uses the
        // same thresholds, so the container shape matches the bitmap width.
        val drawableWidth = if (availability.length in 1..3) {
            68
        } else {
            if (availability.length == 4) {
                78
            } else {
                88
            }
        }
        val density = LocalDensity.current
        // Example at density 2 with a four-character label: the bitmap is 156 by 80 px.
        val containerWidth = with(density) { drawableWidth.dp.roundToPx() }
        val containerHeight = with(density) { 40.dp.roundToPx() }
        val bitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val drawableRes = if (availability.length in 1..3) {
            R.drawable.ic_split_map_marker_container
        } else {
            if (availability.length == 4) {
                R.drawable.ic_split_map_marker_container_wide
            } else {
                R.drawable.ic_split_map_marker_container_wider
            }
        }
        val containerDrawable = loadVectorDrawable(
            LocalContext.current.resources,
            drawableRes,
            containerColor,
            containerWidth,
            containerHeight
        )
        containerDrawable.draw(canvas)
        // save and restore scope the icon offset, so the text translation further down starts
        // again from the bitmap's top-left corner.
        canvas.save()
        val iconSize = with(LocalDensity.current) { 24.dp.roundToPx() }
        val iconDrawable = loadVectorDrawable(
            LocalContext.current.resources,
            drawableId,
            availabilityTextColor,
            iconSize,
            iconSize
        )
        val padding = with(LocalDensity.current) { 8.dp.roundToPx() }
        // The icon sits 8 dp from the left and a quarter of the spare height from the top; in the
        // example that is (80 − 48) / 4 = 8 px.
        canvas.translate(padding.toFloat(), (containerHeight - iconSize) / 4.0f.toFloat())
        iconDrawable.draw(canvas)
        canvas.restore()
        val textPaint = TextPaint().apply {
            setColor(availabilityTextColor.toArgb())
            setTextSize(with(LocalDensity.current) { 16.sp.toPx() })
            setTypeface(ResourcesCompat.getFont(LocalContext.current, R.font.roboto_regular))
            setAntiAlias(true)
        }
        // The layout width equals the rounded-up measured text width, so the label is laid out at
        // its own width.
        val measuredWidth = ceil(textPaint.measureText(availability)).toInt()
        val staticLayout =
            StaticLayout.Builder.obtain(availability, 0, availability.length, textPaint, measuredWidth).build()
        val textHeight = staticLayout.height
        // The text starts iconSize + 10 dp from the left (48 + 20 = 68 px in the example) and a
        // third of the spare height down. This offset does not include the 8 dp icon padding,
        // because restore dropped that translation.
        canvas.translate(
            iconSize.toFloat() + with(LocalDensity.current) { 10.dp.roundToPx() },
            (containerHeight - textHeight) / 3.0f
        )
        staticLayout.draw(canvas)
        bitmap
    } else {
        // The non-primary variant follows the same steps with the tertiary colour, widths of 61,
        // 71 or 81 dp, a 36 dp height, a 20 dp icon and 14 sp text.
        val neutralContainerColor = SemanticColorDefaults.style.current.tertiary
        val availabilityTextColor = SemanticColorDefaults.style.current.onSurface
        val drawableWidth = if (availability.length in 1..3) {
            61
        } else {
            if (availability.length == 4) {
                71
            } else {
                81
            }
        }
        val density2 = LocalDensity.current
        val containerWidth = with(density2) { drawableWidth.dp.roundToPx() }
        val containerHeight = with(density2) { 36.dp.roundToPx() }
        val bitmap2 = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(bitmap2)
        val drawableRes2 = if (availability.length in 1..3) {
            R.drawable.ic_split_map_marker_container
        } else {
            if (availability.length == 4) {
                R.drawable.ic_split_map_marker_container_wide
            } else {
                R.drawable.ic_split_map_marker_container_wider
            }
        }
        val containerDrawable2 = loadVectorDrawable(
            LocalContext.current.resources,
            drawableRes2,
            neutralContainerColor,
            containerWidth,
            containerHeight
        )
        containerDrawable2.draw(canvas2)
        canvas2.save()
        val iconSize = with(LocalDensity.current) { 20.dp.roundToPx() }
        val iconDrawable = loadVectorDrawable(
            LocalContext.current.resources,
            drawableId,
            availabilityTextColor,
            iconSize,
            iconSize
        )
        val padding = with(LocalDensity.current) { 8.dp.roundToPx() }
        canvas2.translate(padding.toFloat(), (containerHeight - iconSize) / 4.0f.toFloat())
        iconDrawable.draw(canvas2)
        canvas2.restore()
        val textPaint = TextPaint().apply {
            setColor(availabilityTextColor.toArgb())
            setTextSize(with(LocalDensity.current) { 14.sp.toPx() })
            setTypeface(ResourcesCompat.getFont(LocalContext.current, R.font.roboto_regular))
            setAntiAlias(true)
        }
        val measuredWidth = ceil(textPaint.measureText(availability)).toInt()
        val staticLayout =
            StaticLayout.Builder.obtain(availability, 0, availability.length, textPaint, measuredWidth).build()
        val textHeight = staticLayout.height
        canvas2.translate(
            iconSize.toFloat() + with(LocalDensity.current) { 10.dp.roundToPx() },
            (containerHeight - textHeight) / 3.0f
        )
        staticLayout.draw(canvas2)
        bitmap2
    }
    // Each call allocates a new bitmap; nothing in this function caches it.
    return container
}
