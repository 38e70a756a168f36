package app.touch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.PrimaryButton

/** The footer's primary action: a full-width button showing [text]. */
@Composable
fun TextContentLambda(text: String, onClick: () -> Unit) {
    PrimaryButton(text = text, onClick = onClick, modifier = Modifier.fillMaxWidth())
}
