package app.controls

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A chip with [text] that shows whether it is [selected]; a tap calls [onClick] (the climate screen's mode choice). */
@Composable
fun SelectableChip(text: String, modifier: Modifier, onClick: () -> Unit, selected: Boolean) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier)
}
