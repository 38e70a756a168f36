package app.screens2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** [StyledText] with its text given as `content` (the charging profiles' rows and warning). */
@Composable
@JvmName("renderContent")
fun StyledText(
    content: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text = content, modifier = modifier, color = color, textAlign = textAlign, style = style)
