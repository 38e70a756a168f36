/*
 * Shows point-of-interest details inside a drawer and hosts SDK-driven charging flows.
 * SupportScreen resolves a view model keyed by `key`, reports the failure flag upward, and passes
 * the collected state to StateContent. StateContent then shows a loading placeholder, sets up the
 * drawer heights, or builds DrawerContent. DrawerContent stacks a header, images, fuel prices,
 * opening hours and contact details, and all but the header and images also depend on
 * hasMapsRedesignFF. ZensaniaSdkScreen collects a separate state: SessionContent shows an error if
 * there is one, and otherwise hands the current flow to SdkFlowContent, which maps each flow
 * variant to one SDK call.
 */
@file:JvmName("SupportScreens")
package app.ui9

import app.action3.EventListener
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.ErrorScreens.showError
import app.ui10.showError
import app.ui9.SampleScreens.PreviewSettings
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.c2p.ConnectionState2
import app.c2p.DetectionStatus
import app.c2p.ErrorType
import app.poi.PoiDetails
import app.poi.PoiDetailsMapper
import app.poi.PoiViewState
import androidx.compose.foundation.background

import app.screens2.ThemeUtils
import app.screens2.VerticalSpacer
import app.charging9.ChargingType
import app.textfield.SwitchState
import app.lifecycle.ObserveLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.poi.hasImages

/**
 * Renders nothing unless hasMapsRedesignFF is set and contact is non-null. The caller's modifier
 * goes on the Column, while ContactCard gets a bare Modifier.
 */
@Composable
fun SupportSection(
    poi: PoiDetails,
    modifier: Modifier,
    onPhoneClick: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
) {
    if (poi.hasMapsRedesignFF) {
        poi.contact?.let { contact ->
            Column(
                modifier = modifier
                    .fillMaxWidth(),
            ) {
                ContactCard(contact, onPhoneClick, onOpenWeb, Modifier, false)
            }
        }
    }
}

@Composable
private fun DrawerContent(
    poi: PoiDetails,
    drawerState: SwitchState,
    onOpenPhone: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = ThemeUtils.getSpacing().large))  {

        // Despite its name this is a PaddingValues. Wrapping it in Modifier.padding gives the
        // header, prices, hours and contact the same horizontal inset. The image strip instead
        // pads only its start, so it runs to the right edge.
        val paddingModifier = PaddingValues(horizontal = ThemeUtils.getSpacing().medium)
        HeaderFooterSection(
            poi = poi,
            drawerState = drawerState,
            modifier = Modifier.padding(paddingModifier)
        )

        Spacer(Modifier.height(ThemeUtils.getSpacing().small))

        // Render images
        if (poi.hasImages) {
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            ImageStrip(
                modifier = Modifier
                    .height(112.dp)
                    .fillMaxWidth()
                    .padding(start = ThemeUtils.getSpacing().extraLarge),
                images = poi.images
            )
        }

        // Render fuel prices
        val fuelPrices = poi.fuelPrices
        // A null or empty price map skips the section, and so does a disabled flag. KeyValueList
        // reads poi.fuelPrices again rather than taking this local.
        if (!fuelPrices.isNullOrEmpty() && poi.hasMapsRedesignFF) {
            KeyValueList(
                poi = poi,
                modifier = Modifier.padding(paddingModifier)
            )
        }

        // Render opening hours
        val openingHours = poi.openingHours
        // Uses the same gate as the prices: a non-empty list and the flag. The divider, title and
        // list appear only together.
        if (!openingHours.isNullOrEmpty() && poi.hasMapsRedesignFF) {
            VerticalSpacer(
                modifier = Modifier.padding(
                    start = ThemeUtils.getSpacing().medium,
                    top = ThemeUtils.getSpacing().medium,
                    end = ThemeUtils.getSpacing().medium,
                    bottom = ThemeUtils.getSpacing().medium,
                )
            )
            StyledText(
                text = stringResource(app.ui11.R.string.bookmark_friends_people_opening_hours),
                style = ThemeUtils.theme.titleMedium,
                modifier = Modifier.padding(paddingModifier)
            )
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            OpeningHoursList(
                hours = openingHours,
                modifier = Modifier.padding(paddingModifier)
            )
        }

        SupportSection(
            poi = poi,
            modifier = Modifier.padding(paddingModifier),
            onPhoneClick = onOpenPhone,
            onOpenWeb = onOpenWeb,
        )
    }
}

/**
 * The branch order decides precedence: when isLoading and hasFailed are both true, the loading
 * placeholder wins. When neither is true and poi is null, nothing is drawn.
 */
@Composable
fun StateContent(
    state: PoiViewState,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Float) -> Unit,
    setDrawerMinHeight: (Float) -> Unit,
    onOpenPhone: (String) -> Unit = {},
    onOpenWeb: (String) -> Unit = {},
) {
    when {
        state.isLoading -> {
            PreviewSettings()
        }
        state.hasFailed -> {
            // This runs during composition, so it is called again on every recomposition while the
            // state stays failed.
            setDrawerHeights(setDrawerDefaultHeight, setDrawerMinHeight)
        }
        else -> {
            state.poi?.let { poi ->
                DrawerContent(poi, drawerState, onOpenPhone, onOpenWeb)
            }
        }
    }
}

@Composable
private fun HeaderFooterSection(
    poi: PoiDetails,
    drawerState: SwitchState,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TitledRow(
            title = poi.title,
            price = poi.price,
            drawerState = drawerState
        )
        // The gap below the title follows the drawer: the small surface size when full height, the
        // medium size otherwise.
        val thickness = if (isFullHeight(drawerState)) {
            SurfaceStyle.style.current.small
        } else {
            SurfaceStyle.style.current.medium
        }
        Spacer(Modifier.height(thickness))

        StatusRow(poi.status, poi.statusDetails)
    }
}

/**
 * Draws a prices heading, then one row per entry, with the key at the start and the value
 * right-aligned at the end. Rows are separated by the small surface size.
 */
@Composable
private fun KeyValueList(poi: PoiDetails, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        VerticalSpacer(
            modifier = Modifier.padding(
                top = SurfaceStyle.style.current.medium,
                bottom = SurfaceStyle.style.current.medium,
            )
        )
        StyledText(
            text = stringResource(app.ui11.R.string.poi_details_prices),
            style = TypographyDefaults.style.current.titleMedium,
        )
        Spacer(Modifier.height(SurfaceStyle.style.current.medium))
        Column(verticalArrangement = Arrangement.spacedBy(SurfaceStyle.style.current.small)) {
            // Destructures each entry into (key, value). The safe call means a null map still
            // shows the heading with no rows.
            poi.fuelPrices?.forEach { (key, value) ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    StyledText(
                        text = key,
                        style = TypographyDefaults.style.current.bodyMedium,
                        modifier = Modifier.background(SemanticColorDefaults.style.current.surfaceContainerHighest)
                    )
                    StyledText(
                        text = value,
                        style = TypographyDefaults.style.current.bodyMedium,
                        modifier = Modifier.background(SemanticColorDefaults.style.current.surfaceContainerHighest),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun SupportScreenPreview() {
    // The preview shows only the loading placeholder inside a ContentSurface.
    ContentSurface {
        PreviewSettings()
    }
}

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
        SupportScreenPreview()
        return
    }
    // The qualifier joins the class's simple name with the key, so each key gets its own view
    // model instance. For example, "42" yields PoiDetailsMapper42, and a null key appends the text
    // "null".
    val viewModel = koinViewModel<PoiDetailsMapper>(
        qualifier = named(PoiDetailsMapper::class.simpleName + key)
    )
    viewModel.ObserveLifecycle()
    val state by viewModel.state.collectAsState()

    // Called on each composition with the current value, so the parent hears the flag again on
    // every recomposition, not only when it changes.
    hasFailed(state.hasFailed)

    StateContent(
        state = state,
        drawerState = drawerState,
        setDrawerDefaultHeight = setDrawerDefaultHeight,
        setDrawerMinHeight = setDrawerMinHeight,
        onOpenPhone = viewModel::onOpenPhoneLink,
        onOpenWeb = viewModel::onOpenWeb,
    )
}

/**
 * JvmName changes only the name seen from JVM callers. Kotlin callers still use ZensaniaSdkScreen.
 */
@Composable
@JvmName("ZensaniaScreen")
fun ZensaniaSdkScreen() {
    val viewModel = koinViewModel<ScreenViewModel>()
    viewModel.ObserveLifecycle()
    val state by viewModel.state.collectAsState()
    SessionContent(
        state = state,
        onCloseError = viewModel::onCloseError,
        onZensaniaSdkError = viewModel::onZensaniaSdkError,
        onSubscribeSuccess = viewModel::onSubscribeSuccess,
    )
}

@Composable
private fun SessionContent(
    state: app.state5.State,
    onCloseError: () -> Unit,
    onZensaniaSdkError: () -> Unit,
    onSubscribeSuccess: () -> Unit,
) {
    val error = state.error
    // An error takes precedence over any flow. Closing it is delegated to the view model, and a
    // null screenFlow renders nothing.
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
private fun SdkFlowContent(
    flow: ZensaniaSdk,
    onZensaniaSdkError: () -> Unit,
    onSubscribeSuccess: () -> Unit,
) {
    // The SDK comes from a composition local. When it is absent, the error callback fires during
    // composition, and it fires again on each recomposition while the SDK stays null.
    val sdk = LocalMultiChargeSdk.current.value
    if (sdk == null) {
        onZensaniaSdkError()
    } else {
        // remember keyed on flow keeps the same callback across recompositions, so EventListener
        // gets a new lambda only when the flow changes.
        val onZensaniaEvent = remember(flow) { { trackFlow(flow) } }
        EventListener(flow, onZensaniaEvent)
        // Variants carrying a vin are matched by type and pass that vin on, while singleton
        // variants are matched by equality. Only Subscribe reports success back.
        when (flow) {
            is app.screenflow.Subscribe -> sdk.SubscribeFlow(flow.vin, { onSubscribeSuccess() })
            is app.screenflow.SubscribeManagement -> sdk.SubscriptionManagementFlow(flow.vin)
            app.screenflow.Payment -> sdk.PaymentFlow()
            is app.screenflow.Coupons -> sdk.CouponsFlow(flow.vin)
            app.screenflow.ZendaVo -> sdk.ZendaVoFlow()
            is app.screenflow.LanveZo -> sdk.LanveZoFlow(flow.vin)
            // Both public and home charging types are passed to this flow.
            app.screenflow.WelviVia -> sdk.WelviViaFlow(arrayOf(ChargingType.PublicCharging, ChargingType.HomeCharging))
            app.screenflow.Wallboxes -> sdk.WallboxesFlow()
            app.screenflow.Invoices -> sdk.InvoicesFlow()
            app.screenflow.Consents -> sdk.ConsentsFlow()
        }
    }
}

/**
 * Returns true if any one of three conditions holds. For example, detection NON_DETECTED with
 * connection KEY_INVALID gives true because of the connection check alone.
 */
private fun isBlockingError(
    error: ErrorType,
    detection: DetectionStatus,
    connection: ConnectionState2,
): Boolean {
    // Subtracting one entry from the full entry set means any detection other than NON_DETECTED
    // counts. The same applies to any error other than NO_ERROR, and both sets are rebuilt on each
    // call.
    return detection in (DetectionStatus.entries.toSet() - DetectionStatus.NON_DETECTED) ||
        connection in setOf(ConnectionState2.KEY_OUT_OF_RANGE, ConnectionState2.KEY_INVALID) ||
        error in (ErrorType.entries.toSet() - ErrorType.NO_ERROR)
}
