/*
 * Provides two Koin-backed screen entry points and the stateless content they render. MapsSection
 * resolves a qualified MapsSectionViewModel, forwards its events, collects its uiState and draws a
 * pay-to-fuel button whose loading indicator follows that state. SpinScreen resets its view
 * model's state, fills the title and description from the current SPIN request once, and then
 * renders SpinContent, whose back gesture and buttons call back into the view model. In preview
 * mode both entry points show preview content and never request a view model.
 */
@file:JvmName("SpinAndFuelScreens")

package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import common.PreviewContainer
import app.ui9.isInPreview
import common.withLabel
import core.HandleViewModelEvents
import errors.AppError
import flows.currentValueOrNull
import maps.MapsSectionState
import maps.MapsSectionViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.biometric.SpinUiState
import app.biometric.SpinViewModel
import theme.LocalSemanticColors
import widgets.PrimaryButton
import resources.localizedString

@Composable
fun MapsSection(modifier: Modifier = Modifier) {
    // Previews have no Koin graph, so this branch returns before any view model is requested.
    if (isInPreview()) {
        PayToFuelPreview()
        return
    }

    // The qualifier is the class's simple name with "maps_section_map" appended, and it has to
    // match the name the view model was registered under.
    val mapsVm: MapsSectionViewModel = koinViewModel(
        qualifier = named(
            MapsSectionViewModel::class.simpleName +
                    "maps_section_map"))
    HandleViewModelEvents(mapsVm)
    val state by mapsVm.uiState.collectAsState()

    // The button is always enabled here; only state.isLoading changes how it looks.
    PayToFuelButton(
        state = state,
        onPayToFuel = mapsVm::onPayToFuel,
        modifier = modifier,
        enabled = true
    )
}

@Composable
fun PayToFuelButton(
    state: MapsSectionState,
    onPayToFuel: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // One string resource serves as both the visible text and the label set by withLabel, and the
    // fixed test tag lets UI tests find the button.
    PrimaryButton(
        text = localizedString(
            2131887364
        ),
        modifier =
            modifier.withLabel(
                2131887364
            ).testTag("pay_to_fuel"),
        onClick = onPayToFuel,
        showLoading = state.isLoading,
        enabled = enabled
    )
}

@Composable
fun SpinScreen(modifier: Modifier = Modifier) {
    if (isInPreview()) {
        SpinPreview()
        return
    }

    val viewModel: SpinViewModel = koinViewModel()

    HandleViewModelEvents(viewModel)

    // remember with no keys runs this block only on the first composition, so recomposition
    // neither resets the state nor re-reads the request.
    remember {
        // Resetting first means a screen shown again starts from default SpinUiState values rather
        // than from values left over.
        viewModel.updateState(SpinUiState())
        val request = currentValueOrNull(viewModel.spinRequest)
        if (request != null) {
            val current = viewModel.currentState()
            val strings = viewModel.strings
            // only these request types (by position) come with dedicated texts
            val titleRes = when (request.ordinal) {
                2 -> 2131889680
                4 -> 2131889698
                5 -> 2131886260
                6 -> 2131886216
                else -> null
            }
            // For a request at ordinal 3, for example, neither lookup matches, so both the title
            // and the description become empty strings.
            val title = if (titleRes != null) strings.getString(titleRes) else ""
            val descriptionRes = when (request.ordinal) {
                2 -> 2131889679
                4 -> 2131889697
                5 -> 2131886259
                6 -> 2131886215
                else -> null
            }
            val description = if (descriptionRes != null) strings.getString(descriptionRes) else ""
            viewModel.updateState(current.copy(title = title, description = description))
        } else {
            // Without a request, the error is reported and the state stays at the defaults set
            // above, so the screen still renders.
            viewModel.errorHandler.report(AppError(IllegalStateException("No SPIN request is available")))
        }
    }

    val spinState by viewModel.uiState.collectAsState()

    SpinContent(
        state = spinState,
        modifier = modifier,
        onDoNotShowAgain = viewModel::onDoNotShowAgain,
        onContinue = viewModel::onContinue,
        onCancel = viewModel::onCancel
    )
}

@Composable
fun SpinContent(
    state: SpinUiState,
    modifier: Modifier = Modifier,
    onDoNotShowAgain: () -> Unit = {},
    onContinue: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The system back gesture runs the same onCancel as the cancel button.
    BackHandler(onBack = onCancel)

    // The caller's modifier goes to the action buttons and the message, not to the Scaffold, which
    // only gets the theme background.
    Scaffold(
        modifier = Modifier.background(
            LocalSemanticColors.current.background, RectangleShape),
        bottomBar = {
            SpinActionButtons(
                modifier = modifier,
                state = state,
                onDoNotShowAgain = onDoNotShowAgain,
                onContinue = onContinue,
                onCancel = onCancel,
            )
        }
    ) {
        SpinMessage(
            modifier = modifier,
            state = state
        )
    }
}

@Composable
fun SpinPreview() {
    // The callbacks default to no-ops, so the preview needs only a default state.
    PreviewContainer { SpinContent(state = SpinUiState()) }
}
