package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import evraNex.EvraNexPriceBreakdown
import parking.ParkingState

// The parking payment screen's parts (MeldeNorScreens.kt).

/** The price breakdown of the chosen duration (parking and transaction fees with their VAT, the total). */
@Composable
fun PriceBreakdownSheet(priceBreakdown: EvraNexPriceBreakdown, onDismiss: () -> Unit) =
    PriceBreakdownDialog(priceBreakdown, onDismiss)

/**
 * The parking payment screen's foot: the terms and conditions (tapping opens them) and the button that starts the
 * session, enabled once a duration and a card are chosen and while nothing is being processed.
 */
@Composable
fun ParkingBottomBar(state: ParkingState, onOpenTermsAndConditionsLink: (String) -> Unit, onStartSession: () -> Unit) {
    val termsUrl = stringResource(app.R.string.parking_terms_and_conditions_url)
    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(LocalDimensions.current.medium)) {
        Text(
            text = stringResource(app.R.string.parking_terms_and_conditions),
            modifier = Modifier.padding(bottom = LocalDimensions.current.small).testTag("parking_terms")
                .clickable { onOpenTermsAndConditionsLink(termsUrl) },
            color = LocalSemanticColors.current.primary,
            style = LocalTypography.current.bodySmall,
            textDecoration = TextDecoration.Underline,
        )
        PrimaryButton(
            text = stringResource(app.R.string.parking_start_session),
            onClick = onStartSession,
            modifier = Modifier.fillMaxWidth().testTag("parking_start_session"),
            enabled = state.selectedDuration != null && state.selectedCard != null && !state.isProcessing,
            isLoading = state.isProcessing,
        )
    }
}
