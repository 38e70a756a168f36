package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

/**
 * A screen's label or section header: the text in the given style (the surrounding text style
 * when none is given), tagged for UI tests when a tag is given. Java callers reach Label and
 * render as static methods.
 */
object LabelRenderer {

    @Composable
    @JvmStatic
    fun Label(text: String) = StyledText(text = text)

    @Composable
    @JvmStatic
    fun Label(text: String, style: TextStyle, modifier: Modifier = Modifier) =
        StyledText(text = text, modifier = modifier, style = style)

    @Composable
    @JvmStatic
    fun render(text: String, style: TextStyle, modifier: Modifier = Modifier, testTag: String? = null) =
        StyledText(
            text = text,
            modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
            style = style,
        )

    @Composable
    operator fun invoke(text: String, style: TextStyle, modifier: Modifier = Modifier) =
        render(text, style, modifier)

    @Composable
    operator fun invoke(value: String, style: TextStyle, modifier: Modifier, testTag: String) =
        render(value, style, modifier, testTag)
}
