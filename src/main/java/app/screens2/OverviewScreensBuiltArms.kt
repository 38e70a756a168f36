@file:JvmName("OverviewScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import app.theme2.sectionSpacing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.chargespeed.ChargingSpeed
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.ChargeLimit
import app.ui9.padHorizontal
import androidx.compose.ui.platform.testTag
import app.parking3.PaidParkingState
import app.textfield.TextChip
import app.ui9.ContentSurface

// The parts of OverviewScreens.kt that the route dispatcher (ScreenSingletons.java) calls, and
// LoadingIndicator (with its EvraNexButton) that PaymentPlaceholderContent calls, copied unchanged
// (but for PaidParkingState(false): the Java constructor takes no named argument).
// The rest of that file uses names that exist nowhere (app.flowbinding.factoryViewModel,
// app.ui9.currentOverviewContent, KolaOverviewUiState.navigationEffect, EvraNexViewModel.onEvraNex),
// so the original stays out of the build (build/left-out.txt).

@Composable
fun Header() {
    val title = stringResource(R.string.overview_header)
    val typography = LocalTypography.current.displayMedium
    StyledText(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.medium)
            .padding(top = LocalDimensions.current.mediumLarge),
        text = title,
        style = typography
    )
}

@Preview
@Composable
fun OverviewPreview() {
    // OverviewContent takes no view model, so the preview renders without vin or state.
    OverviewContent()
}

@Composable
fun OverviewContent() {
    // pad is a bare Modifier, so each child below starts from an empty modifier chain.
    val pad = Modifier
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        Spacer(pad.height(LocalDimensions.current.medium))
        PaymentType(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.qr_set_preset_payment_type)
        )
        Spacer(pad.height(LocalDimensions.current.sectionSpacing))
        ChargeLimit(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.qr_set_preset_charge_limit)
        )
        Spacer(pad.height(LocalDimensions.current.sectionSpacing))
        ChargingSpeed(
            modifier = pad.padding(horizontal = LocalDimensions.current.medium)
                .padHorizontal(R.string.charging_speed)
        )
    }
}

@Composable
fun EvraNexButton(
    state: PaidParkingState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val text = stringResource(R.string.overview_pay_to_park_toggle)
    TextChip(
        text = text,
        modifier = modifier.padHorizontal(R.string.overview_pay_to_park_toggle)
            .testTag("pay_to_park"),
        onClick = onClick,
        checked = state.isSelected,
        enabled = enabled
    )
}

@Composable
fun LoadingIndicator() {
    // isLoading is false here, so the surface shows its content rather than a loading state.
    ContentSurface(isLoading = false) {
        // The click does nothing and the chip is never checked, because nothing backs this state.
        EvraNexButton(state = PaidParkingState(false), onClick = {})
    }
}
