package app.maplocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events4.EventChannelHolder
import app.fab.FabState
import app.fab.ScreenViewModel
import app.maplocation.model.FabItem
import app.permissions.PermissionSettings
import app.ui9.MapLocationComposables
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.java.KoinJavaComponent

// The map's location button menu (MapLocationComposables) over its view model: the app.fab ScreenViewModel, whose
// FabState holds the menu's items (collected from the trip's location sources) and the permission dialog's flag.

/** The location menu's state: its items (none while unknown) and whether the location permission dialog shows. */
typealias MapLocationState = FabState

/** The location menu's view model. */
typealias MapLocationViewModel = ScreenViewModel

/** The map type button shows while the items offer the map type (the menu's map-type mode). */
val FabState.showMapTypeButton: Boolean get() = fabItems?.contains(FabItem.MapType) == true

/** The location permission dialog ("open settings") shows. */
val FabState.showPermissionDialog: Boolean get() = isPermissionDialogVisible

/**
 * An item of the menu picked: without the location permission the permission dialog opens; any other item is
 * handed on to the map through the screen's event stream (centre on the device, the car or both, pick the map type).
 */
fun ScreenViewModel.onSelectFabItem(item: FabItem) {
    if (item == FabItem.DeviceNoPermission) {
        setState(state.copy(isPermissionDialogVisible = true))
    } else {
        @Suppress("UNCHECKED_CAST")
        ((eventSource as EventChannelHolder).sharedFlow as MutableSharedFlow<Any?>).tryEmit(item)
    }
}

/** The map type button: the map type picker asked for, as the menu's map type item. */
fun ScreenViewModel.onMapType() {
    onSelectFabItem(FabItem.MapType)
}

/** The permission dialog dismissed. */
fun ScreenViewModel.onPermissionDialogDismiss() {
    setState(state.copy(isPermissionDialogVisible = false))
}

/** "Open settings" in the permission dialog: closes it and opens this app's page of the system settings. */
fun ScreenViewModel.onOpenPermissionSettings() {
    setState(state.copy(isPermissionDialogVisible = false))
    KoinJavaComponent.get<PermissionSettings>(PermissionSettings::class.java).open()
}

/** The location menu as previews show it: centre on both, on the device or on the car; no dialog. */
@Composable
fun MapLocationPreview(modifier: Modifier) {
    MapLocationComposables.FabMenuContent(
        state = FabState(listOf(FabItem.Combined, FabItem.Device, FabItem.Vehicle)),
        onMapType = {},
        onSelectFabItem = {},
        onOpenPermissionSettings = {},
        onPermissionDialogDismiss = {},
        modifier = modifier
    )
}
