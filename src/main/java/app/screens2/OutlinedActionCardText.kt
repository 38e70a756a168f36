package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The action card as a labelled button (the parking space choice's confirm): [text] on the main action button. */
@Composable
fun OutlinedActionCard(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    PrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
