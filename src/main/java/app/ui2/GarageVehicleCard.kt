/*
 * Draws one garage vehicle card as a padded column. The column holds a header row with the
 * vehicle's name and state beside an options icon, then the vehicle render faded by the item's
 * cardAlpha, then an optional action button. A tap on the options icon calls onOptionsClick first
 * and then launches sheetState.show() in the caller's scope, because show suspends while the sheet
 * animates. The action button hands the whole item back to onVehicleAction.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.garage.VehicleCardItem
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.vehicle.ui.VehicleImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A garage vehicle card's content (app.ui9.showVehicleCard): the vehicle's name and state with an options button
 * ([onOptionsClick], then the options sheet [sheetState] shows in [scope]), its render at the card's alpha, and its
 * activation button ([onVehicleAction] with the vehicle) when the card has one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VehicleCardContent(
    vehicle: VehicleCardItem,
    onOptionsClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onVehicleAction: (VehicleCardItem) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column the width the icon button leaves, so the button
            // stays at the row's end however long the name is.
            Column(Modifier.weight(1f)) {
                Text(text = vehicle.vehicleName, style = LocalTypography.current.titleMedium)
                Text(text = vehicle.state, style = LocalTypography.current.bodyMedium)
            }
            IconButton(
                onClick = {
                    onOptionsClick()
                    scope.launch { sheetState.show() }
                },
                modifier = Modifier.testTag("vehicle_card_options"),
            ) {
                // The icon has no content description; the test tag on its button is what
                // identifies it.
                Icon(painterResource(app.R.drawable.ic_more_vert), contentDescription = null)
            }
        }
        VehicleImages.showVehicleContent(modifier = Modifier.fillMaxWidth().alpha(vehicle.cardAlpha), render = vehicle.render)
        // An empty activationButtonText means the card has no action, so no button is laid out at
        // all.
        if (vehicle.activationButtonText.isNotEmpty()) {
            TextButton(onClick = { onVehicleAction(vehicle) }, modifier = Modifier.testTag("vehicle_card_action")) {
                Text(text = vehicle.activationButtonText)
            }
        }
    }
}
