package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.poi.ChargerDetail
import app.poi.ParkopediaDetail
import app.poi.PayGasStationDetail
import app.poi.PlaceDetail
import app.poi.ChargingPointState

// The four detail bodies of PoiDetailPage with the callbacks in the order and types the page passes them
// (app.ui9 takes them in its own order and types): each forwards to the app.ui9 body.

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

/** A place: the photo pager keeps its own page index; the booking link opens like the website. */
@Composable
fun DetailContent(
    detail: PlaceDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onPhotoChange: (Int) -> Unit,
    onDirection: () -> Unit,
    onOpenWeb: (String) -> Unit,
    onCallPhone: (String) -> Unit,
    onFavourite: () -> Unit,
) {
    val photoState = remember { mutableIntStateOf(detail.position) }
    app.ui9.DetailContent(
        detail,
        photoState,
        modifier,
        { index -> photoState.intValue = index; onPhotoChange(index) },
        onDirection,
        onOpenWeb,
        onOpenWeb,
        onFavourite,
    )
}

/**
 * A parking venue: its header's favourite, directions and park (EvraNex) buttons, a photo picked by its index
 * text and the phone; the expanded prices show over the page (the view model's state), not in this body.
 */
@Composable
fun DetailSection(
    detail: ParkopediaDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onDirection: () -> Unit,
    onOpenEvraNex: () -> Unit,
    onPhotoChange: (Int) -> Unit,
    onCallPhone: (String) -> Unit,
    onFavourite: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onExpandPrices: (app.poi.ExpandedPrices) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDismissExpandedPrices: () -> Unit,
) = app.ui9.DetailSection(
    detail,
    expandedState,
    modifier,
    onOpen = onFavourite,
    onNavigate = onDirection,
    onNavigateToDetail = { index -> index.toIntOrNull()?.let(onPhotoChange) },
    onOpenAmenity = { phone -> phone?.let(onCallPhone) },
    onOpenMenu = onOpenEvraNex,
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
