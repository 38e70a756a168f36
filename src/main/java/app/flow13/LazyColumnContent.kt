/*
 * Emits the items of a LazyColumn from one GarageState snapshot. Flags in that state choose which
 * items appear, and the stored callbacks, list state and scope are handed to each garage card.
 * Items are added in a fixed order: error group, header, placeholder vehicles, cards, route
 * detail, then the test-drive items.
 */
package app.flow13

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.garage.GarageState
import app.infrastructure.CarStatus
import app.liststate.GarageListState
import kotlinx.coroutines.CoroutineScope

// Content of the garage LazyColumn.
internal class LazyColumnContent(
    val garageState: GarageState,
    val modifier: Modifier,
    val onRetry: () -> Unit,
    val onSettings: () -> Unit,
    val onHelp: () -> Unit,
    val onItemClick: (CarStatus) -> Unit,
    val onItemSelect: (CarStatus) -> Unit,
    val onItemDelete: (CarStatus) -> Unit,
    val listState: GarageListState,
    val nestedScrollPolicy: CoroutineScope
) : (LazyListScope) -> Unit {

    /**
     * Each if is checked on its own, so several flags can be true together and produce several of
     * these items in this order.
     */
    override fun invoke(scope: LazyListScope) {
        val s = garageState
        if (s.isFetchGarageFail) {
            scope.item { GarageErrorGroup(modifier) }
        }
        if (s.isGarageEmpty) {
            scope.item(content = LazyItemFactory.HeaderItem)
        }
        if (s.isFetchGarageSuccess) {
            scope.item(content = LazyItemFactory.VehicleItem)
        }
        // Cards are emitted only when the fetch is not marked successful. An empty vehicleCards
        // list adds no items.
        if (!s.isFetchGarageSuccess) {
            scope.items(s.vehicleCards) { card ->
                GarageCardComposable(
                    vehicle = card,
                    modifier = modifier,
                    onClick = onItemClick,
                    onSelect = onItemSelect,
                    onDelete = onItemDelete,
                    listState = listState,
                    nestedScrollPolicy = nestedScrollPolicy
                )
            }
        }
        // Emitted for every state and receives the onRetry and onSettings callbacks.
        scope.item { RouteDetailContent(s, onRetry, onSettings) }
        // The test-drive items are skipped when the fetch failed. ParkingManeuverContent also
        // requires shouldShowTestDriveCard.
        if (!s.isFetchGarageFail) {
            scope.item { TestDriveCta(s, onHelp) }
            if (s.shouldShowTestDriveCard) {
                scope.item { ParkingManeuverContent(s) }
            }
        }
    }
}
