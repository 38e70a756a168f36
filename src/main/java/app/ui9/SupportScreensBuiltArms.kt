@file:JvmName("SupportScreens")
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import analytics.TrackedScreen
import app.common.trackEvent
import app.di35.ChargeSdkHolder
import app.garvivia.ChargingType
import app.lifecycle.ObserveLifecycle
import app.screenflow.ScreenViewModel
import app.ui10.showError
import org.koin.androidx.compose.koinViewModel
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.poi.PoiDetails
import app.poi.PoiDetailsMapper
import app.poi.hasImages
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.screens2.VerticalSpacer
import app.textfield.SwitchState
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import org.koin.core.qualifier.named

/*
 * SupportScreens.kt's part that the start reaches (the file is left out of the build: see README): the Zensania SDK's
 * flow screen (the navigation's zensaniaFlowScreen, app.ui9.RouteScreenNames' B0_2), copied; its view model's state
 * is read as the flow (readState), the SDK is the composition local that the activity provides
 * (ChargeSdkHolder.defaultGate, the SDK's state that DataLoader holds), the charging history opens with the
 * public and home charging types (app.garvivia.ChargingType, the SDK's api.ChargingHistoryType).
 */

@Composable
@JvmName("ZensaniaScreen")
fun ZensaniaSdkScreen() {
    val viewModel = koinViewModel<ScreenViewModel>()
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()
    SessionContent(
        state = state,
        onCloseError = viewModel::onCloseError,
        onZensaniaSdkError = viewModel::onZensaniaSdkError,
        onSubscribeSuccess = viewModel::onSubscribeSuccess,
    )
}

@Composable
fun SessionContent(
    state: app.screenflow.State,
    onCloseError: () -> Unit,
    onZensaniaSdkError: () -> Unit,
    onSubscribeSuccess: () -> Unit,
) {
    val error = state.error
    // An error always takes precedence over the flow. The flow is rendered only once error is
    // null, and nothing is shown if screenFlow is also null.
    if (error != null) {
        showError(error = error, onClose = { onCloseError() })
    } else {
        state.screenFlow?.let { flow ->
            SdkFlowContent(
                flow = flow,
                onZensaniaSdkError = onZensaniaSdkError,
                onSubscribeSuccess = onSubscribeSuccess,
            )
        }
    }
}

@Composable
fun SdkFlowContent(
    flow: ZensaniaSdk,
    onZensaniaSdkError: () -> Unit,
    onSubscribeSuccess: () -> Unit,
) {
    // With no SDK present, the error callback runs during composition. It therefore fires again on
    // every recomposition for as long as the value stays null.
    val sdk = LocalMultiChargeSdk.current.value
    if (sdk == null) {
        onZensaniaSdkError()
    } else {
        // Keyed on flow so EventListener gets the same callback instance across recompositions. A
        // new lambda is created only when the flow itself changes.
        val onZensaniaEvent = remember(flow) { { trackFlow(flow) } }
        EventListener(flow, onZensaniaEvent)
        when (flow) {
            is app.screenflow.Subscribe -> sdk.SubscribeFlow(flow.vin, { onSubscribeSuccess() })
            is app.screenflow.SubscribeManagement -> sdk.SubscriptionManagementFlow(flow.vin)
            app.screenflow.Payment -> sdk.PaymentFlow()
            is app.screenflow.Coupons -> sdk.CouponsFlow(flow.vin)
            app.screenflow.ZendaVo -> sdk.ZendaVoFlow()
            is app.screenflow.LanveZo -> sdk.LanveZoFlow(flow.vin)
            // Charging history is always opened with both public and home charging types.
            app.screenflow.WelviVia -> sdk.WelviViaFlow(*arrayOf(ChargingType.PUBLIC, ChargingType.HOME))
            app.screenflow.Wallboxes -> sdk.WallboxesFlow()
            app.screenflow.Invoices -> sdk.InvoicesFlow()
            app.screenflow.Consents -> sdk.ConsentsFlow()
        }
    }
}

/** The Zensania SDK that the activity provides (its state: null until the SDK is set up). */
@Suppress("UNCHECKED_CAST")
private val LocalMultiChargeSdk: ProvidableCompositionLocal<MutableState<MultiChargeSdkImpl?>>
    get() = ChargeSdkHolder.defaultGate as ProvidableCompositionLocal<MutableState<MultiChargeSdkImpl?>>

/** Runs [onEvent] once when [flow] is shown (again for each other flow). */
@Composable
private fun EventListener(flow: ZensaniaSdk, onEvent: () -> Unit) {
    LaunchedEffect(flow) { onEvent() }
}

/** Records the view of the SDK flow's screen, under the flow's name. */
private fun trackFlow(flow: ZensaniaSdk) {
    trackEvent(flow) { TrackedScreen(flow::class.simpleName) }
}

/*
 * SupportScreens.kt's place sheet (SupportScreen, ArgsLambda kinds 2/3): the map's selected gas station (a Venue, the
 * type its view model app.poi.PoiDetailsMapper takes; the mapPoiDetailGasStation routes, drawn by maps.MapContainer)
 * with its name and price, open state and distance, photos, fuel prices, opening hours and contact, whose phone and
 * web page go through the map's navigation events; prices, hours and contact only under the MapsRedesign2 flag.
 * Copied in plain form; PoiDetails has no status fields, so its status row is the open state and distance.
 */

@Composable
fun SupportScreen(
    key: String?,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Float) -> Unit,
    setDrawerMinHeight: (Float) -> Unit,
    hasFailed: (Boolean) -> Unit,
) {
    // The view model cannot be resolved in preview mode
    if (isInPreview()) {
        ContentSurface { SampleScreens.PreviewSettings() }
        return
    }
    // One view model a map, under the class name and the map's key
    val viewModel = koinViewModel<PoiDetailsMapper>(qualifier = named(PoiDetailsMapper::class.simpleName + key))
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()
    hasFailed(state.hasFailed)
    when {
        state.isLoading -> SampleScreens.PreviewSettings()
        state.hasFailed -> setDrawerHeights(setDrawerDefaultHeight, setDrawerMinHeight)
        else -> (state.poi as PoiDetails?)?.let { SupportDrawerContent(it, drawerState, viewModel::onOpenPhoneLink, viewModel::onOpenWeb) }
    }
}

@Composable
private fun SupportDrawerContent(poi: PoiDetails, drawerState: SwitchState, onOpenPhone: (String) -> Unit, onOpenWeb: (String) -> Unit) {
    Column(modifier = Modifier.padding(bottom = ThemeUtils.getSpacing().large)) {
        // One horizontal padding for the header, prices, hours and contact, so that they line up
        val padding = PaddingValues(horizontal = ThemeUtils.getSpacing().medium)
        Column(modifier = Modifier.padding(padding).fillMaxWidth()) {
            TitledRow(poi.title, poi.price, drawerState)
            Spacer(Modifier.height(if (drawerState == SwitchState.FullHeight) SurfaceStyle.style.current.small else SurfaceStyle.style.current.medium))
            val open = poi.isOpen?.let { stringResource(if (it) R.string.poi_details_open_now else R.string.poi_details_closed_now) }
            listOfNotNull(open, poi.distance).takeIf { it.isNotEmpty() }?.let {
                StyledText(text = it.joinToString(" \u00b7 "), style = TypographyDefaults.style.current.bodyMedium)
            }
        }
        Spacer(Modifier.height(ThemeUtils.getSpacing().small))
        if (poi.hasImages) {
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            @Suppress("UNCHECKED_CAST")
            ImageStrip(
                modifier = Modifier.height(112.dp).fillMaxWidth().padding(start = ThemeUtils.getSpacing().extraLarge),
                images = poi.images as List<Uri>,
            )
        }
        // Prices and hours show only when there are some and the redesign flag is set
        val fuelPrices = poi.fuelPrices
        if (!fuelPrices.isNullOrEmpty() && poi.hasMapsRedesignFF) {
            Column(modifier = Modifier.padding(padding).fillMaxWidth()) {
                VerticalSpacer(Modifier.padding(vertical = SurfaceStyle.style.current.medium))
                StyledText(text = stringResource(R.string.poi_details_prices), style = TypographyDefaults.style.current.titleMedium)
                Spacer(Modifier.height(SurfaceStyle.style.current.medium))
                Column(verticalArrangement = Arrangement.spacedBy(SurfaceStyle.style.current.small)) {
                    fuelPrices.forEach { (fuel, price) ->
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            StyledText(text = fuel.toString(), style = TypographyDefaults.style.current.bodyMedium)
                            StyledText(text = price.toString(), style = TypographyDefaults.style.current.bodyMedium, textAlign = TextAlign.End)
                        }
                    }
                }
            }
        }
        val openingHours = poi.openingHours
        if (!openingHours.isNullOrEmpty() && poi.hasMapsRedesignFF) {
            VerticalSpacer(Modifier.padding(ThemeUtils.getSpacing().medium))
            StyledText(text = stringResource(R.string.opening_hours_title), style = TypographyDefaults.style.current.titleMedium,
                modifier = Modifier.padding(padding))
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            @Suppress("UNCHECKED_CAST")
            OpeningHoursList(openingHours as Map<String, String>, Modifier.padding(padding))
        }
        // The contact (phone and web page) only under the redesign flag
        if (poi.hasMapsRedesignFF) {
            poi.contact?.let { ContactCard(it, onOpenPhone, onOpenWeb, Modifier.padding(padding).fillMaxWidth(), false) }
        }
    }
}
