/*
 * Builds the Compose UI for a charge-limit screen and a vehicle-details entry card, plus a
 * standalone 2D cross-product helper. ChargeLimitRoute gets its view model from Koin, starts
 * lifecycle observation and collects the state flow. It then hands that state and the view model's
 * method references to ChargeLimitScreen, which holds no state of its own and only renders what it
 * is given. VehicleDetailsRoute shows a view-model-free card in previews and a card wired to the
 * view model otherwise.
 */
@file:JvmName("ChargeLimitComposables")
package app.ui9

import app.screens2.StyledText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.battery.DescribedCard
import app.charging4.ChargeLimitState
import app.charging4.ChargeLimitViewModel
import geometry.Point2 as Point
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.lifecycle.ObserveLifecycle
import app.ui.components.showError
import app.viewmodel5.PresenterViewModel as VehicleViewModel
import app.ui10.DetailTopBar
import org.koin.androidx.compose.koinViewModel

@Composable
fun CareModeSection(state: ChargeLimitState, modifier: Modifier) {
    Column(modifier = modifier) {
        if (state.isCareModeTitleVisible) {
            StyledText(
                text = stringResource(R.string.privorio_battery_care_mode_title),
                style = TypographyDefaults.style.current.headlineMedium,
                modifier = Modifier.fillMaxWidth().testTag("charging_limit_care_mode_title"),
                textAlign = TextAlign.Center,
            )
        }

        // When the text is null nothing is drawn; the top gap is added only when the title sits
        // above, so a lone body text starts flush.
        state.batteryCareModeText?.let { text ->
            StyledText(
                text = text,
                style = TypographyDefaults.style.current.bodyMedium,
                modifier =
                    Modifier
                        .padding(top = if (state.isCareModeTitleVisible) SurfaceStyle.style.current.small else 0.dp)
                        .testTag("charging_limit_care_mode"),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ChargeLimitRoute() {
    // koinViewModel returns the same instance across recompositions, so the method references
    // below stay bound to one view model.
    val viewModel: ChargeLimitViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    // Reading the collected value makes the screen recompose whenever the flow emits a new state.
    val state = viewModel.readState.collectAsState().value

    ChargeLimitScreen(
        state = state,
        onIncrease = viewModel::onIncreaseChargeLimit,
        onDecrease = viewModel::onDecreaseChargeLimit,
        onSave = viewModel::onSave,
        onGoBack = viewModel::onGoBack,
        onCloseError = viewModel::onCloseError,
    )
}

@Composable
fun ChargeLimitScreen(
    state: ChargeLimitState,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onSave: () -> Unit,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
) {
    // An error replaces the whole screen, so no top bar, card or save button is shown until the
    // error is gone.
    if (state.error != null) {
        showError(
            message = state.error,
            onClose = { onCloseError() },
        )
    } else {
        // The save button lives in the bottom bar, and the content padding passed to the body
        // keeps the card and care-mode text clear of both bars.
        Scaffold(
            topBar = {
                DetailTopBar(onBack = onGoBack)
            },
            bottomBar = {
                ActionButton(
                    state.isActionButtonLoading,
                    state.isActionButtonEnabled,
                    state.actionButtonText,
                    modifier =
                        Modifier
                            .padding(horizontal = SurfaceStyle.style.current.padding)
                            .padding(bottom = SurfaceStyle.style.current.padding),
                    onClick = onSave,
                )
            },
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                ChargeLimitCard(
                    isLimitLoading = state.isLimitLoading,
                    limitDecreaseEnabled = state.isLimitDecreaseEnabled,
                    limitIncreaseEnabled = state.isLimitIncreaseEnabled,
                    limitString = state.limitString,
                    limitIcon = state.limitIcon,
                    onDecreaseClick = onDecrease,
                    onIncreaseClick = onIncrease,
                )

                CareModeSection(state = state, modifier = Modifier.padding(SurfaceStyle.style.current.padding))
            }
        }
    }
}

@Composable
fun VehicleDetailsRoute(modifier: Modifier) {
    // In previews the button is shown without a view model behind it.
    if (isInPreview()) {
        // The preview path shows the card without any view model.
        VehicleDetailsSurface(modifier = modifier)
    } else {
        val viewModel: VehicleViewModel = koinViewModel()
        viewModel.ObserveLifecycle()

        DetailsButton(
            modifier = modifier,
            onClick = viewModel::onOpenVehicleDetails,
        )
    }
}

@Composable
fun DetailsButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    DescribedCard(
        iconName = stringResource(R.string.vehicle_details_icon_description),
        title = stringResource(R.string.vehicle_details_title),
        icon = R.drawable.ic_details,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
fun VehicleDetailsSurface(modifier: Modifier) {
    ContentSurface {
        DetailsButton(
            onClick = {},
            modifier = modifier,
        )
    }
}

// Z component of the cross product of (p1 - p0) and (p2 - p0).
fun cross(p0: Point, p1: Point, p2: Point): Double {
    // With p0=(0,0), p1=(1,0) and p2=(0,1), dx is 0 and the result is 1·1 − 0·0 = 1. A positive
    // value puts p2 counterclockwise of p0→p1 when y points up, a negative value puts it
    // clockwise, and 0 means the three points are collinear.
    val dx = p2.x - p0.x
    return (p2.y - p0.y) * (p1.x - p0.x) - (p1.y - p0.y) * dx
}
