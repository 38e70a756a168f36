package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The dual range gauge's progress arc, as the gauge's segment drawer (app.battery.ArcSegmentDrawer) calls it with
 * the colour as a packed [Color] value: app.ui9's drawProgressArc (VehicleStatusKt), which takes a [Color].
 *
 * @param arcSize width and height of the arc in px
 * @param percent the percentage (0-100) to fill
 * @param arcColor the arc's colour, packed ([Color.value])
 */
fun drawProgressArc(arcSize: Float, percent: Int, arcColor: Long, drawScope: DrawScope) =
    app.ui9.drawProgressArc(arcSize, percent, Color(arcColor.toULong()), drawScope)
