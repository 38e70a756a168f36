/*
 * Suspends until the bottom sheet settles in its partially expanded state, then writes the given
 * padding and background into their states.
 */
package app.drive.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DriveStyleCoroutine(
    scaffoldState: BottomSheetScaffoldState,
    initialPaddingDp: Dp,
    initialBackground: Color,
    paddingState: MutableState<Dp>,
    backgroundState: MutableState<Color>
) {
    scaffoldState.bottomSheetState.partialExpand()

    // These writes run only after partialExpand returns. If it is cancelled, both states keep
    // their old values.
    paddingState.value = initialPaddingDp
    backgroundState.value = initialBackground
}
