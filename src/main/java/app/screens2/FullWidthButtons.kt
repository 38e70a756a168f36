package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A [SecondaryButton] that takes its parent's whole width when [fullWidth] is set (the card list's form of the flag). */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean,
) = SecondaryButton(fillMaxWidth = fullWidth, text = text, onClick = onClick, modifier = modifier, enabled = enabled)
