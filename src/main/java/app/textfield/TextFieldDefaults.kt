package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import app.theme2.TypographyDefaults

/** The text styles of the app's text fields, for code that holds the composer itself. */
@OptIn(InternalComposeApi::class)
object TextFieldDefaults {
    /** The style of the character counter under a field. */
    @JvmStatic
    fun counterTextStyle(composer: Composer): TextStyle = composer.consume(TypographyDefaults.style).labelSmall
}

/** The style of the supporting (helper or error) text under a field. */
@OptIn(InternalComposeApi::class)
fun supportingTextStyle(composer: Composer): TextStyle = composer.consume(TypographyDefaults.style).bodySmall
