/*
 * Lays out the vehicle panel. A refresh-enabled Box, driven by the side-menu slider state, holds a
 * scrolling column of header, status content, loading bar and body, and the refresh indicator is
 * drawn over the column. The header reports through onGloballyPositioned whether it still has
 * visible height, storing the result in isVehicleStatusIconVisible. The status content reads that
 * same state to decide its alpha. All click and navigation callbacks pass straight through to the
 * header and body.
 */
package compose2

import androidx.compose.foundation.layout.Box
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import app.refresh.sliderRefresh
import app.slider.SliderIndicator
import app.slider.SliderState
import app.vehicle.ui3.VehicleUiState
import app.screens2.applyAlphaIfNotOne
import app.screens2.StateContent
import app.theme.LocalSpacing

@Composable
fun ContentPanel(
    sideMenuState: SliderState,
    state: VehicleUiState,
    settingsScrollState: ScrollState,
    onLockClick: () -> Unit,
    onUnlockClick: () -> Unit,
    isVehicleStatusIconVisible: MutableState<Boolean>,
    blurModifier: Modifier,
    hideVehicleStatusIcon: () -> Unit,
    showVehicleStatusIcon: () -> Unit,
    lockVehicle: () -> Unit,
    unlockVehicle: () -> Unit,
    navigateToClimate: () -> Unit,
) {
    // sliderRefresh receives !state.isVehicleLoading, so it is given false for the whole time the
    // vehicle is loading.
    Box(
        modifier = Modifier.sliderRefresh(sideMenuState, !state.isVehicleLoading),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scroll state is owned by the caller, so the scroll position lives outside this
        // composable and is shared with whoever passes it in.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(settingsScrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The remembered lambda has no key, so it keeps writing to the MutableState from the
            // first composition. It sets true while the header's window bounds have a height above
            // 0f. For example, a header scrolled fully out of the window has a clipped height of
            // 0f, which gives false.
            VehicleHeader(
                state = state,
                onLockClick = onLockClick,
                onUnlockClick = onUnlockClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalDimensions.current.padding,
                        top = LocalDimensions.current.medium,
                        end = LocalDimensions.current.padding,
                    )
                    .onGloballyPositioned(
                        remember {
                            { coordinates: LayoutCoordinates ->
                                isVehicleStatusIconVisible.value = coordinates.boundsInWindow().height > 0f
                            }
                        }
                    )
            )

            // The alpha follows the header flag: 1f while the header has visible height and 0f
            // once it does not. applyAlphaIfNotOne gets the plain Modifier, so no other modifiers
            // reach the status content.
            StateContent(
                state = state,
                modifier = applyAlphaIfNotOne(
                    modifier = Modifier,
                    alpha = if (isVehicleStatusIconVisible.value) 1f else 0f,
                )
            )

            LoadingIndicator(state)

            // blurModifier is applied only to the body, not to the header, the status content or
            // the loading bar.
            GarageBody(
                modifier = blurModifier,
                state = state,
                hideVehicleStatusIcon = hideVehicleStatusIcon,
                showVehicleStatusIcon = showVehicleStatusIcon,
                lockVehicle = lockVehicle,
                unlockVehicle = unlockVehicle,
                navigateToClimate = navigateToClimate,
            )
        }

        // It is placed after the Column inside the Box, so it draws above the scrolled content and
        // stays pinned top-center whatever the scroll offset is.
        SliderIndicator(state.isRefreshing, sideMenuState, Modifier.align(Alignment.TopCenter))
    }
}
