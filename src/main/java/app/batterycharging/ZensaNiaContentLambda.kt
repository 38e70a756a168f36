/*
 * Renders one of two Compose layouts for a certificate provider, chosen by an integer kind. It
 * implements the (Composer, Int) -> Unit function type, so an instance can be passed where a
 * composable lambda is expected. Kind 0 builds a column: an icon-and-title row above a description
 * row. Any other kind builds one vertically centred heading row. Both layouts end with
 * CertificateItemContent for the same provider, and take their spacing and text styles from the
 * current SurfaceStyle and TypographyDefaults values.
 */
package app.batterycharging

import app.charging4.CertificateItem
import app.common.UrlBuilder
import app.screens2.StyledText
import app.screens2.loadPainter
import app.screens2.stringResource
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.PainterImage
import app.ui9.insetModifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * kind only selects the layout, while provider is handed unchanged to CertificateItemContent in
 * either branch.
 */
class ZensaNiaContentLambda(
    val kind: Int,
    val provider: CertificateItem,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Only exactly 0 picks the detailed layout; for example 1 or -5 both fall through to
            // the single-row branch.
            0 -> {
                Column(modifier = Modifier.padding((SurfaceStyle.style.current as Dimensions).medium)) {
                    Row {
                        PainterImage(
                            painter = loadPainter(2131231084),
                            contentDescription = null,
                            modifier = Modifier.testTag("plug_and_charge_provider_zensania_icon"),
                        )
                        // The title is built from the small spacing value and the same resource id
                        // that the heading text then passes to insetModifier.
                        val title = UrlBuilder.spacedString(
                            Modifier,
                            (SurfaceStyle.style.current as Dimensions).small,
                            2131888897,
                        )
                        StyledText(
                            text = title,
                            style = (TypographyDefaults.style.current as Typography).headlineLarge,
                            modifier = insetModifier(Modifier, 2131888897),
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = (SurfaceStyle.style.current as Dimensions).small),
                    ) {
                        // weight(1f) makes this text take the width left after
                        // CertificateItemContent is measured, which pushes that content to the
                        // row's end.
                        StyledText(
                            modifier = insetModifier(Modifier.weight(1.0f), 2131888898),
                            text = stringResource(2131888898),
                            style = (TypographyDefaults.style.current as Typography).bodyLarge,
                        )
                        CertificateItemContent(provider)
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding((SurfaceStyle.style.current as Dimensions).medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same weighting as the description text, so the heading fills the space
                    // beside the certificate content.
                    StyledText(
                        modifier = insetModifier(Modifier.weight(1.0f), 2131888890),
                        text = stringResource(2131888890),
                        style = (TypographyDefaults.style.current as Typography).headlineMedium,
                    )
                    CertificateItemContent(provider)
                }
            }
        }
    }
}
