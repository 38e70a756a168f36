package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The outlined action button under the name the vehicle editor calls ([SecondaryButton], which is outlined). */
@Composable
fun outlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = SecondaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
