package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.R
import app.error.IdleState
import app.resources.StringResource
import app.state5.Listener
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.textPrimary

// The tariff list's parts that TariffContent's add* helpers place (its text row, PDF link and legal disclaimers) and
// the names its other helpers read.

/** A legal disclaimer of the tariff: its text, in HTML (links allowed), as the tariff content's legalDisclaimers hold it. */
typealias LegalDisclaimer = String

/** The last result of a sync session (kotlin's Result, boxed). */
typealias KResult = Result<Any?>

/** Boxes a sync session's last result. */
internal fun KResult(result: Result<Any?>): KResult = result

/** An idle session's result under the name the syncing one has. */
internal val IdleState.lastResult: Result<Any?>
    get() = result

/** The string [id] without arguments. */
internal fun StringResource.format(id: Int): String = getString(id)

/** A test tag after the list's [prefix] (the confirmation and follow-up screens list two tariffs). */
internal fun Modifier.prefixedTestTag(prefix: String?, tag: String): Modifier = testTag(prefix + tag)

/** The tariff list's heading row ("Tariff") above the fee. */
@Composable
internal fun TariffTextItem(prefix: String) {
    Text(
        text = stringResource(R.string.tariff_screen_header),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .prefixedTestTag(prefix, "tariff_text"),
        style = LocalTypography.current.titleMedium,
        color = LocalColors.current.textPrimary,
    )
}

/** The link to the tariff's PDF, under its localized label; a tap runs [onClick] (a PdfLinkClick) when given. */
@Composable
internal fun TariffPdfLink(label: String, prefix: String, onClick: Listener?) {
    val click = onClick as? () -> Unit
    Text(
        text = label,
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .then(if (click != null) Modifier.clickable { click() } else Modifier)
            .prefixedTestTag(prefix, "tariff_pdf_link"),
        style = LocalTypography.current.bodyMedium.copy(textDecoration = TextDecoration.Underline),
        color = LocalColors.current.primary,
    )
}

/** A legal disclaimer's HTML text; a tapped link's address goes to [onLinkClick]. */
@Composable
internal fun LegalDisclaimerItem(disclaimer: LegalDisclaimer, onLinkClick: ((String?) -> Unit)?, prefix: String) {
    val onLink by rememberUpdatedState(onLinkClick)
    val text = remember(disclaimer) {
        AnnotatedString.fromHtml(
            disclaimer,
            linkInteractionListener = LinkInteractionListener { link -> onLink?.invoke((link as? LinkAnnotation.Url)?.url) },
        )
    }
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .prefixedTestTag(prefix, "tariff_legal_disclaimer"),
        style = LocalTypography.current.bodySmall,
    )
}
