package app.map3

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate5.ConnectorState
import app.textfield.IconLayoutState
import app.textfield.SwitchState

/*
 * The POI picker's bottom bar, map controls and sheet, which PoiPickerContent (PoiPickerScreenBuiltArms.kt) lays out
 * and which no file declares. Written from that caller: the sheet shows at the height its state gives for the sheet
 * value and shares that height (the peek height) with the map controls; the bar shows the picked category. The
 * per-category maps and place lists that the picker would show in the sheet (PoiPickerByType's EvStationMap etc.)
 * exist nowhere, so the sheet shows the picked category and the state's error only.
 */

/** The bar under the sheet: the picked category. */
@Composable
fun PoiPickerBottomBar(state: ConnectorState) {
    Surface(modifier = Modifier.fillMaxWidth().testTag("poi_picker_bottom_bar")) {
        Text(text = state.category?.name.orEmpty(), modifier = Modifier.padding(16.dp))
    }
}

/** The map's controls keep clear of the sheet (its peek height) and show while the top bar shows. */
@Composable
fun PoiPickerMapControls(sheetPeekHeight: MutableState<Dp>, topBarVisibility: MutableTransitionState<Boolean>) {
    if (topBarVisibility.targetState) {
        Spacer(Modifier.height(sheetPeekHeight.value))
    }
}

/**
 * The sheet: hidden, at its collapsed height (the state's width, app.location3's setMinHeight), at its default height
 * (the state's height, setDefaultHeight) or at full height, as [sheetValue] says; the height it takes is the peek
 * height the map controls keep clear of.
 */
@Composable
fun PoiPickerSheet(
    sheetState: IconLayoutState,
    sheetPeekHeight: MutableState<Dp>,
    state: ConnectorState,
    sheetValue: MutableState<SwitchState>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val height = when (sheetValue.value) {
            SwitchState.Hidden -> 0.dp
            SwitchState.Collapsed -> Dp(sheetState.width)
            SwitchState.Default -> Dp(sheetState.height)
            SwitchState.FullHeight -> Dp.Unspecified
        }
        if (height != Dp.Unspecified) sheetPeekHeight.value = height
        if (sheetValue.value != SwitchState.Hidden) {
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .then(if (height == Dp.Unspecified) Modifier.fillMaxHeight() else Modifier.height(height))
                    .testTag("poi_picker_sheet"),
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = state.category?.name.orEmpty())
                    state.error?.let { Text(text = it.toString()) }
                }
            }
        }
    }
}
