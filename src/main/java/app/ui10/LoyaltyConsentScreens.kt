/*
 * Renders the loyalty consent content as a scrollable column: a headline title, a themed gap, then
 * the description with clickable links whose clicks are passed on as actions.
 */
package app.ui10

import app.account.LoyaltyConsentState
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.LinkifiedText

@Composable
internal fun LoyaltyConsentContent(loyaltyConsentState: LoyaltyConsentState.Content, modifier: Modifier, onAction: (LoyaltyConsentAction) -> Unit) {
    // The caller's modifier comes after the scroll, so any padding it adds lies inside the
    // scrolled content.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).then(modifier)) {
         Text(text = loyaltyConsentState.title, style = LocalTypography.current.headlineMedium)
         Spacer(Modifier.height(LocalDimensions.current.medium))
         // Link clicks go straight to onAction with no mapping here.
         LinkifiedText(text = loyaltyConsentState.description, onLinkClick = onAction)
    }
}
