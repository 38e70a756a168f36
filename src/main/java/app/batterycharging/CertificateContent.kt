/*
 * Draws one of two pieces of certificate provider UI, picked by kind when the object is built.
 * With kind 0 it is box content and shows only an activate button, and only when the state's
 * isActivate is set. Any other kind lays out full-size body content: a background box, then a
 * padded column with the provider header, the message, and a centered status or deactivate
 * control. The untyped first and second arguments are cast to match the branch, so callers must
 * pass a BoxScope or PaddingValues first and a Composer second.
 */
package app.batterycharging

import a0.BoxScope
import a0.PaddingValues
import app.charging4.ProviderState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.ui9.VehicleCertificateScreens
import app.screens2.GuestUserScreens
import app.screens2.OutlinedIconTextButton
import app.screens2.PlainTextButton
import app.screens2.StyledText
import app.screens2.TonalTextButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.R

internal class CertificateContent(
    private val certificate: ProviderState,
    private val onActivate: () -> Unit,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (kind == 0) {
            // Both casts fail at runtime if the caller's arguments do not match the kind chosen at
            // construction.
            p1 as BoxScope
            p2 as Composer

            // When isActivate is false this branch draws nothing at all.
            if (certificate.isActivate) {
                OutlinedIconTextButton(
                    modifier = Modifier.testTag("certificate_button_activate"),
                    text = GuestUserScreens.stringResource(R.string.manageuser_onboarding_button_activate),
                    onClick = onActivate,
                )
            }
        } else {
            // Here p1 carries the insets that the column below turns into its top and bottom
            // padding.
            p1 as PaddingValues
            p2 as Composer

            val backgroundColors = LocalSemanticColors.current.background
            Box(
                modifier = Modifier.background(
                    color = backgroundColors,
                    shape = RectangleShape
                )
            ) {
                val smallSpace = LocalDimensions.current.medium
                val mediumSpace = LocalDimensions.current.mediumLarge
                val largeSpace = LocalDimensions.current.large
                // Bottom padding is the inset minus mediumLarge, clamped at zero so it never goes
                // negative. For example, with a 24.dp inset and a 16.dp step it is 8.dp. With an
                // 8.dp inset the result is -8.dp, which becomes 0.dp.
                Column(
                    modifier = Modifier.padding(
                        start = smallSpace,
                        top = p1.calculateTopPadding(),
                        end = smallSpace,
                        bottom = (p1.calculateBottomPadding() - mediumSpace).coerceAtLeast(0.dp),
                    ).fillMaxSize()
                ) {
                    Spacer(modifier = Modifier.height(mediumSpace))

                    VehicleCertificateScreens.CertificateProviderHeader(
                        certificate = certificate,
                    )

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
                        // A non-null status takes priority and is shown as plain button text.
                        // Remembering the empty click lambda keeps the same instance across
                        // recompositions.
                        if (certificate.status != null) {
                            PlainTextButton(
                                modifier = Modifier.testTag("certificate_button_deactivate"),
                                text = certificate.status,
                                onClick = remember { {} },
                            )
                        } else if (certificate.isDeactivate) {
                            // Reached only when status is null; this button shares the deactivate
                            // test tag with the status button.
                            TonalTextButton(
                                modifier = Modifier.testTag("certificate_button_deactivate"),
                                text = GuestUserScreens.stringResource(R.string.manageuser_onboarding_button_deactivate),
                                onClick = onActivate,
                            )
                        }
                    }
                }
            }
        }
    }
}
