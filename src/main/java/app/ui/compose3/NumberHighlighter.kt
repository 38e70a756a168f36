/*
 * Turns a string into an AnnotatedString in which one part is drawn in the theme's highlight
 * colour at medium weight: either the whole text or its first run of number characters.
 */
package app.ui.compose3

import app.R
import app.theme2.LocalSemanticColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

/**
 * Group 2 is the first run of digits, dots and commas and needs no digit, so a lone comma can
 * match. Group 1 is what precedes that run, and group 3 is the non-digits after it.
 */
val numberPattern = Regex("(\\D* ?)([\\d.,]+)(\\D*)", RegexOption.IGNORE_CASE)

// Highlights the first number in the text; the "no charge point found" message is highlighted as a whole.
@Composable
fun String.highlightNumbers(): AnnotatedString {
    val text = this
    val builder = AnnotatedString.Builder()
    // Lowercasing both strings with Locale.ROOT ignores only case, so spacing and punctuation must
    // match exactly.
    val lowercase = text.lowercase(Locale.ROOT)
    val lowercase2 = stringResource(R.string.message_no_charge_point_found).lowercase(Locale.ROOT)
    if (lowercase == lowercase2) {
        val composition = builder.pushStyle(
            SpanStyle(color = LocalSemanticColors.current.highlight, fontWeight = FontWeight.Medium)
        )
        try {
            builder.append(text)
        } finally {
            builder.pop(composition)
        }
    } else {
        // For "Up to 50 kW, 3 left", group 1 is "Up to ", group 2 is "50" and group 3 is " kW, ",
        // and "3 left" is appended plainly.
        val find = numberPattern.find(text, 0)
        if (find != null) {
            val list = find.groupValues
            val groupValues = list.get(1)
            val groupValues2 = list.get(2)
            val groupValues3 = list.get(3)
            if (!groupValues.isEmpty()) {
                builder.append(groupValues)
            }
            val composition2 = builder.pushStyle(
                SpanStyle(color = LocalSemanticColors.current.highlight, fontWeight = FontWeight.Medium)
            )
            try {
                builder.append(groupValues2)
            } finally {
                builder.pop(composition2)
            }
            // Any text after group 3 is appended unstyled, so only the first number is highlighted.
            builder.append(groupValues3)
            builder.append(text.substring(find.range.last + 1))
        } else {
            builder.append(text)
        }
    }
    return builder.toAnnotatedString()
}
