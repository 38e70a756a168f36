/*
 * Sets the flag to false, then suspends while the bottom sheet moves to its partially expanded
 * position.
 */
package app.drive.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ClearFlagCoroutine(
    scaffoldState: BottomSheetScaffoldState,
    flagState: MutableState<Boolean>
) {
    // The flag is cleared before the suspending call, so it already reads false while the sheet is
    // moving.
    flagState.value = false
    scaffoldState.bottomSheetState.partialExpand()
}
