package app.ui9

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/**
 * A text whose markup (HTML, as the consent texts carry it) is shown formatted; a tap on one of its
 * links hands the link's URL to [onLinkClick] instead of opening it.
 */
@Composable
fun PlainText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onLinkClick: (String) -> Unit = {},
) {
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    val annotated = remember(text) {
        AnnotatedString.fromHtml(text, linkInteractionListener = { link ->
            (link as? LinkAnnotation.Url)?.let { currentOnLinkClick(it.url) }
        })
    }
    Text(text = annotated, modifier = modifier, style = style)
}
