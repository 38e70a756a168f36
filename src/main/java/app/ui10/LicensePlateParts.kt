package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.R
import app.dispatch5.VehicleFormState
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.textfield.AppTextField
import app.theme2.LocalDimensions
import components.TopBar

/** The licence plate screen's top bar: the screen's title and a back arrow. */
@Composable
fun LicensePlateTopBar(state: VehicleFormState, onGoBack: () -> Unit) {
    TopBar(title = state.title, onBack = onGoBack)
}

/**
 * The licence plate field (uppercase letters), with the reason a plate is refused below it, inside
 * the scaffold's padding; a bar shows while the car's plate loads or the plate is saved.
 */
@Composable
fun LicensePlateForm(state: VehicleFormState, onLicensePlateUpdate: (String) -> Unit, paddingValues: PaddingValues) {
    val dimensions = LocalDimensions.current
    Column(Modifier.fillMaxSize().padding(paddingValues).padding(dimensions.margin)) {
        if (state.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth().testTag("license_plate_loading"))
        }
        AppTextField(
            value = state.licensePlate,
            label = stringResource(R.string.vehicle_edit_field_label_license_plate),
            onValueChange = onLicensePlateUpdate,
            modifier = Modifier.fillMaxWidth().testTag("license_plate_field"),
            errorMessage = state.errorMessage,
            singleLine = true,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
            enabled = !state.isLoading,
        )
    }
}

/**
 * The licence plate screen's actions: saving the plate (once it is valid and nothing is loading)
 * and, while a car is being enrolled (not edited), cancelling the enrollment.
 */
@Composable
fun LicensePlateBottomBar(state: VehicleFormState, onSubmit: () -> Unit, onCancelEnrollment: () -> Unit) {
    val dimensions = LocalDimensions.current
    Column(Modifier.fillMaxWidth().padding(dimensions.margin)) {
        PrimaryButton(
            text = stringResource(R.string.button_done),
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().testTag("license_plate_submit"),
            enabled = state.isValid,
            isLoading = state.isLoading,
        )
        if (!state.isEditMode) {
            SecondaryButton(
                text = stringResource(R.string.license_plate_cancel_enrollment),
                onClick = onCancelEnrollment,
                modifier = Modifier.fillMaxWidth().testTag("license_plate_cancel_enrollment"),
            )
        }
    }
}
