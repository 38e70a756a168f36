package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.R
import app.fuel.PaymentType
import app.fuelstation.PaymentState
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The content of the pay-to-fuel session screen (kind 13 of the release build's merged content
 * lambdas, the one its caller builds): what the session is started with (the pump, the fuel, the
 * car's licence plate, how the payment is taken), the station's terms and conditions, opened at
 * [PaymentState.termsConditionsUrl], and the button that starts the session.
 */
@Composable
fun ComposeContentLambda(
    kind: Int,
    state: PaymentState,
    onOpenTermsConditions: (String) -> Flow<Unit?>,
    onStartSession: () -> Unit,
) {
    check(kind == 13) { "ComposeContentLambda kind $kind is built by no caller" }
    val scope = rememberCoroutineScope()
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSemanticColors.current.background, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensions.large)
    ) {
        Spacer(Modifier.height(dimensions.large))
        SessionDetail(stringResource(R.string.fueling_pump_label), state.pumpId)
        state.fuel?.let { SessionDetail(stringResource(R.string.fueling_fuel_label), it.name) }
        state.licensePlate?.takeIf { it.isNotEmpty() }?.let {
            SessionDetail(stringResource(R.string.vehicle_edit_field_label_license_plate), it)
        }
        SessionDetail(
            stringResource(R.string.pay_to_fuel_payment_section),
            stringResource(
                when (state.paymentType) {
                    PaymentType.Prepay -> R.string.pay_to_fuel_payment_prepay
                    PaymentType.Postpay -> R.string.fueling_footer
                }
            )
        )
        if (state.termsConditionsUrl.isNotEmpty()) {
            StyledText(
                text = stringResource(
                    R.string.pay_to_fuel_consent_link_text,
                    stringResource(R.string.pay_to_fuel_consent_link)
                ),
                modifier = Modifier
                    .padding(vertical = dimensions.medium)
                    .clickable {
                        // The opener's flow does the opening when it is collected.
                        scope.launch { onOpenTermsConditions(state.termsConditionsUrl).collect {} }
                    },
                color = LocalSemanticColors.current.primary,
                textDecoration = TextDecoration.Underline,
                style = LocalTypography.current.bodyMedium
            )
        }
        Spacer(Modifier.height(dimensions.large))
        PrimaryButton(
            text = stringResource(R.string.pay_to_fuel_start_session),
            onClick = onStartSession,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.loading,
            isLoading = state.loading,
        )
        Spacer(Modifier.height(dimensions.large))
    }
}

/** One line of what the session is started with: its label above its value. */
@Composable
private fun SessionDetail(label: String, value: String) {
    StyledText(
        text = label,
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.labelMedium
    )
    StyledText(
        text = value,
        modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
        color = LocalSemanticColors.current.tertiary,
        fontWeight = FontWeight.Medium,
        style = LocalTypography.current.bodyMedium
    )
}
