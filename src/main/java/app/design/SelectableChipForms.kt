package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filter chip with [text] that shows whether it is [selected]; a tap calls [onClick] (app.controls' chip). */
@Composable
fun SelectableChip(text: String, onClick: () -> Unit, selected: Boolean, modifier: Modifier = Modifier) {
    app.controls.SelectableChip(text, modifier, onClick, selected)
}
