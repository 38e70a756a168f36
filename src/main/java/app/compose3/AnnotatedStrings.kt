package app.compose3

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The string resource [id] with the styling its text carries in the resources (<b>, <i>, <u>, <strike>, <font
 * color>) kept, where stringResource drops it.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    // Read so that a language or configuration change composes the text again.
    LocalConfiguration.current
    val text = LocalContext.current.resources.getText(id)
    return remember(text) { text.toAnnotatedString() }
}

/** The text with its Android styling spans as Compose span styles; spans of other kinds are left out. */
fun CharSequence.toAnnotatedString(): AnnotatedString {
    if (this !is Spanned) return AnnotatedString(toString())
    val spanned = this
    return buildAnnotatedString {
        append(spanned.toString())
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val style = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                else -> null
            }
            if (style != null) addStyle(style, start, end)
        }
    }
}

/** The number part of a formatted value: its digits with their decimal, group and time separators ("12.5" of "12.5 kWh"). */
fun getNumbers(text: String): String = text.filter { it.isDigit() || it in NUMBER_SEPARATORS }.trim()

/** The rest of a formatted value once its number is taken out, trimmed (the unit: "kWh" of "12.5 kWh"). */
fun getNonNumbers(text: String): String = text.filterNot { it.isDigit() || it in NUMBER_SEPARATORS }.trim()

private const val NUMBER_SEPARATORS = ".,:\u00a0\u202f"
