package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * A text in [style] with its overflow given by TextOverflow's value (1 clip, 2 ellipsis, 3 visible), as the
 * compiled callers pass it.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = Color.Unspecified,
    overflow: Int,
    maxLines: Int = Int.MAX_VALUE,
) = StyledText(
    text = text,
    modifier = modifier,
    color = color,
    overflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    },
    maxLines = maxLines,
    style = style,
)
