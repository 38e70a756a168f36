@file:JvmName("ComposeJava")

package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

// Java can't call the Compose modifiers that take Dp or Color: Kotlin mangles their names for the
// value-class parameters. These take the packed values (dp as Float, colour as Long) and call them.

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

fun dayNightColorProvider(day: Long, night: Long): androidx.glance.unit.ColorProvider =
    androidx.glance.color.ColorProvider(Color(day.toULong()), Color(night.toULong()))

/** material3's Icon with the tint packed as a Long colour, for Java callers. */
@androidx.compose.runtime.Composable
fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** material3's ButtonDefaults.buttonColors with packed colours, for Java callers. */
@androidx.compose.runtime.Composable
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonDefaults.buttonColors(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))

/** material3's default button elevation, for Java callers. */
@androidx.compose.runtime.Composable
fun buttonElevation(): androidx.compose.material3.ButtonElevation = androidx.compose.material3.ButtonDefaults.buttonElevation()
// A box on a background colour that animates its size as its content changes.
@Composable
fun animatedBox(modifier: Modifier, color: Long, content: @Composable BoxScope.() -> Unit) =
    Box(modifier.background(Color(color.toULong())).animateContentSize(), content = content)
// The dp value of a boxed Dp (as a MutableState holds it).
fun dpValue(dp: Any?): Float = (dp as Dp).value
// A Dp boxed for a MutableState.
fun boxDp(value: Float): Any = Dp(value)
// A Duration (Java passes its raw long) as Duration.toString() writes it.
@JvmName("durationString")
fun durationString(duration: kotlin.time.Duration): String = duration.toString()
// How Compose prints a packed colour (Color.toString), for Java's toString of colour holders.
fun colorToString(color: Long): String = Color(color.toULong()).toString()

/** graphicsLayer with only the alpha set (an alpha below 1 draws the content in its own layer). */
fun graphicsLayer(modifier: Modifier, alpha: Float): Modifier = modifier.graphicsLayer(alpha = alpha)

/** infiniteRepeatable with no start offset (Java can't call it: the offset is a value class). */
fun <T> infiniteRepeatable(
    animation: androidx.compose.animation.core.DurationBasedAnimationSpec<T>,
    repeatMode: androidx.compose.animation.core.RepeatMode,
): androidx.compose.animation.core.InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)
