package app.textfield

import androidx.compose.ui.text.TextStyle

/*
 * ListHeaderData under the name its callers give the header's text. A String first argument picks the constructor, so
 * calls by position keep meaning the constructor; this one is reached by the name [title].
 */

/** A section header showing [title], in [style] when given. */
fun ListHeaderData(title: CharSequence, style: TextStyle? = null): ListHeaderData =
    ListHeaderData(text = title.toString(), style = style)
