package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.TextLinkButton

/** A borderless text action that reads like a link (the pay-to-fuel entry): the app's [TextLinkButton]. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextLinkButton(text = text, onClick = onClick, modifier = modifier)
}
