/*
 * A global layout listener with two behaviours selected by index. Index 0 measures the grid dialog
 * fragment's view against the screen size and the system bar heights, logs the comparison and sets
 * the shared model's flag. Any other index asks a parking maneuver to refresh its layout. Because
 * the listener fires on every global layout pass, the flag is recomputed each time the view tree
 * lays out.
 */
package app.ui5

import android.util.DisplayMetrics
import android.util.Size
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.logging.logDebug
import app.logging.logInfo
import app.parking.ParkingManeuver
import app.screens2.getDimenPixelSizeByName
import app.screens2.getScreenSize
import kotlin.math.abs

internal class LayoutChangeListener(
    private val target: Any,
    private val index: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (index) {
            0 -> {
                val fragment = target as GridDialogFragment
                // The view is null when the fragment has no view hierarchy, and then nothing is
                // measured or updated; a missing model likewise skips the rest.
                fragment.view?.let { gridDialogLayout ->
                    val dpSizesKotlinVar = Size(gridDialogLayout.width, gridDialogLayout.height)
                    val activity: FragmentActivity = fragment.requireActivity()
                    val screenSize = activity.getScreenSize()
                    val screenSizeHeight = screenSize.y
                    val screenSize2 = activity.getScreenSize()
                    val screenSizeWidth = screenSize2.x
                    // These dimensions are looked up by resource name and returned in pixels; they
                    // are divided by density below.
                    val statusPx = activity.getDimenPixelSizeByName("status_bar_height")
                    val appBarPx = activity.getDimenPixelSizeByName("app_bar_height")
                    val nagivationPx = activity.getDimenPixelSizeByName("navigation_bar_height")
                    fragment.model?.let { sharedViewModel ->
                        val displayMetrics: DisplayMetrics = fragment.resources.displayMetrics
                        val isInWindowMode = fragment.requireActivity().isInMultiWindowMode
                        val density = displayMetrics.density
                        // Sizes below are in dp.
                        val unavailableHeight = (dpSizesKotlinVar.height + statusPx + nagivationPx) / density
                        val gridDialogWidth = dpSizesKotlinVar.width / density
                        val screenHeight = screenSizeHeight / density
                        val screenWidth = screenSizeWidth / density
                        val heightDifference = abs(screenHeight - unavailableHeight)
                        val widthDifference = abs(screenWidth - gridDialogWidth)
                        val statusHeight = statusPx / density
                        val navigationHeight = nagivationPx / density
                        // Example: with a screen height of 1200 dp and 1090 dp from above, the
                        // difference of 110 is below 240, so height alone is not interesting. A
                        // width gap over 2 dp or multi-window mode still makes it interesting.
                        val isInteresting = (heightDifference > .2f * screenHeight ||
                                widthDifference > 2 || isInWindowMode)
                        // The same message is logged at info level for interesting layouts and at
                        // debug level otherwise.
                        if (isInteresting) {
                            logInfo(sharedViewModel) {
                                "Screen ${screenWidth}x$screenHeight, dialog ${gridDialogWidth}x$unavailableHeight, " +
                                        "status bar $statusHeight, navigation bar $navigationHeight, " +
                                        "offset $isInteresting, multi-window $isInWindowMode"
                            }
                        } else {
							logDebug(sharedViewModel) {
                                "Screen ${screenWidth}x$screenHeight, dialog ${gridDialogWidth}x$unavailableHeight, " +
                                        "status bar $statusHeight, navigation bar $navigationHeight, " +
                                        "offset $isInteresting, multi-window $isInWindowMode"
                            }
                        }
                        // The flag is true only when the model is enabled and the layout is
                        // interesting, so each pass can reset it to false.
                        val hasScreenOffset = sharedViewModel.enabled && isInteresting
                        sharedViewModel.flag.value = hasScreenOffset
                    }
                }
            }
            else -> {
                val car = target as ParkingManeuver
                car.refreshLayout()
            }
        }
    }
}
