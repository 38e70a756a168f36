package app.location3

import androidx.compose.ui.unit.Dp
import app.textfield.IconLayoutState
import app.textfield.SwitchState

// The map's drawer (bottom sheet) under the names the map screen (app.maps.ui.MapScreen) gives it: how far it is
// open, and the layout state that holds its heights and that position.

/** How far the map's drawer is open. */
typealias MenuItemData = SwitchState

/** The map drawer's layout state: its heights and how far it is open. */
typealias ParkingManeuver = IconLayoutState

/** The drawer's height when open by default ([SwitchState.Default] and [SwitchState.FullHeight] use it). */
fun IconLayoutState.setDefaultHeight(height: Dp) = setHeight(height.value)

/** The drawer's height when collapsed ([SwitchState.Collapsed] uses it). */
fun IconLayoutState.setMinHeight(height: Dp) = setWidth(height.value)

/** How far the drawer is open now; null before it is first laid out. */
fun IconLayoutState.drawerState(): SwitchState? = indicator
