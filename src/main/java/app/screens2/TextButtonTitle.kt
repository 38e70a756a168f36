package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The text button under the name some screens give its text: [title]. */
@Composable
fun TextButton(title: String, onClick: () -> Unit, modifier: Modifier) =
    TextButton(text = title, onClick = onClick, modifier = modifier)
