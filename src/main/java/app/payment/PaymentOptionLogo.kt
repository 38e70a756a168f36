/*
 * Draws a payment option's logo, tagged "payment_option_image" for tests. A Resource logo is
 * mapped to a drawable id through lookup and loaded locally. A UrlLogo is fetched as a remote
 * image, and both use the same shared alignment and content scale.
 */
package app.payment

import androidx.compose.runtime.Composable
import app.image.logoImage
import app.screens2.loadPainter
import app.ui10.PainterImage
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale.Companion as ContentScaleCompanion
import androidx.compose.ui.platform.testTag

@Composable
fun PaymentOptionLogo(
    logo: PaymentLogo,
    lookup: (Resource) -> Int,
    modifier: Modifier
) {
    when (logo) {
        is Resource -> {
            // lookup turns the Resource into an id, and loadPainter makes that id into a painter.
            PainterImage(
                painter = lookup(logo).loadPainter(),
                contentDescription = "logo",
                modifier = modifier.testTag("payment_option_image"),
                alignment = AlignmentCompanion.imageAlignment,
                contentScale = ContentScaleCompanion.imageScale,
            )
        }
        is UrlLogo -> {
            logoImage(
                modifier.testTag("payment_option_image"),
                logo.url,
                AlignmentCompanion.imageAlignment,
                ContentScaleCompanion.imageScale,
                null,
                null,
            )
        }
    }
}
