package app.ast

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * The arms of HtmlAnnotatedStringBuilder.kt (left out of the build: its arm 0 is a copy of Compose's own HTML to
 * AnnotatedString conversion, written against span helpers declared nowhere) that can be written on the libraries'
 * API. Arm 0 (the only one a caller builds: app.ui9.TextBundles' HtmlText) appends [space] parsed as HTML through
 * Compose's public AnnotatedString.fromHtml (the original's own conversion parsed in legacy mode); arms 3, 8 and 12 set semantics properties
 * under R8 names that can't be told apart, and throw.
 */
class HtmlAnnotatedStringBuilder(
    @JvmField val space: String,
    @JvmField val variant: Int
) : (Any?) -> Any {

    /** Variant 13 falls to the else branch, which combines strings with two spaces. */
    constructor() : this("  ", 13)

    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                val receiver = p1 as AnnotatedString.Builder
                receiver.append(AnnotatedString.fromHtml(space))
                return Unit
            }
            1, 5, 11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = space
                receiver.role = Role.Image
                return Unit
            }
            // Whether p1 equals space exactly.
            2 -> return (p1 as String) == space
            4, 6, 7, 9 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = space
                return Unit
            }
            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver[SemanticsProperties.Text] = listOf(AnnotatedString(space))
                receiver.role = Role.Button
                return Unit
            }
            3, 8, 12 -> throw IllegalStateException("arm $variant left out")
            else -> {
                // A non-blank value is appended after space; a blank value replaces space only when it is at
                // least as long.
                val value = p1 as String
                return if (value.isBlank()) {
                    if (value.length >= space.length) value else space
                } else {
                    space + value
                }
            }
        }
    }
}
