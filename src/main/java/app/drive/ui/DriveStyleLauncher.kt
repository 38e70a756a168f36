/*
 * Runs DriveStyleCoroutine on the Main dispatcher and forwards every argument unchanged. This way
 * the sheet call and both state writes happen on the main thread, whatever context the caller is
 * in.
 */
package app.drive.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DriveStyleLauncher(
    scaffoldState: BottomSheetScaffoldState,
    initialPaddingDp: Dp,
    initialBackground: Color,
    paddingState: MutableState<Dp>,
    backgroundState: MutableState<Color>
) {
    // withContext suspends the caller until the block finishes and rethrows any exception from it,
    // including cancellation.
    withContext(
        Dispatchers.Main
    ) {
        DriveStyleCoroutine(
            scaffoldState = scaffoldState,
            initialPaddingDp = initialPaddingDp,
            initialBackground = initialBackground,
            paddingState = paddingState,
            backgroundState = backgroundState
        )
    }
}
