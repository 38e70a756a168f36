package app.ui9

import android.content.Context
import android.content.SharedPreferences
import app.battery.EdgeGradientDrawer
import app.battery.FixedSizeLayout
import app.battery.GradientDirection
import app.ui.compose3.SelectableContentLambda

/**
 * The accent colour and a width of 3 are passed together, so every alert border built here has the
 * same width.
 */
fun G0.m_2.alertBorder(accentColor: Long): G0.m_2 =
    androidx.compose.ui.draw.a_2.b(this, Eu.p_2(accentColor, 3))

/**
 * The message is the only argument to the format string, so the format should hold exactly one
 * placeholder.
 */
fun logDebug(message: Any?, tag: String, format: String) {
    // Level 3 is Log.DEBUG. The check runs first so the string is not formatted when debug logging
    // for this tag is off.
    if (android.util.Log.isLoggable("TRuntime.".plus(tag), 3)) {
        android.util.Log.d("TRuntime.".plus(tag), String.format(format, message))
    }
}

fun G0.m_2.drawVerticalGradient(
    fromEdge: Long,
    toEdge: Long,
    cornerRadius: Float,
): G0.m_2 {
    // The gradient always starts from the top, and the Top value is what makes it vertical.
    val direction = GradientDirection.Top
    return androidx.compose.ui.draw.a_2.b(
        this,
        EdgeGradientDrawer(fromEdge, toEdge, direction, cornerRadius, 24, 0),
    )
}

fun logError(tag: String, message: String, error: Exception?) {
    // Level 6 is Log.ERROR. The same "TRuntime." prefix is used for the check and the write, so
    // both see the same tag.
    if (android.util.Log.isLoggable("TRuntime.".plus(tag), 6)) {
        android.util.Log.e("TRuntime.".plus(tag), message, error)
    }
}

fun Context.getMessagingPreferences(): SharedPreferences {
    // Some contexts return null for applicationContext. In that case the receiver itself is used.
    val thisContext = (this.applicationContext ?: this)
    // The file name must stay exactly as the messaging library's own, so both read the same store.
    // Mode 0 is MODE_PRIVATE.
    return thisContext.getSharedPreferences("com.google.firebase.messaging", 0)
}

fun G0.m_2.applyIf(condition: Boolean): G0.m_2 =
    if (condition) {
        androidx.compose.ui.layout.a_2.b(this, FixedSizeLayout())
    } else {
        this
    }

fun G0.m_2.clipWithShape(condition: Boolean, shape: M0.M_2): G0.m_2 =
    H6.c(
        this,
        c1.p_2.h,
        SelectableContentLambda(condition, shape, 2),
    )

/**
 * The 4 is passed straight to the shape factory. Every default clip uses that one shape.
 */
fun G0.m_2.clipWithDefaultShape(isGrid: Boolean): G0.m_2 =
    this.clipWithShape(isGrid, g0.f_2.b(4))
