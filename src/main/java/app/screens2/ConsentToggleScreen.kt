@file:JvmName("ConsentToggleScreenKt")

package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.state5.ErrorInfo
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The consent setting: [consentMessage], a row with [consentLabel] and a switch showing
 * [isConsented] (a spinner while [ctaIsLoading]; disabled while [isProcessing]) whose change calls
 * [onToggle], the details label [detailsLinkLabel] (a string id) and, when there is one, [error]'s
 * message.
 */
@Composable
fun ConsentToggleScreen(
    error: ErrorInfo?,
    ctaIsLoading: Boolean,
    isProcessing: Boolean,
    isConsented: Boolean,
    consentMessage: String,
    consentLabel: String,
    detailsLinkLabel: Int,
    onToggle: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(LocalDimensions.current.padding)) {
        Text(text = consentMessage, style = LocalTypography.current.bodyMedium)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = consentLabel, style = LocalTypography.current.titleMedium, modifier = Modifier.weight(1f))
            if (ctaIsLoading) {
                CircularProgressIndicator()
            } else {
                Switch(checked = isConsented, onCheckedChange = { onToggle() }, enabled = !isProcessing)
            }
        }
        Text(text = stringResource(detailsLinkLabel), style = LocalTypography.current.bodyMedium)
        if (error != null) {
            Text(text = error.customDescription, color = LocalSemanticColors.current.error)
        }
    }
}
