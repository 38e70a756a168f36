/*
 * Renders the map's location controls. A stateful entry point resolves a keyed
 * MapLocationViewModel, reads its current state and hands it, with the view model's handlers, to a
 * stateless composable. That composable draws an optional map-type button, an optional floating
 * menu built from the state's FAB items and an optional permission dialog. In previews the entry
 * point shows a static container instead. A separate composable attaches map event listeners as a
 * node under a MapApplier, and extra overloads expose both composables under other names in static
 * form.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.theme2.spacingSmall
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.battery.FabMenu
import app.battery.MultiFabItem
import app.components.AppDialog
import app.components.IconFab
import app.fuel.PaymentCard
import app.map.MapApplier
import app.map.MapListenerNode
import app.maplocation.MapLocationPreview
import app.maplocation.MapLocationState
import app.maplocation.MapLocationViewModel
import app.maplocation.model.FabItem
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import java.util.Locale
import app.maplocation.onMapType
import app.maplocation.onOpenPermissionSettings
import app.maplocation.onPermissionDialogDismiss
import app.maplocation.onSelectFabItem
import app.maplocation.showMapTypeButton
import app.maplocation.showPermissionDialog
import app.R

/**
 * Map location UI composables.
 */
object MapLocationComposables {

    /**
     * A null type becomes empty before it is upper-cased with the default locale. For example,
     * type "visa" with lastDigits "1234" gives "VISA *1234".
     */
    fun PaymentCard.formatLabel(): String = "${type.orEmpty().uppercase(Locale.getDefault())} *$lastDigits"

    @Composable
    fun MapLocationContent(key: String, modifier: Modifier) {
        // When isInPreview reports true, this renders the static container and returns before any
        // view model is looked up.
        if (isInPreview()) {
            MapScreenContainer(modifier)
            return
        }
        // The qualifier is the class's simple name plus the key, so each key gets its own view
        // model and equal keys share one.
        val viewModel: MapLocationViewModel =
            koinViewModel(qualifier = named(MapLocationViewModel::class.simpleName + key))
        ViewModelBinder(viewModel)
        // Taking .value here reads the state during composition, so a new state recomposes this
        // function and the menu below.
        val state = viewModel.readState.collectAsState().value
        // The handlers are method references bound to this view model, so every user action in the
        // menu is routed back to it.
        FabMenuContent(
            state = state,
            onMapType = viewModel::onMapType,
            onSelectFabItem = viewModel::onSelectFabItem,
            onOpenPermissionSettings = viewModel::onOpenPermissionSettings,
            onPermissionDialogDismiss = viewModel::onPermissionDialogDismiss,
            modifier = modifier
        )
    }

    @JvmStatic
    @Composable
    fun MapScreenContainer(modifier: Modifier) {
        TextComposables.ContentSurface(false) {
            MapLocationPreview(modifier)
        }
    }

    /**
     * This composable is stateless: it only reads the given state and reports clicks through the
     * callbacks, which lets previews drive it with any state.
     */
    @Composable
    fun FabMenuContent(
        state: MapLocationState,
        onMapType: () -> Unit,
        onSelectFabItem: (FabItem) -> Unit,
        onOpenPermissionSettings: () -> Unit,
        onPermissionDialogDismiss: () -> Unit,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            if (state.showMapTypeButton) {
                // The button sits above the menu in the column, with small spacing below it from
                // the theme's dimensions.
                IconFab(
                    onClick = onMapType,
                    iconRes = 2131231684,
                    modifier = Modifier.padding(bottom = LocalDimensions.current.spacingSmall)
                )
            }
            // A null item list draws no menu at all, while an empty list still passes an empty
            // list to FabMenu.
            state.fabItems?.let { fabItems ->
                val items = fabItems.map { item ->
                    val onClick = { onSelectFabItem(item) }
                    when (item) {
                        FabItem.Combined -> MultiFabItem("combined", 2131231668, onClick, null)
                        FabItem.Device -> MultiFabItem("device", 2131231674, onClick, null)
                        // These three states share one entry with the same key and drawable. It is
                        // the only branch that passes a theme colour in the last argument, where
                        // every other branch passes null.
                        FabItem.DeviceOff,
                        FabItem.DeviceNoPermission,
                        FabItem.DeviceLocationDisabled ->
                            MultiFabItem("device_off", R.drawable.ic_device_location, onClick, LocalSemanticColors.current.outlineVariant)
                        FabItem.Vehicle -> MultiFabItem("vehicle", 2131231406, onClick, null)
                        FabItem.MapType -> MultiFabItem("map_type", 2131231684, onClick, null)
                    }
                }
                FabMenu(items, null, null, false)
            }
        }
        // The dialog is placed outside the column. Both the outside-dismiss request and the
        // dismiss button call the same callback, and only the confirm button opens the permission
        // settings.
        if (state.showPermissionDialog) {
            AppDialog(
                title = stringResource(2131887235),
                message = stringResource(2131887234),
                onDismissRequest = onPermissionDialogDismiss,
                confirmText = stringResource(2131887233),
                onConfirm = onOpenPermissionSettings,
                dismissText = stringResource(2131887232),
                onDismiss = onPermissionDialogDismiss
            )
        }
    }

    // Creates a listener node under the map applier and keeps its listeners in sync with the arguments.
    @Composable
    fun MapLayers(
        onMapClick: ((Any) -> Unit)?,
        onMapLongClick: ((Any) -> Unit)?,
        onCameraMoveStarted: ((Any) -> Unit)?,
        onCameraMove: ((Any) -> Unit)?,
        onMarkerClick: ((Any) -> Unit)?,
        onMarkerDragStart: ((Any) -> Unit)?,
        onMarkerDrag: ((Any) -> Unit)?,
        onMarkerDragEnd: ((Any) -> Unit)?,
        onInfoWindowClick: ((Any) -> Unit)?,
        onPoiClick: ((Any) -> Unit)?,
        onMyLocationClick: ((Any) -> Unit)?
    ) {
        // The factory builds the node once with the first listeners. Each set in update runs its
        // block when that argument differs from the previous composition, which keeps the node's
        // listeners current without creating a new node. Without the update block, the node would
        // keep calling the listeners from its first composition.
        ComposeNode<MapListenerNode, MapApplier>(
            factory = {
                MapListenerNode(
                    onMapClick,
                    onMapLongClick,
                    onCameraMoveStarted,
                    onCameraMove,
                    onMarkerClick,
                    onMarkerDragStart,
                    onMarkerDrag,
                    onMarkerDragEnd,
                    onInfoWindowClick,
                    onPoiClick,
                    onMyLocationClick
                )
            },
            update = {
                set(onMapClick) { this.onMapClick = it }
                set(onMapLongClick) { this.onMapLongClick = it }
                set(onCameraMoveStarted) { this.onCameraMoveStarted = it }
                set(onCameraMove) { this.onCameraMove = it }
                set(onMarkerClick) { this.onMarkerClick = it }
                set(onMarkerDragStart) { this.onMarkerDragStart = it }
                set(onMarkerDrag) { this.onMarkerDrag = it }
                set(onMarkerDragEnd) { this.onMarkerDragEnd = it }
                set(onInfoWindowClick) { this.onInfoWindowClick = it }
                set(onPoiClick) { this.onPoiClick = it }
                set(onMyLocationClick) { this.onMyLocationClick = it }
            }
        )
    }

    /** [FabMenuContent] under the name and static form its Java callers use (app.compose2 ComposeLambda). */
    @JvmStatic
    @Composable
    fun LocationFab(
        state: MapLocationState,
        onMapType: () -> Unit,
        onSelectFabItem: (FabItem) -> Unit,
        onOpenPermissionSettings: () -> Unit,
        onPermissionDialogDismiss: () -> Unit,
        modifier: Modifier
    ) = FabMenuContent(state, onMapType, onSelectFabItem, onOpenPermissionSettings, onPermissionDialogDismiss, modifier)

    /** [FabMenuContent] in the static form app.animation PreviewContent calls under the name MapLayers. */
    @JvmStatic
    @Composable
    fun MapLayers(
        state: MapLocationState,
        onMapType: () -> Unit,
        onSelectFabItem: (FabItem) -> Unit,
        onOpenPermissionSettings: () -> Unit,
        onPermissionDialogDismiss: () -> Unit,
        modifier: Modifier
    ) = FabMenuContent(state, onMapType, onSelectFabItem, onOpenPermissionSettings, onPermissionDialogDismiss, modifier)

    /** [MapLayers] (the map's listeners) in the static form app.departure.ui ContentLambda calls under the name FabMenuContent. */
    @JvmStatic
    @Composable
    fun FabMenuContent(
        onMapClick: ((Any) -> Unit)?,
        onMapLongClick: ((Any) -> Unit)?,
        onCameraMoveStarted: ((Any) -> Unit)?,
        onCameraMove: ((Any) -> Unit)?,
        onMarkerClick: ((Any) -> Unit)?,
        onMarkerDragStart: ((Any) -> Unit)?,
        onMarkerDrag: ((Any) -> Unit)?,
        onMarkerDragEnd: ((Any) -> Unit)?,
        onInfoWindowClick: ((Any) -> Unit)?,
        onPoiClick: ((Any) -> Unit)?,
        onMyLocationClick: ((Any) -> Unit)?
    ) = MapLayers(
        onMapClick, onMapLongClick, onCameraMoveStarted, onCameraMove, onMarkerClick, onMarkerDragStart,
        onMarkerDrag, onMarkerDragEnd, onInfoWindowClick, onPoiClick, onMyLocationClick
    )
}
