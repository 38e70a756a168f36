package app.batterycharging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.charging4.ProviderState
import app.screens2.PlainTextButton
import app.screens2.StyledText
import app.screens2.TonalTextButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.VehicleCertificateScreens

/**
 * The body of the charging certificate screen (arm 1 of the R8-merged lambda class in
 * CertificateContent.kt; arm 0, the bottom bar, is app.ui9.CertificateBottomBar): the provider
 * header, the message and, below them, either the status as a plain button or the deactivate
 * button. [padding] is the Scaffold's inner padding.
 */
@Composable
fun CertificateContent(certificate: ProviderState, onDeactivate: () -> Unit, padding: PaddingValues) {
    val backgroundColors = LocalSemanticColors.current.background
    Box(
        modifier = Modifier.background(
            color = backgroundColors,
            shape = RectangleShape
        )
    ) {
        // The names do not match the dimensions they read: smallSpace holds medium and
        // mediumSpace holds mediumLarge.
        val smallSpace = LocalDimensions.current.medium
        val mediumSpace = LocalDimensions.current.mediumLarge
        val largeSpace = LocalDimensions.current.large
        Column(
            modifier = Modifier.padding(
                start = smallSpace,
                top = padding.calculateTopPadding(),
                end = smallSpace,
                // Under a bottom bar (or the navigation bar's inset) taller than mediumSpace; without either (no
                // activate button, zero insets) the padding stops at zero, as padding may not be negative.
                bottom = (padding.calculateBottomPadding() - mediumSpace).coerceAtLeast(0.dp),
            ).fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(mediumSpace))

            VehicleCertificateScreens.CertificateProviderHeader(uiState = certificate)

            Spacer(modifier = Modifier.height(mediumSpace))

            StyledText(
                text = certificate.message,
                modifier = Modifier.testTag("certificate_message"),
                style = LocalTypography.current.bodyMedium,
            )

            Spacer(modifier = Modifier.height(largeSpace))

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A non-null status takes precedence over isDeactivate. Both buttons share the
                // same test tag because at most one of them is shown.
                val status = certificate.status
                if (status != null) {
                    PlainTextButton(
                        modifier = Modifier.testTag("certificate_button_deactivate"),
                        text = status,
                        onClick = remember { {} },
                    )
                } else if (certificate.isDeactivate) {
                    TonalTextButton(
                        modifier = Modifier.testTag("certificate_button_deactivate"),
                        text = stringResource(R.string.manageuser_onboarding_button_deactivate),
                        onClick = onDeactivate,
                    )
                }
            }
        }
    }
}
