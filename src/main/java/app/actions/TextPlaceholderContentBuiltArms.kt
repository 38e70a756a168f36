package app.actions

import androidx.compose.runtime.Composable
import app.screens2.StyledText
import app.theme2.TypographyDefaults

/**
 * The text body of the merged TextPlaceholderContent (app/actions/TextPlaceholderContent.java, left out of the
 * build), the one its caller uses: app.ui9's keypad draws each digit with it. [value] as plain decimal text (a
 * negative value keeps its minus sign) in the typography's display-small style.
 */
@Composable
fun TextPlaceholderContent(value: Int) {
    StyledText(text = value.toString(), style = TypographyDefaults.style.current.displaySmall)
}
