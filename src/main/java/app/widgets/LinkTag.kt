package app.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import app.ui9.linkTag

/**
 * The test tag of a link set inside a longer text: the entry name of the string resource [resId] of the link's
 * words (as [app.ui9.linkTag]), with [text], the words as shown, as the label of the element's click action
 * (what accessibility services announce for the link).
 */
fun Modifier.linkTag(resId: Int, text: String): Modifier =
    linkTag(resId).semantics { onClick(label = text, action = null) }
