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
