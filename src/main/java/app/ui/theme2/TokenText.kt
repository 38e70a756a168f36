@file:JvmName("TokenText")

package app.ui.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Text of a packed [Color] value, as the token classes' toString shows it (Java can't call Color's own). */
fun colorText(value: Long): String = Color(value.toULong()).toString()

/** Text of a [Dp] value, as the token classes' toString shows it (Java can't call Dp's own). */
fun dpText(value: Float): String = Dp(value).toString()
