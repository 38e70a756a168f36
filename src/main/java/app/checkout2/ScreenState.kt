/*
 * Bundles what the checkout screen renders: navigation, vehicle status, optional snack bar,
 * warning and error states, loading state and bottom navigation items.
 */
package app.checkout2

import app.analytics3.NavigationEvent
import app.state5.Listener

data class ScreenState(
    val navigationEvent: NavigationEvent?,
    val navigationActive: Boolean,
    val selectedVehicleStatus: String,
    val snackBarState: SnackBarState?,
    val warningDataState: WarningDataState?,
    val overlayErrorState: OverlayErrorState?,
    val loadingState: LoadingState,
    val isSpinFlow: Boolean,
    val bottomNavigationItems: List<Any>
) : Listener
