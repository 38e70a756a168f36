package mapcommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.MapsInitializer

/** Initializes the maps SDK once for the map that follows. */
@Composable
fun MapSetup() {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        MapsInitializer.initialize(context.applicationContext, MapsInitializer.Renderer.LATEST) {}
    }
}

/** Converts a width in dp to pixels of the current screen. */
@Composable
fun dpToPx(dp: Float): Float = with(LocalDensity.current) { dp.dp.toPx() }

/** True in a layout preview, where no map can be shown. */
@Composable
fun isInPreview(): Boolean = LocalInspectionMode.current
