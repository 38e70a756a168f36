package app.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.text.ResourceText

/**
 * HtmlAnnotatedStrings (this package's file class) as Kotlin callers name it: an HTML resource text as an annotated
 * string, its links in [defaultTextStyle].
 */
object HtmlAnnotatedStringReader {
    @Composable
    fun getText(htmlString: ResourceText, defaultTextStyle: SpanStyle?): AnnotatedString =
        htmlString.htmlToAnnotatedString(defaultTextStyle)
}

typealias HtmlAnnotatedStrings = HtmlAnnotatedStringReader
