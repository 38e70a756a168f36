/*
 * Thin wrappers over Material 3 buttons, plus a themed icon-and-text row. The two buttons differ
 * only in the Material button kind; both show the label as plain Text and fill the parent's width
 * only when asked to. The settings row takes its spacing, text styles and secondary color from
 * AppTheme.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.textfield.ResourceLabel
import app.theme2.AppTheme

/** The filled button with [label], as wide as its parent when [fullWidth]. */
@Composable
fun StyledButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit, fullWidth: Boolean = false) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's own padding or size
    // applies first; with fullWidth false the modifier passes through as given.
    Button(onClick = onClick, modifier = if (fullWidth) modifier.fillMaxWidth() else modifier) { Text(label) }
}

/** The outlined (secondary) button with [label], as wide as its parent when [fullWidth]. */
@Composable
fun SecondaryStyledButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit, fullWidth: Boolean = false) {
    OutlinedButton(onClick = onClick, modifier = if (fullWidth) modifier.fillMaxWidth() else modifier) { Text(label) }
}

/** A settings row: the drawable [icon], then [title] over [description]. */
@Composable
fun SettingsToggle(title: String, description: String, icon: ResourceLabel, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon is fixed at 24 dp and has no content description, so only the two texts carry
        // meaning for accessibility services.
        Icon(painter = painterResource(icon.resId), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(AppTheme.dimensions.medium))
        Column {
            StyledText(text = title, style = AppTheme.typography.titleMedium)
            StyledText(text = description, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant)
        }
    }
}
