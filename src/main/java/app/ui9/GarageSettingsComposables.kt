package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.garage.RouteViewModel
import app.garage.VehicleState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.vehicle.ui.VehicleImages
import org.koin.androidx.compose.koinViewModel

/**
 * The settings list's garage card (item kind 0 of app.compose.SettingsItemContent, under the Profile header), which
 * its callers call by these names: the route over the garage's [RouteViewModel] (the chosen
 * car's name and picture, its [VehicleState]) and the card (its restart lambda in app/vehicle/ui/ComposableRunner.java
 * and its preview in app/flow13/PreviewContent.java pass state, click and an optional modifier). The card's text is
 * settings_garage_card_description; a tap opens the garage (the view model's GarageAction).
 */
object GarageSettingsComposables {

    @Composable
    @JvmStatic
    fun GarageSettingsRoute(modifier: Modifier) {
        val viewModel = koinViewModel<RouteViewModel>()
        val state = viewModel.readState.collectAsState().value
        GarageSettingsCard(state, { viewModel.session.invoke() }, modifier)
    }

    /** The chosen car's picture and name above the card's description, with a chevron; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun GarageSettingsCard(state: VehicleState, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val dimensions = LocalDimensions.current
        Row(
            modifier = modifier
                .clickable(onClick = onClick)
                .testTag("settings_garage_card")
                .padding(horizontal = dimensions.screenPadding, vertical = dimensions.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VehicleImages.showVehicleContent(modifier = Modifier.size(dimensions.margin * 4), render = state.render)
            Column(modifier = Modifier.weight(1f).padding(horizontal = dimensions.spacing)) {
                StyledText(
                    text = state.vehicleName,
                    style = LocalTypography.current.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                StyledText(text = stringResource(R.string.settings_garage_card_description), style = LocalTypography.current.bodyMedium)
            }
            Icon(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = null,
                tint = LocalSemanticColors.current.outline,
            )
        }
    }
}
