package app.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A screen's body [text] in the body style; nothing without a text. */
@Composable
fun ScreenContent(text: String?) {
    if (text != null) Text(text, style = MaterialTheme.typography.bodyMedium)
}
