package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.charging4.ProviderState
import app.screens2.OutlinedIconTextButton

/**
 * The charging certificate screen's bottom bar (arm 0 of the R8-merged lambda class in
 * app/batterycharging/CertificateContent.kt): the activate button, shown only while the
 * certificate can be activated; otherwise the bar is empty.
 */
@Composable
fun CertificateBottomBar(certificate: ProviderState, onActivate: () -> Unit) {
    Box {
        if (certificate.isActivate) {
            OutlinedIconTextButton(
                modifier = Modifier.testTag("certificate_button_activate"),
                text = stringResource(R.string.manageuser_onboarding_button_activate),
                onClick = onActivate,
            )
        }
    }
}
