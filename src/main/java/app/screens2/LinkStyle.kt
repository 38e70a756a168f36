package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.LocalSemanticColors
import app.theme2.accent

/** The style of a link inside running text: the accent colour, bold and underlined. */
@Composable
fun linkStyle(): SpanStyle = SpanStyle(
    color = LocalSemanticColors.current.accent,
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.Underline,
)
