package richtext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import app.richtext.withTextLayoutClick

/** Taps on a link of the laid-out text call [onClick] (app.richtext's withTextLayoutClick, the link's target dropped). */
fun Modifier.clickableLinks(layoutResult: MutableState<TextLayoutResult?>, onClick: () -> Unit): Modifier =
    withTextLayoutClick(layoutResult) { onClick() }
