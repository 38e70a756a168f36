package controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text label followed by a switch (app.textfield.Switch), enabled, under the name the privorio screens import. */
@Composable
fun Switch(
    text: String,
    modifier: Modifier,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) = app.textfield.Switch(text, checked, onClick, onCheckedChange, modifier, true)
