package app.ui.testing

import androidx.compose.ui.Modifier
import components.testTagRes

/** Tags the element for UI tests with the entry name of the resource [resId]. */
fun Modifier.testTagFromResource(resId: Int): Modifier = testTagRes(resId)
