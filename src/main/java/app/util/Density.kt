@file:JvmName("Density")

package app.util

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Pixels per dp of the device's screen. */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** Converts dp to whole pixels of the device's screen. */
fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

/** Converts dp to pixels of the device's screen. */
fun dpToPx(dp: Float): Float = dp * density

/** Converts a Dp to whole pixels of the device's screen. */
fun dpToPx(dp: Dp): Int = (dp.value * density).roundToInt()

/** Converts this number of dp to whole pixels of the device's screen. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** Converts pixels of the device's screen to dp. */
fun pxToDp(px: Float): Dp = (px / density).dp

/** Converts this number of pixels of the device's screen to dp. */
@JvmName("floatPxToDp")
fun Float.pxToDp(): Dp = pxToDp(this)
