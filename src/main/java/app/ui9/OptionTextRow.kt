package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme2.LocalTypography

/**
 * One option of a selection sheet: its label across the row, the whole row tappable ([onClick]), with [padding]
 * around the text ([modifier] goes on the row, e.g. its test tag).
 */
@Composable
fun OptionRow(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, padding: Dp) {
    Text(
        text = text,
        style = LocalTypography.current.bodyLarge,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(padding),
    )
}
