/*
 * Defines two settings screens, a vehicle-name editor and wake-up preferences, plus a completeness
 * check for VehicleInfo. Each screen follows the same path: a show function gets its view model
 * from Koin, calls ActiveLifecycleEffect with it and collects readState into Compose state. It
 * then passes that state and lambdas to the view model to a draw function, which holds no state
 * and only renders. Because of this split, the draw functions can be driven by any state value
 * plus plain callbacks.
 */
@file:JvmName("VehicleScreens3")
package app.ui9

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.R.string
import app.velmetro.viewmodel.VelmetroViewModel
import app.velmetro.viewmodel.WakeUpState
import app.mapplaces.flow.VehicleNameState as VehicleEditState
import app.mapplaces.flow.VehicleEditViewModel
import app.screens2.outlinedButton
import app.textfield.AppTopBar
import app.textfield.DetailFields
import app.ui.toolbar.BackNavigation as TopBarNavigation
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.ActiveLifecycleEffect
import app.ui10.ErrorScreens.showError
import app.vehicle.VehicleInfo
import org.koin.androidx.compose.koinViewModel
import app.screens2.LoadingOverlay
import app.feature.report.loading
import app.velmetro.viewmodel.onGoBack
import app.velmetro.viewmodel.onWakeUpChecked
import app.velmetro.viewmodel.onPredictiveWakeUpChecked
import app.velmetro.viewmodel.loading
import app.velmetro.viewmodel.settingsReady
import app.velmetro.viewmodel.wakeUp
import app.velmetro.viewmodel.predictiveWakeUp

@Composable
fun showVehicleEditor() {
    val model: VehicleEditViewModel = koinViewModel()
    ActiveLifecycleEffect(model)
    // Reading through the delegate subscribes this composable, so each new value emitted by
    // readState recomposes it and redraws the editor.
    val state by model.readState.collectAsState()
    drawVehicleEditor(
        editState = state,
        onClose = {model.onClose()},
        onUnderstood = {model.onUnderstoodError()},
        onVehicleName = {model.onVehicleNameChange(it)},
        onSave = {model.onSave()}
    )}

@Composable
fun drawVehicleEditor(
    editState: VehicleEditState,
    onClose: () -> Unit,
    onUnderstood: () -> Unit,
    onVehicleName: (String) -> Unit,
    onSave: () -> Unit
){
    // Copying the property into a local lets the null check smart-cast it for showError.
    val error = editState.error
    // While an error is set, the form, top bar and loading overlay are not drawn at all;
    // onUnderstood is the only way back to the form.
    if (error != null) {
        showError(error, {onUnderstood()})
    } else {

        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(navigation = TopBarNavigation(onClick = onClose))
            Column(
                modifier = Modifier
                    .padding(Dimensions.large)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = AnnotatedString(stringResource(string.vehicle_detail)),
                    modifier = Modifier.fillMaxWidth(),
                    style = TypographyDefaults.subtitle
                )
                Spacer(modifier = Modifier.height(Dimensions.large))
                val label = stringResource(string.vehicle_hint)
                DetailFields(
                    text = editState.name,
                    label = label,
                    onTextChange = onVehicleName,
                    hint = if (editState.showHint) stringResource(string.vehicle_warning) else null
                )
                // The weighted spacer takes up the leftover height of the column, which pushes the
                // save button to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                outlinedButton(modifier = Modifier.resourceTag(string.save),
                    text = stringResource(id = string.save),
                    enabled = !editState.loading && !editState.saving && !editState.showHint,
                    onClick = {
                        onSave()
                    })
            }
        }
        // The overlay is shown only while loading, and the save button is disabled during that
        // time.
        if (editState.loading) {
            LoadingOverlay()
        }
    }
}
/**
 * True only when all four fields are non-empty; a value made only of spaces still counts as
 * filled.
 */
fun VehicleInfo.isComplete() =
    name.isNotEmpty() && model.isNotEmpty() && brand.isNotEmpty() && plate.isNotEmpty()

@Composable
fun showWakeUpSettings() {
    // onGoBack, onWakeUpChecked and onPredictiveWakeUpChecked are imported extension functions on
    // VelmetroViewModel, not members.
    val model: VelmetroViewModel = koinViewModel()
    ActiveLifecycleEffect(model)
    // The same collected state drives the loading spinner and both checkboxes, so every change
    // from the view model redraws the whole screen.
    val state by model.readState.collectAsState()
    drawWakeUpSettings(
        wakeUpState = state,
        onGoBack = { model.onGoBack() },
        onWakeUp = {model.onWakeUpChecked(it)},
        onPredictive = {model.onPredictiveWakeUpChecked(it)}
    )
}

/**
 * Checkbox changes are not stored here; the boxes show only what wakeUpState says, so a tap has a
 * visible effect only once the view model emits an updated state.
 */
@Composable
 fun drawWakeUpSettings(wakeUpState: WakeUpState,
                                onGoBack: () -> Unit,
                                onWakeUp: (Boolean) -> Unit,
                                onPredictive: (Boolean) -> Unit){
    Scaffold(
        topBar = {
            AppTopBar(
                title = string.wake_up_settings,
                navigation = TopBarNavigation(onClick = onGoBack)
            )
        }
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // The spinner wins if either flag blocks: loading=false with settingsReady=false
                // still shows it, and the checkboxes appear only when loading is false and
                // settingsReady is true.
                wakeUpState.loading || !wakeUpState.settingsReady -> CircularProgressIndicator()
                else -> {
                    Row(modifier = Modifier.padding(top = Dimensions.large, bottom = Dimensions.large)) {
                        Text(text = stringResource(id = string.wake_up_device), style = TypographyDefaults.body1)
                        Checkbox(
                            checked = wakeUpState.wakeUp,
                            onCheckedChange = onWakeUp
                        )
                    }
                    Row(modifier = Modifier.padding(bottom = Dimensions.large)) {
                        Text(
                            text = stringResource(id = string.predictive_wake_up),
                            style = TypographyDefaults.body1
                        )
                        // Predictive wake-up can be toggled only while wakeUp is true; when it is
                        // disabled, the box still shows the stored predictiveWakeUp value.
                        Checkbox(
                            checked = wakeUpState.predictiveWakeUp,
                            enabled = wakeUpState.wakeUp,
                            onCheckedChange = onPredictive
                        )
                    }
                    Text(
                        modifier = Modifier.padding(bottom = Dimensions.large),
                        text = stringResource(id = string.wake_up_info),
                        style = TypographyDefaults.body1
                    )
                }
            }
            }
        // This call comes after the Column inside the Scaffold content, so it runs on every
        // recomposition whichever branch of the when was taken.
        SurfaceStyle()
        }

}
