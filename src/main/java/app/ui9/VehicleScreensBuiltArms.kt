@file:JvmName("VehicleScreens")
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.compose5.ActionFunction
import app.feature.report.TripStatisticsViewModel
import app.feature.report.VehicleEditState
import app.feature.report.loading
import app.fuel.form.FormFunctionAdapter
import app.screens2.LoadingOverlay
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.textfield.AppTextField
import app.textfield.CloseItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import geometry.Point2
import org.koin.androidx.compose.koinViewModel
import app.R

/*
 * The members of VehicleScreens.kt that the program reaches (the file is left out of the build: its charging-session
 * half - renderScreen, renderChargingProfiles, renderStateContent, renderContainer - is called by no file that the
 * start reaches, only by the R8-merged dispatchers app.animation.PreviewContent and app.vehicle.ui.ComposableRunner,
 * and stands over classes declared nowhere: ClickableCard, CardDialog, ContextUtilsKt, ComposeErrors, ScreenStateLambda,
 * ModifierScopeUpdate, StateContentScopeUpdate). The route dispatcher app.navigation4.NavScreen calls
 * renderLicensePlateScreen; app.compose5.ButtonCallWrapper restarts renderLicensePlateContent. The composer calls of the
 * original (view model lookup, restart lambdas, layout nodes) are written as the composables they expand to; the
 * numbered string resources and the view model's bound action references (ActionFunction, FormFunctionAdapter) stay.
 */

/**
 * Returns null instead of throwing for any index outside the list, negative ones included, so
 * callers can probe past either end.
 */
fun getItemOrNull(index: Int, list: List<Point2>): Point2? = if (index in list.indices) list[index] else null

/**
 * At the last index the second element is null, and for an empty list or an out-of-range index
 * both are null.
 */
fun pairAt(index: Int, list: List<Point2>): Pair<Point2?, Point2?> {
    // Pairs the element at the index with the one after it
    return getItemOrNull(index, list) to getItemOrNull(index + 1, list)
}

/** The vehicle's licence plate editor: the view model's state and its handlers, remembered per view model. */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderLicensePlateScreen() {
    val tripViewModel: TripStatisticsViewModel = koinViewModel()
    ViewModelBinder.bind(tripViewModel, false)
    val tripState by tripViewModel.readState.collectAsState()

    // Remembered references to the ViewModel's handlers
    val closeLambda = remember(tripViewModel) {
        ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onClose", "onClose()V", 0, 0)
    }
    val errorLambda = remember(tripViewModel) {
        ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onErrorUnderstood", "onErrorUnderstood()V", 0, 1)
    }
    val licenseLambda = remember(tripViewModel) {
        FormFunctionAdapter(1, tripViewModel, TripStatisticsViewModel::class.java, "onLicensePlateChange", "onLicensePlateChange(Ljava/lang/String;)V", 0, 5)
    }
    val saveLambda = remember(tripViewModel) {
        ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onSave", "onSave()V", 0, 2)
    }

    renderLicensePlateContent(
        tripState,
        closeLambda as () -> Unit,
        errorLambda as () -> Unit,
        licenseLambda as (String) -> Unit,
        saveLambda as () -> Unit,
    )
}

/**
 * The form: an error replaces it with its dialog; else a toolbar with a close item over a padded column of the
 * title, the plate field and the save button (pushed to the bottom), with the loading overlay over both.
 */
@Composable
fun renderLicensePlateContent(
    state: VehicleEditState,
    onClose: () -> Unit,
    onErrorUnderstood: () -> Unit,
    onLicensePlateChange: (String) -> Unit,
    onSave: () -> Unit,
) {
    val error = state.error
    if (error != null) {
        // An error replaces the whole form with its dialog
        val onDismiss = remember(onErrorUnderstood) { { _: app.state5.ErrorInfo -> onErrorUnderstood() } }
        ErrorScreens.showError(error, onDismiss, null)
        return
    }

    val fill: Modifier = Modifier.fillMaxSize()
    val dimensions = LocalDimensions.current
    Column(modifier = fill, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The close action is given to the toolbar directly and is not remembered here, because
        // onClose is already stable from the caller.
        Toolbar(navigation = CloseItem(false, onClose, 3))

        // The inner column takes its padding from the current Dimensions and then fills the
        // available space.
        Column(
            modifier = Modifier.padding(dimensions.screenPadding).then(fill),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = AnnotatedString(stringResource(R.string.vehicle_license_plate_title)),
                modifier = Modifier.fillMaxWidth(1.0F),
                style = LocalTypography.current.title(),
            )

            Spacer(Modifier.height(dimensions.screenPadding))
            val label = stringResource(R.string.vehicle_license_plate_field)
            AppTextField(
                value = state.licensePlate,
                label = label,
                onValueChange = onLicensePlateChange,
                modifier = UiHelpers.textFieldTag(Modifier, R.string.vehicle_license_plate_field),
            )

            // The weighted spacer takes all remaining height, which pushes the save button to the
            // bottom of the column.
            Spacer(Modifier.weight(1.0F, true))

            PrimaryButton(
                text = stringResource(R.string.button_done),
                onClick = onSave,
                modifier = UiHelpers.buttonTag(Modifier, R.string.button_done),
                enabled = state.isSaveButtonEnabled,
            )
        }
    }

    // The loading indicator is emitted after both columns, so it sits over the form layout.
    if (state.loading) {
        LoadingOverlay()
    }
}
