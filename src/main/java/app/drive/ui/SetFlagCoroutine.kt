/*
 * Sets the flag to true first, then suspends until the bottom sheet finishes expanding.
 */
package app.drive.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SetFlagCoroutine(
    scaffoldState: BottomSheetScaffoldState,
    flagState: MutableState<Boolean>
) {
    flagState.value = true

    // If expanding is cancelled, the flag still stays true.
    scaffoldState.bottomSheetState.expand()
}
