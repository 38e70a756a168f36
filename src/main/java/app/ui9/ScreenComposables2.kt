/*
 * Holds shared UI helpers: a sheet wrapper that passes its arguments through to BottomSheetLayout,
 * a QR-scan button driven by a keyed PlacesViewModel, and a Bitmap extension that reports memory
 * size. The button looks up its view model with a qualifier built from the class name plus a key,
 * ties it to the lifecycle, and shows itself only while the collected state is visible. The size
 * extension rejects recycled bitmaps and estimates the size when allocationByteCount throws.
 */
package app.ui9

import app.screens2.BottomSheetUtils.BottomSheetLayout
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.poi.PlacesViewModel
import app.poi.onScanQrCode
import app.screens2.ColoredIconButton
import app.sheet.BottomSheetState
import app.sheet.Fraction
import app.sheet.PopupSizing
import app.ui10.ActiveLifecycleEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.R

// Supplies the default sizing, scrim and alignment before delegating to BottomSheetLayout.
@Composable
fun RecordingStateScreen(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    sizing: PopupSizing = PopupSizing(),
    shape: Shape,
    containerColor: Color,
    scrimColor: Color = Color.Black,
    scrimAlpha: Float = 0.45f,
    fraction: Fraction,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    dismissible: Boolean = false,
    onVisibilityChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Arguments go by position, so their order must match the BottomSheetLayout parameter list;
    // reordering would silently swap same-typed values such as enabled and dismissible.
    BottomSheetLayout(
        state,
        modifier,
        enabled,
        sizing,
        shape,
        containerColor,
        scrimColor,
        scrimAlpha,
        fraction,
        alignment,
        dismissible,
        onVisibilityChange,
        content,
    )
}

@Composable
fun PlacesQrScanButton(
    key: String
) {
    // The qualifier is the simple class name with the key appended, e.g. key "home" gives
    // "PlacesViewModelhome", so callers with different keys get separately qualified view models.
    val placesViewModel = koinViewModel<PlacesViewModel>(
        qualifier = named(PlacesViewModel::class.simpleName + key),
    )
    ActiveLifecycleEffect(placesViewModel)

    val poiPlacesDataState by placesViewModel.readState.collectAsState()

    // While the state is not visible the button is left out entirely rather than disabled.
    if (poiPlacesDataState.isVisible) {
        ColoredIconButton(
            icon = R.drawable.ic_scan_qr,
            onClick = placesViewModel::onScanQrCode,
        )
    }
}

fun Bitmap.getAllocationSize(): Int {
    // A recycled bitmap fails fast with IllegalStateException, whose message carries the bitmap's
    // string form, its dimensions and its config.
    check(!isRecycled) {
        buildString {
            append("Cannot obtain size for recycled bitmap: ")
            append(this@getAllocationSize)
            append(" [")
            append(width)
            append(" x ")
            append(height)
            append("] + ")
            append(config)
        }
    }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        // Estimate from the pixel count and the bytes per pixel of the config.
        val pixelCount = width * height
        val config = config
        // For example, a 100 x 50 RGB_565 bitmap gives 5000 x 2 = 10000 bytes, and any config not
        // listed, ARGB_8888 included, counts 4 bytes per pixel.
        val bytesPerPixel =
            if (config == Bitmap.Config.ALPHA_8) {
                1
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                2
            } else if (config == Bitmap.Config.RGBA_F16) {
                8
            } else {
                4
            }
        pixelCount * bytesPerPixel
    }
}
