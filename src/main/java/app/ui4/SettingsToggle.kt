package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.WelviViaList
import app.textfield.ListItemData

/** A setting's row drawn from its data (texts, its check mark or spinner at the end, its click), with [modifier]. */
@Composable
fun SettingsToggle(item: ListItemData, modifier: Modifier) {
    WelviViaList.ListItem(item, modifier)
}
