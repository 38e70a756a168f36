@file:JvmName("ComposeJava")

package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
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
