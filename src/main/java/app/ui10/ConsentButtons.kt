/*
 * Stacks the consent screen's two full-width actions in a padded column on the theme's background.
 * Only the continue action depends on the state's checkbox flag, so cancelling is offered before
 * consent is given.
 */
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.dispatch5.CoverageState
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/**
 * The consent screen's actions under its checkbox: continuing the enrollment, which needs the consent ticked
 * ([CoverageState.isChecked]), and cancelling the enrollment.
 */
@Composable
fun ConsentButtons(state: CoverageState, onConsentConfirmed: () -> Unit, onCancelEnrollment: () -> Unit) {
    // Read once here, because the column's padding takes the current theme's medium dimension.
    val dimensions = LocalDimensions.current
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalSemanticColors.current.background)
            .padding(dimensions.medium)
    ) {
        // Passes state.isChecked as enabled, so continuing follows the consent checkbox. The
        // consent_confirm tag lets UI tests find it.
        PrimaryButton(
            text = stringResource(R.string.button_continue),
            onClick = onConsentConfirmed,
            modifier = Modifier.fillMaxWidth().testTag("consent_confirm"),
            enabled = state.isChecked,
        )
        // Unlike the continue button, it is given no enabled flag, so it does not depend on the
        // checkbox.
        SecondaryButton(
            text = stringResource(R.string.button_cancel),
            onClick = onCancelEnrollment,
            modifier = Modifier.fillMaxWidth().testTag("consent_cancel_enrollment"),
        )
    }
}
