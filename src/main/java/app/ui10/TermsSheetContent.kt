package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.account.GradientSpec
import app.account.LoyaltyConsentState
import app.account.RewardsState
import app.theme2.LocalTypography

/** The loyalty programme's terms sheet of the terms screen: the consent's title and text; a tapped link goes to [onLinkClicked]. */
@Composable
internal fun TermsSheetContent(uiState: GradientSpec, onLinkClicked: (String) -> Unit) {
    TermsSheetContent(uiState.loyaltyConsent, onLinkClicked)
}

/** The loyalty programme's terms sheet of the rewards screen: the consent's title and text; a tapped link goes to [onLinkClicked]. */
@Composable
fun TermsSheetContent(state: RewardsState, onLinkClicked: (String) -> Unit) {
    TermsSheetContent(state.loyaltyConsent, onLinkClicked)
}

/**
 * The terms of the loyalty programme's consent: [consent]'s title above its text, whose HTML markup (bold, line
 * breaks, links) is shown styled; a tap on a link passes its address to [onLinkClicked]. The text scrolls when it
 * is longer than the sheet.
 */
@Composable
fun TermsSheetContent(consent: LoyaltyConsentState, onLinkClicked: (String) -> Unit) {
    val onLink by rememberUpdatedState(onLinkClicked)
    val text = remember(consent.text) {
        AnnotatedString.fromHtml(
            consent.text,
            linkInteractionListener = LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onLink(it.url) } },
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = consent.title,
            style = LocalTypography.current.headlineMedium,
            modifier = Modifier.padding(bottom = 16.dp).testTag("terms_sheet_title"),
        )
        Text(
            text = text,
            style = LocalTypography.current.bodyLarge,
            modifier = Modifier.testTag("terms_sheet_text"),
        )
    }
}
