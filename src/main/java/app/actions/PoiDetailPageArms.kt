package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.poi.ChargerDetail
import app.poi.PayGasStationDetail
import app.poi.ChargingPointState

// The charger's and the pay-to-fuel station's detail bodies of PoiDetailPage with the callbacks in the order and types
// the page passes them (app.ui9 takes them in its own order and types): each forwards to the app.ui9 body. The place
// and the parking venue bodies of app.ui9 (PairingScreensBuiltArms, ZendaVoScreensBuiltArms) take the page's order.

/** A charger: a connector picked in the list starts charging at its first charging point (by id). */
@Composable
fun DetailContent(
    detail: ChargerDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onDirection: () -> Unit,
    onOpenWeb: (String) -> Unit,
    onCallPhone: (String) -> Unit,
    onFavourite: () -> Unit,
    onExploreZensania: () -> Unit,
    onScanQrCode: () -> Unit,
    onChargingConnector: (String) -> Unit,
) = app.ui9.DetailContent(
    detail,
    expandedState,
    modifier,
    onFavourite,
    { website -> onOpenWeb(website.fullUrl) },
    onCallPhone,
    onDirection,
    onExploreZensania,
    onScanQrCode,
    { connector -> connector.chargingPoints.firstOrNull()?.let { point -> onChargingConnector(point.chargingPointId()) } },
)

/** A pay-to-fuel station: the photo is picked by its index text. */
@Composable
fun StationDetailContent(
    detail: PayGasStationDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onDirection: () -> Unit,
    onPhotoChange: (Int) -> Unit,
    onOpenPayToFuel: () -> Unit,
    onFavourite: () -> Unit,
) = app.ui9.StationDetailContent(
    detail,
    expandedState,
    modifier,
    onDirection,
    { index -> index.toIntOrNull()?.let(onPhotoChange) },
    onOpenPayToFuel,
    onFavourite,
)

/** A charging point of a connector row: its id (the point's state), else its text. */
private fun Any?.chargingPointId(): String = when (this) {
    is ChargingPointState -> name
    else -> toString()
}
