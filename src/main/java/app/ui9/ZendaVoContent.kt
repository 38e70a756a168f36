/*
 * Hosts a Google MapView inside Compose and formats travel and event values as display text.
 * Content keeps one remembered listener object and one updater state, rewriting their fields on
 * every recomposition. It starts the map's subcomposition once, on the first view update, and
 * passes it those shared objects. The remaining functions turn nullable travel data into strings
 * and join event identifiers into a slash-separated path.
 */
@file:JvmName("ZendaVoContent")
package app.ui9

import android.location.Location
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.events.EventData
import app.format.formatAmount
import app.format.formatEnergy
import app.map.DefaultIndoorStateChangeListener
import app.map.IndoorStateChangeListener
import app.map.MapCameraState
import app.map.MapClickListeners
import app.map.MapColorScheme
import app.map.MapProperties
import app.map.MapUiSettings
import app.map.MapUpdaterState
import app.map.NoPadding
import app.map.launchSubcomposition
import app.resources.StringResource
import app.travel.TravelData
import app.units.Precision
import app.measure.UnitsType
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import kotlinx.coroutines.Job

// ── Content ───────────────────────────────────────────────────────────────────

@Suppress("LongParameterList")
@Composable
fun Content(
    modifier: Modifier,
    mergeDescendants: Boolean = false,
    cameraState: MapCameraState,
    contentDescription: String? = null,
    mapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
    properties: MapProperties,
    uiSettings: MapUiSettings,
    indoorStateChangeListener: IndoorStateChangeListener = DefaultIndoorStateChangeListener,
    onMapClick: (LatLng) -> Unit,
    onMapLongClick: (LatLng) -> Unit,
    onMapLoaded: () -> Unit,
    onMyLocationButtonClick: (() -> Boolean)? = null,
    onMyLocationClick: ((Location) -> Unit)? = null,
    onPoiClick: ((PointOfInterest) -> Unit)? = null,
    contentPadding: PaddingValues = NoPadding,
    colorScheme: MapColorScheme? = null,
    content: @Composable () -> Unit,
) {
    // Previews can't host the map view, so only an empty box is laid out.
    if (LocalInspectionMode.current) {
        // Returns early, so none of the map state below is remembered in previews.
        Box(modifier = modifier)
        return
    }
    // Remembered once and then mutated on each recomposition, so the map keeps the same listener
    // object while it calls the lambdas from the latest composition.
    val clickListeners = remember { MapClickListeners() }.also {
        it.indoorStateChangeListener = indoorStateChangeListener
        it.onMapClick = onMapClick
        it.onMapLongClick = onMapLongClick
        it.onMapLoaded = onMapLoaded
        it.onMyLocationButtonClick = onMyLocationButtonClick
        it.onMyLocationClick = onMyLocationClick
        it.onPoiClick = onPoiClick
    }
    // The constructor arguments only seed the first composition. The also block below copies the
    // current values in on every pass and resets locationSource to null each time.
    val updaterState = remember {
        MapUpdaterState(
            mergeDescendants,
            contentDescription,
            cameraState,
            contentPadding,
            properties,
            uiSettings,
            colorScheme?.value,
        )
    }.also {
        it.mergeDescendants = mergeDescendants
        it.contentDescription = contentDescription
        it.cameraState = cameraState
        it.contentPadding = contentPadding
        it.locationSource = null
        it.properties = properties
        it.uiSettings = uiSettings
        it.colorScheme = colorScheme?.value
    }
    // The parent context and the updated content state are handed to the subcomposition, so new
    // content lambdas are picked up without relaunching it.
    val parentComposition = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // Held in remembered state so that the launch below happens on the first update only. Later
    // updates see a non-null job and skip it.
    val subcompositionJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    // mapOptionsFactory is read only when the view is created, so options that change after
    // creation have no effect. onRelease destroys the MapView when the view is released.
    AndroidView(
        factory = { context -> MapView(context, mapOptionsFactory()) },
        modifier = modifier,
        onReset = { },
        onRelease = { mapView -> mapView.onDestroy() },
        update = { mapView ->
            if (subcompositionJob.value == null) {
                // Passes the same updater state and listener objects that the also blocks above
                // keep rewriting.
                subcompositionJob.value = scope.launchSubcomposition(
                    updaterState,
                    parentComposition,
                    mapView,
                    clickListeners,
                    currentContent,
                )
            }
        },
    )
}

/**
 * Uses a fixed string resource as the fallback when either travel or its charged amount is null.
 */
fun formatChargedAmount(travel: TravelData?, stringResource: StringResource): String {
    val chargedAmount = travel?.chargedAmount
    if (chargedAmount != null) {
        return formatAmount(chargedAmount.value, stringResource, false)
    }
    return stringResource.getString(2131887324)
}

fun formatEnergyValue(
    travel: TravelData?,
    stringResource: StringResource,
    unitsType: UnitsType,
    includeUnit: Boolean,
): String? {
    // Returns null when travel or its energy is missing. Otherwise the value is formatted at high
    // precision.
    val energy = travel?.energy ?: return null
    return buildString {
        append(formatEnergy(energy.value, unitsType, Precision.High, null))
        // When includeUnit is true, a space and the unit string follow the number. Otherwise only
        // the formatted number is returned.
        if (includeUnit) {
            append(" " + stringResource.getString(2131887253))
        }
    }
}

/**
 * Null fields are dropped instead of leaving empty segments. With adapterId "a", a null moduleId,
 * event id "e", a null brandId and cardId "c", the result is "a/e/c".
 */
fun EventData.joinPathSegments(): String =
    listOfNotNull(
        adapterId,
        moduleId,
        event.id,
        brandId,
        cardId,
    ).joinToString("/")
