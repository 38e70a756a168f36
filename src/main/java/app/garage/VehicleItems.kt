package app.garage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens2.PrimaryButton
import app.shared4.R
import app.theme2.LocalDimensions
import app.ui9.ConfiguratorCard
import app.ui9.showEmptyState
import app.ui9.showErrorState
import app.ui9.showVehicleCard
import kotlinx.coroutines.CoroutineScope

/**
 * The garage list's items: after a failed fetch the error texts and a retry ([onRefresh]); an empty garage its texts;
 * otherwise one card per vehicle (a tap picks it as the chosen car ([onVehiclePick]), its options select it and open the sheet, its action button
 * continues a vehicle's enrollment or, for a guest, asks to delete it); then the add-vehicle button; last the car
 * configurator's card ([onOpenZalviTia]; the original's ComposeRouteContent kind 3, titled while the garage is empty).
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.vehicleItems(
    garageState: GarageState,
    itemModifier: Modifier,
    onRefresh: () -> Unit,
    onAddVehicle: () -> Unit,
    onMenuAction: () -> Unit,
    onVehicleSelect: (VehicleCardItem) -> Unit,
    onVehicleEdit: (VehicleCardItem) -> Unit,
    onVehicleDelete: (VehicleCardItem) -> Unit,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    onVehiclePick: (VehicleCardItem) -> Unit = onVehicleSelect,
    onOpenZalviTia: () -> Unit = {},
) {
    if (garageState.isFetchGarageFail) {
        item(key = "garage_error") {
            showErrorState()
            PrimaryButton(fillMaxWidth = true, text = stringResource(R.string.button_retry), onClick = onRefresh)
        }
        return
    }
    if (garageState.isGarageEmpty()) {
        item(key = "garage_empty") { showEmptyState() }
    }
    garageState.vehicleCards.forEach { card ->
        item {
            showVehicleCard(
                vehicle = card,
                modifier = itemModifier,
                onClick = { onVehiclePick(card) },
                onOptionsClick = {
                    onVehicleSelect(card)
                    onMenuAction()
                },
                onVehicleAction = if (card.isGuestUser) onVehicleDelete else onVehicleEdit,
                sheetState = sheetState,
                scope = scope,
            )
        }
    }
    item(key = "garage_add") {
        PrimaryButton(fillMaxWidth = true, text = stringResource(R.string.garage_add_car), onClick = onAddVehicle)
    }
    item(key = "garage_configurator") {
        Spacer(Modifier.height(LocalDimensions.current.xLarge))
        ConfiguratorCard(garageState.isGarageEmpty(), false, onOpenZalviTia)
    }
}
