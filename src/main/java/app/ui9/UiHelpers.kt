/*
 * Small helpers for modifiers, logging and preferences. They add borders, a cached vertical
 * gradient, a conditional layout and a composed clip, log under a `TRuntime.`-prefixed tag only
 * when that level is enabled, and open the messaging `SharedPreferences` file.
 */
package app.ui9

import android.content.Context
import android.content.SharedPreferences
import app.battery.EdgeGradientDrawer
import app.battery.FixedSizeLayout
import app.battery.GradientDirection
import app.ui.compose3.SelectableContentLambda
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import app.components.isExpanded
import app.textfield.SwitchState

/**
 * Draws a fixed 3 dp border in `accentColor`; `highlightBorder` reuses it.
 */
fun Modifier.alertBorder(accentColor: Color): Modifier =
    this.border(3.dp, accentColor)

/** Whether the drawer shows at full height, as the drawer's content reads it. */
fun isExpanded(drawerState: SwitchState): Boolean = drawerState.isExpanded()

/** The border that marks a selected, highlighted card: the alert border in [color]. */
fun Modifier.highlightBorder(color: Color): Modifier = alertBorder(color)

/**
 * Level 3 is `Log.DEBUG`, and the message is formatted only when that level is loggable. `format`
 * receives `message` as its single argument, so a pattern that expects more arguments throws.
 */
fun logDebug(message: Any?, tag: String, format: String) {
    if (android.util.Log.isLoggable("TRuntime.".plus(tag), 3)) {
        android.util.Log.d("TRuntime.".plus(tag), String.format(format, message))
    }
}

/**
 * Both `Long` values are reinterpreted as packed `Color` bits, not as ARGB integers. The direction
 * is always `Top` and the blend mode is `Multiply`, and `drawWithCache` builds the drawer again
 * only when its cache is invalidated.
 */
fun Modifier.drawVerticalGradient(
    fromEdge: Long,
    toEdge: Long,
    cornerRadius: Float,
): Modifier {
    val direction = GradientDirection.Top
    return this.drawWithCache {
        EdgeGradientDrawer(Color(fromEdge.toULong()), Color(toEdge.toULong()), direction, cornerRadius.dp, BlendMode.Multiply, 0).invoke(this) as DrawResult
    }
}

/**
 * Level 6 is `Log.ERROR`; the throwable, if non-null, is logged with its stack trace.
 */
fun logError(tag: String, message: String, error: Exception?) {
    if (android.util.Log.isLoggable("TRuntime.".plus(tag), 6)) {
        android.util.Log.e("TRuntime.".plus(tag), message, error)
    }
}

fun Context.getMessagingPreferences(): SharedPreferences {
    // Falls back to this context when `applicationContext` is null; mode 0 is `MODE_PRIVATE`.
    val thisContext = (this.applicationContext ?: this)
    return thisContext.getSharedPreferences("com.google.firebase.messaging", 0)
}

/**
 * Returns the receiver unchanged when `condition` is false, so the chain costs nothing extra in
 * that case.
 */
fun Modifier.applyIf(condition: Boolean): Modifier =
    if (condition) {
        this.layout(FixedSizeLayout())
    } else {
        this
    }

/**
 * `composed` runs the factory once per call site in composition, so each use gets its own state
 * for `enabled` and `shape`.
 */
fun Modifier.clipWithShape(enabled: Boolean, shape: Shape): Modifier =
    ComposedModifiers.composed(
        this,
        NoInspectorInfo,
        SelectableContentLambda(enabled, shape, 2),
    )

fun Modifier.clipWithDefaultShape(enabled: Boolean): Modifier =
    this.clipWithShape(enabled, RoundedCornerShape(4))
