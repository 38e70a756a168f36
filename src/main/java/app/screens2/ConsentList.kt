package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.consent2.ConsentState2
import app.designsystem.DrawableIcon
import app.textfield.AppTopBar
import app.textfield.BackItem
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The legal documents screen's top bar: its title and a back arrow that runs [onGoBack]. */
@Composable
fun ConsentTopBar(onGoBack: () -> Unit) {
    AppTopBar(R.string.legal_documents_title, BackItem(onClick = onGoBack))
}

/**
 * The legal documents (ConsentScreen's list), one row each, in the order of the callbacks:
 * terms of use, data tracking, location access, vehicle data access (the ePrivacy consent),
 * third-party offers, marketing consent, third-party licences. The location, ePrivacy,
 * third-party offers and marketing rows show only while [state] says so; the last row has no
 * divider under it.
 */
@Composable
fun ConsentList(
    paddingValues: PaddingValues,
    state: ConsentState2,
    onOpenTermsAndConditions: () -> Unit,
    onOpenDataTracking: () -> Unit,
    onOpenLocationAccess: () -> Unit,
    onOpenEprivacyConsent: () -> Unit,
    onOpenThirdPartyOffersConsent: () -> Unit,
    onOpenMarketingConsent: () -> Unit,
    onOpenOpenSourceLicenses: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())) {
        ActionRow(R.string.legal_documents_terms_of_use, onOpenTermsAndConditions, testTag = null)
        ActionRow(R.string.legal_documents_data_tracking, onOpenDataTracking, testTag = null)
        if (state.isLocationAccessVisible) {
            ActionRow(R.string.legal_documents_location_access, onOpenLocationAccess, testTag = null)
        }
        if (state.isEprivacyConsentVisible) {
            ActionRow(R.string.legal_documents_vehicle_data_access, onOpenEprivacyConsent, testTag = null)
        }
        if (state.isThirdPartyOffersVisible) {
            ActionRow(R.string.legal_documents_third_party_offers, onOpenThirdPartyOffersConsent, testTag = null)
        }
        if (state.isMarketingConsentVisible) {
            ActionRow(R.string.legal_documents_marketing_consent, onOpenMarketingConsent, testTag = null)
        }
        ActionRow(R.string.legal_documents_third_party_licences, onOpenOpenSourceLicenses, showDivider = false, testTag = null)
    }
}

/**
 * A tappable row: [title] with [icon] at its end, [horizontalPadding] from the screen's edges;
 * [testTag], when given, tags the row.
 */
@Composable
fun ActionListItem(
    title: String,
    modifier: Modifier = Modifier,
    icon: DrawableIcon,
    onClick: () -> Unit,
    horizontalPadding: Dp,
    testTag: String? = null,
) {
    val tagged = if (testTag != null) modifier.testTag(testTag) else modifier
    Row(
        modifier = tagged.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.bodyLarge,
            color = LocalSemanticColors.current.onSurface,
        )
        Icon(
            painter = painterResource(icon.resId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalSemanticColors.current.onSurfaceVariant,
        )
    }
}
