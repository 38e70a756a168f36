package app.ui9

import androidx.compose.ui.Modifier
import components.testTagRes

/** Tags the element for tests with the entry name of the string [resId] it shows (components.testTagRes). */
fun Modifier.withTestTag(resId: Int): Modifier = testTagRes(resId)
