package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors

/**
 * A full-width outlined field that opens a picker when tapped ([onClick]); [content] shows the
 * value picked so far (the service booking's date fields).
 */
@Composable
fun PickerButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalSemanticColors.current.onSurface),
    ) {
        content()
    }
}
