package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.textfield.BadgeSize
import app.theme2.TypographyDefaults

/** Text styles and styled text pieces that screens name directly. */
object TextStyleComponents {

    /** The small label style of the default typography (a highlighted or selected subtitle). */
    val Small: TextStyle
        get() = TypographyDefaults.typography().labelSmall

    /**
     * A badge of text: textColor for the text, contentColor for the badge's filled container
     * (a campaign's accent or muted badge). Nothing is drawn for a null or empty text.
     */
    @Composable
    fun badge(text: String?, textSize: BadgeSize, textColor: Color, contentColor: Color) {
        if (text.isNullOrEmpty()) return
        StatusBadge(text = text, contentColor = textColor, containerColor = contentColor, size = textSize)
    }
}
