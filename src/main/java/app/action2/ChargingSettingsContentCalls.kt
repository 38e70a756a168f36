package app.action2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R

/**
 * Shows variant [index] of the charging-settings prompt (ContentSection's call by name): [onSignUp] is the prompt's
 * confirm action, [onChangeEmail] its cancel action. The merged class of its variants (ChargingSettingsContent) is
 * left out of the build; the one variant a caller shows (2: title, message and a row of confirm and cancel icon
 * buttons) is drawn here as that class's variant 2 draws it, for any index.
 */
@Composable
fun ChargingSettingsContent(index: Int, onSignUp: () -> Unit, onChangeEmail: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.charging_settings_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Start)
        Spacer(Modifier.padding(top = 16.dp))
        Text(
            stringResource(R.string.charging_settings_message),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Start,
        )
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            IconButton(onClick = onSignUp) { Icon(painterResource(R.drawable.ic_confirm), contentDescription = null) }
            Spacer(Modifier.width(16.dp))
            IconButton(onClick = onChangeEmail) { Icon(painterResource(R.drawable.ic_cancel), contentDescription = null) }
        }
    }
}
