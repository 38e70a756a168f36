package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.textfield.IconLayoutState
import app.textfield.SwitchState

/*
 * The bottom sheet state the POI picker (app/map3/PoiPickerScreen.kt) remembers: an [IconLayoutState] (the drawer's
 * layout state, app.location3.ParkingManeuver) holding four heights and how far the sheet is open ([SwitchState], the
 * picker's BottomSheetValue). app.screens2.BottomSheetUtils' decompiled rememberBottomSheetState fills the same five
 * states in this order.
 */

/**
 * Remembers the sheet state, starting at [initialValue]: [collapsedHeight] (the width state, app.location3's
 * setMinHeight), [defaultHeight] (the height state, setDefaultHeight), [padding] and [offset]. The values are read on
 * the first composition only.
 */
@Composable
fun rememberBottomSheetState(
    initialValue: SwitchState,
    collapsedHeight: Dp,
    defaultHeight: Dp,
    padding: Dp,
    offset: Dp,
): IconLayoutState = remember {
    IconLayoutState().apply {
        widthState = mutableStateOf(collapsedHeight)
        heightState = mutableStateOf(defaultHeight)
        paddingState = mutableStateOf(padding)
        offsetState = mutableStateOf(offset)
        indicatorState = mutableStateOf<SwitchState?>(initialValue)
    }
}

/** Where the sheet is going (its current position, it moves at once); null before it is first given one. */
val IconLayoutState.targetValue: SwitchState? get() = indicator

/** Opens the sheet at its default height (unless it is already open). */
suspend fun IconLayoutState.show() {
    if (indicator == null || indicator == SwitchState.Hidden) indicator = SwitchState.Default
}

/** Hides the sheet. */
suspend fun IconLayoutState.hide() {
    indicator = SwitchState.Hidden
}
