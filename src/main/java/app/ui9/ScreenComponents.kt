/*
 * Composables render a fuel station detail screen, plus helpers that send fixed intents and read
 * vehicle messages. StationDetailContent stacks an optional photo strip, a details block and, when
 * prices exist, FuelPricesContent's label and price rows. Each DispatchIntent composable gets the
 * Koin-provided ItemViewModel and calls requestItems with one fixed intent object. The
 * DataEventTwo extension properties cast the payload to MEBCarData and return one message from it.
 * When the cast fails or the message is null, they return a freshly constructed default, so
 * callers never receive null.
 */
@file:JvmName("ScreenComponents")
package app.ui9

import app.screens2.StyledText
import app.R
import app.actions.OnboardingPhotoUi.PhotoList
import androidx.compose.runtime.Composable
import app.c2p.C2PVehicleDataResponseMessageMEB
import app.c2p.EngineState
import app.c2p.HighPrioMessage
import app.c2p.NormalPrioManeuverInfoMessage
import app.c2p.NormalPrioVehicleInfoMessage
import app.poi.PayGasStationDetail
import app.screenflow.ItemViewModel
import app.screens2.VerticalSpacer
import androidx.compose.ui.res.stringResource
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui.compose3.highlightNumbers
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.compose.koinViewModel
import meb.data.MEBCarData
import statemachine2.DataEventTwo
import androidx.compose.runtime.MutableState
import app.intents.IntentA
import app.intents.IntentB
import app.intents.IntentC
import app.intents.IntentD
import app.intents.IntentE
import app.intents.IntentF
import app.intents.IntentG
import app.intents.IntentH
import app.intents.IntentI
import app.intents.IntentJ
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

@Composable
fun FuelPricesContent(fuelPrices: Map<String, String>) {
    VerticalSpacer()
    StyledText(
        modifier = Modifier.padding(top = SurfaceStyle.style.current.medium),
        text = stringResource(R.string.fuel_prices),
        style = TypographyDefaults.style.current.headlineMedium
    )
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = SurfaceStyle.style.current.medium),
        verticalArrangement = Arrangement.spacedBy(SurfaceStyle.style.current.small),
        horizontalAlignment = Alignment.Start
    ) {
        // Each map entry becomes one row, with the label on the left and the price pushed to the
        // right edge by SpaceBetween. Rows follow the map's own iteration order, and an empty map
        // renders only the heading.
        fuelPrices.forEach { (label, price) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    text = label, color = SemanticColorDefaults.style.current.onTertiary,
                    style = TypographyDefaults.style.current.bodyMedium
                )
                // The price string goes through highlightNumbers before display, while the label
                // is shown as given.
                StyledText(
                    text = price.highlightNumbers(),
                    color = SemanticColorDefaults.style.current.onTertiary,
                    style = TypographyDefaults.style.current.bodyMedium,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
fun StationDetailContent(
    detail: PayGasStationDetail,
    selected: MutableState<Boolean>,
    modifier: Modifier,
    onDirectionsClick: () -> Unit,
    onPhotoClick: (photoIndex: String) -> Unit,
    onPayToFuelClick: () -> Unit,
    onFavouriteClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The photo strip is skipped entirely when there are no photos; otherwise clicks pass the
        // photo index as a String to onPhotoClick.
        if (detail.photos.isNotEmpty()) {
            PhotoList(
                photos = detail.photos,
                relativeDistance = detail.distanceLabel(),
                onPhotoScreen = onPhotoClick
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = SurfaceStyle.style.current.medium,
                vertical = SurfaceStyle.style.current.mediumLarge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The isPayToFuelVisible flag picks one of two modes for text, icon and onClick
            // together. When true, it uses the pay_to_fuel string, no icon and onPayToFuelClick.
            // When false, it uses detail.direction, the bt_map icon and onDirectionsClick. All
            // three arguments must test the same flag, or the label and the action would disagree.
            DetailFields(
                title = detail.title,
                address = detail.address,
                distance = detail.distance,
                selected = selected,
                isFavourite = detail.isFavourite,
                text = if (detail.isPayToFuelVisible) stringResource(R.string.pay_to_fuel) else detail.direction,
                icon = if (detail.isPayToFuelVisible) null else R.drawable.bt_map,
                onClick = if (detail.isPayToFuelVisible) onPayToFuelClick else onDirectionsClick,
                onFavouriteClick = onFavouriteClick
            )
            // The prices section, heading included, is left out when the map is empty.
            if (detail.fuelPrices.isNotEmpty()) {
                FuelPricesContent(detail.fuelPrices)
            }
        }
    }
}

@Composable
fun DispatchIntentA() {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so every
    // DispatchIntent function under the same owner talks to one ItemViewModel.
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    // The request sits in the composable body, so it runs on every composition of this function,
    // not just the first.
    selectedCardViewModel.requestItems(IntentA)
}

@Composable
fun DispatchIntentB() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentB)
}

@Composable
fun DispatchIntentC() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentC)
}

@Composable
fun DispatchIntentD() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentD)
}

@Composable
fun DispatchIntentE() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentE)
}

@Composable
fun DispatchIntentF() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentF)
}

@Composable
fun DispatchIntentG() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentG)
}

@Composable
fun DispatchIntentH() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentH)
}

@Composable
fun DispatchIntentI() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentI)
}

@Composable
fun DispatchIntentJ() {
    val selectedCardViewModel = koinViewModel<ItemViewModel>()
    selectedCardViewModel.requestItems(IntentJ)
}

/**
 * Reading through primaryRecordHolder means a non-MEB payload yields the functionStatus of a
 * default HighPrioMessage instead of failing.
 */
val DataEventTwo.primaryRecord: EngineState
    get() = primaryRecordHolder.functionStatus

// Falls back to an empty message when the payload is not MEB data or lacks the message.
val DataEventTwo.primaryRecordHolder: HighPrioMessage
    get() {
        // The safe cast gives null for any payload that is not MEBCarData, and the elvis operator
        // then supplies the default.
        val meb = payload as? MEBCarData
        return meb?.highPrioMessage ?: HighPrioMessage()
    }

val DataEventTwo.secondaryRecordHolder: NormalPrioManeuverInfoMessage
    get() {
        val meb = payload as? MEBCarData
        // This is the same fallback as primaryRecordHolder. For example, a null
        // normalPrioManeuverInfoMessage on MEB data still yields a new empty message.
        return meb?.normalPrioManeuverInfoMessage ?: NormalPrioManeuverInfoMessage()
    }

val DataEventTwo.tertiaryRecordHolder: NormalPrioVehicleInfoMessage
    get() {
        // This follows the same pattern, and each access builds a new default, so two fallback
        // reads are not the same object.
        val meb = payload as? MEBCarData
        return meb?.normalPrioVehicleInfoMessage ?: NormalPrioVehicleInfoMessage()
    }

val DataEventTwo.quaternaryRecordHolder: C2PVehicleDataResponseMessageMEB
    get() {
        // This follows the same cast-or-default rule for the vehicle data response message.
        val meb = payload as? MEBCarData
        return meb?.vehicleDataResponseMessage ?: C2PVehicleDataResponseMessageMEB()
    }
