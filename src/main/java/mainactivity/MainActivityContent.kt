package mainactivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.rememberNavController
import app.checkout2.CheckoutViewModel
import app.events.LocalAppEvents
import app.action5.ActionFlow
import app.action5.ActionOutcome
import app.flow18.RenderEventSource
import app.overlay.error.OverlayErrorData
import app.overlay.error.OverlayErrorDataWithCallback
import app.overlay.error.OverlayResErrorData
import app.screens2.AppSnackbarHost
import app.screens2.MainNavigation
import app.screens2.DarkThemeContainer
import app.screens2.NavigationHost
import app.screens2.PinScreen
import app.continuation.RequestProcessor
import app.di35.ChargeSdkHolder
import app.di35.DataLoader
import app.spin2.ResetSpinAction
import app.spin2.ApplySpinAction
import app.spin2.CommitSpinAction
import app.spin2.FetchSpinAction
import app.spin2.NotifySpinAction
import app.spin2.SpinResetFinishComponent
import app.screens2.ConfirmationScreen
import app.biometric.spin.SpinCommitter
import app.ui9.MessageScreen
import app.flow3.SuccessResult
import app.flow3.ErrorResult
import app.spin2.SpinException2
import androidx.compose.ui.res.stringResource
import app.screens2.NumberScreen
import app.spin2.SpinNoResult
import app.spin2.SpinOperation
import app.spin.SpinScreenModel
import app.biometric.spin.SessionHandle
import app.ui9.BiometricActivationScreens
import flow2.NetworkMonitor
import app.flags3.Navigator
import app.vehicle11.DeferredAction
import appstate.AppStateRepositoryImpl
import app.analytics3.NavigationEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import cz.beldavik.prinenix.app.main.system.MainActivity
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.filterNotNull
import org.koin.compose.koinInject
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl
import app.R

/**
 * The root of the activity's UI: the app theme around a scaffold of the navigation host of all screens and, under
 * it, the main screen's bottom bar (MainNavigation.BottomNavBar: drawn on the tabs' routes only, from the state of
 * app.checkout2.CheckoutViewModel, whose tab actions navigate through the app's navigator). Once it
 * has been composed, the app state records the first screen as drawn. Every navigation request of the app's navigator
 * (the view models' one Navigator) is carried out on the host's NavController by DeferredAction's navigation arm.
 * A vehicle command's S-PIN request (SpinFlow through TokenCompletion, on the S-PIN bridge's output) shows the S-PIN
 * entry (WindowScreens' PinScreen) over the screens until the entry answers on the request processor; its close is
 * then answered on the bridge (SpinNoResult: the entered S-PIN is in the S-PIN screen model; a forgotten S-PIN's
 * error, which SpinFlow takes as the start of the reset). The S-PIN change's
 * reset step (ResetSpinAction pending on the request processor) shows the same entry for the current S-PIN, its apply
 * step (ApplySpinAction) the new S-PIN form (NumberScreen); the bridge asked at the change's end (the S-PIN screen
 * model's status a SpinOperation) shows the biometric S-PIN offer (BiometricActivationScreen) instead of the entry.
 * The entry's "Forgot S-PIN?" (in the change or a command's request) starts the reset (SpinRotation), whose steps
 * wait on the request processor too: the reset's warning (FetchSpinAction: ConfirmationScreen, whose Reset S-PIN
 * goes on), the new S-PIN form (ApplySpinAction), the new S-PIN sent alone (CommitSpinAction:
 * SpinCommitter.resetSpin), its message (NotifySpinAction) and the biometric S-PIN offer for the reset
 * (SpinResetFinishComponent).
 * The messages the view models post through the app's one ActionFlow (ActionExecutor) show in the scaffold's
 * AppSnackbarHost, each until it times out or its action is tapped (its outcome answers the poster); a newer one
 * replaces it.
 * The screens under the host read the activity's intents (IntentEventHandler: the one it starts with, each new one) as
 * the app's events (LocalAppEvents; the VAS scanner's LocalEventHandler over the same handler, the app's Koin's one): the
 * parking payment reloads its cards on each, the provider's card page's return
 * link among them.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    val appStateRepository = koinInject<AppStateRepositoryImpl>()
    val navigator = koinInject<Navigator>()
    val navController = rememberNavController()
    // Subscribed while this composes, before the start screen under the host composes and sends its first request
    // (the rooted-device warning, the login): the navigator's flow keeps no request for a later subscriber
    val scope = rememberCoroutineScope()
    val requests = remember(navigator) {
        Channel<NavigationEvent>(Channel.UNLIMITED).also { requests ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.collect { requests.send(it) } }
        }
    }
    val bottomBar = koinViewModel<CheckoutViewModel>()
    val bottomBarState by bottomBar.readState.collectAsState()
    val spinBridge = koinInject<NetworkMonitor>()
    val spinAnswers = koinInject<RequestProcessor>()
    var spinEntry by remember { mutableStateOf(false) }
    // The bridge asked at the end of an S-PIN change (the screen model's status an S-PIN operation): the biometric
    // S-PIN offer (FilterViewModel reads the mode from the same status) answers on the request processor
    val spinModel = koinInject<SessionHandle>() as SpinScreenModel
    var spinOffer by remember { mutableStateOf(false) }
    // The S-PIN change's step pending on the request processor (SpinChangeHandler): its reset asks for the current S-PIN
    val spinStep by spinAnswers.readOnlyState.collectAsState()
    val spinCommitter = koinInject<SpinCommitter>()
    val messages = koinInject<ActionFlow>()
    val snackbars = remember { SnackbarHostState() }
    // The Zensania SDK (DataLoader's, set once a user is signed in) for the screens that open its flows (SupportScreens)
    @Suppress("UNCHECKED_CAST")
    val sdkGate = ChargeSdkHolder.defaultGate as ProvidableCompositionLocal<MutableState<MultiChargeSdkImpl?>>
    val sdkState = koinInject<DataLoader>().sdkState
    val intentHandler = koinInject<IntentEventHandler>()
    val intents = intentHandler.intents
    val eventHandler = remember(intentHandler) { events.EventHandler(intentHandler) }
    DarkThemeContainer {
        Scaffold(snackbarHost = { AppSnackbarHost(snackbars, Modifier, false) }, bottomBar = {
            Column { MainNavigation.BottomNavBar(navController, bottomBarState, bottomBar::onBottomNavigationItemClick) }
        }) { padding ->
            CompositionLocalProvider(sdkGate provides sdkState, LocalAppEvents provides intents, events.LocalEventHandler provides eventHandler) {
                NavigationHost(navController = navController, modifier = Modifier.fillMaxSize().padding(padding))
            }
        }
        if (spinEntry && spinOffer || spinStep == SpinResetFinishComponent.INSTANCE) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                BiometricActivationScreens.BiometricActivationScreen()
            }
        }
        if (spinEntry && !spinOffer || spinStep == ResetSpinAction) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) { PinScreen() }
        }
        // The change's apply step asks for the new S-PIN (NumberScreen's form answers on the request processor)
        if (spinStep == ApplySpinAction) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) { NumberScreen() }
        }
        // The S-PIN reset's steps (SpinRotation) after the entry's "Forgot S-PIN?"
        if (spinStep == FetchSpinAction) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) { ConfirmationScreen() }
        }
        if (spinStep == CommitSpinAction) {
            LaunchedEffect(spinStep) { spinAnswers.eventChannel.emit(spinCommitter.resetSpin()) }
        }
        if (spinStep == NotifySpinAction) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                Surface {
                    MessageScreen(stringResource(R.string.spin_completed_title), stringResource(R.string.biometric_description), stringResource(R.string.button_understood),
                        { spinAnswers.eventChannel.tryEmit(SuccessResult(Unit)) })
                }
            }
        }
    }
    LaunchedEffect(requests, navController) {
        for (event in requests) {
            DeferredAction(event, navController, {}, DeferredAction.NAVIGATION).invoke()
        }
    }
    LaunchedEffect(spinBridge) {
        spinBridge.outputChannel.collect {
            // Waiting for the answer starts before the entry composes, so its first answer is not missed
            spinOffer = spinModel.status is SpinOperation
            spinEntry = true
            val answer = spinAnswers.eventChannel.first()
            spinEntry = false
            // A forgotten S-PIN goes on to the requester (SpinFlow resets it), any other answer closes the request
            spinBridge.outputEvents.emit(if ((answer as? ErrorResult)?.cause is SpinException2) answer else SpinNoResult)
        }
    }
    // The services' start and stop commands (PaymentViewModel2's session polling) posted to the one ChannelSpec, carried
    // out by the activity (FlowDispatcher kind 21), as the left-out app.config12.FlowCollectLambda collects them
    val services = koinInject<app.config12.NotificationChannels>()
    LaunchedEffect(services) {
        (services.channelSpec as app.telemetry.BankPayProcessTelemetry).command.filterNotNull()
            .collect(app.charging5.FlowDispatcher(21, services, activity))
    }
    LaunchedEffect(messages) {
        messages.source.collectLatest { request ->
            if (request == null) return@collectLatest
            val text = request.userMessage ?: request.messageRes?.let(activity::getString)
            val label = request.actionLabel ?: request.actionLabelRes?.let(activity::getString)
            val shown = text?.let { snackbars.showSnackbar(it, label) }
            messages.complete(if (shown == SnackbarResult.ActionPerformed) ActionOutcome.PerformAction else ActionOutcome.Dismiss)
        }
    }
    // The errors reported to the app's overlay (app.events.EventHandler on RenderEventSource, whose consumer was the
    // left-out CheckoutViewModel's EventCollector kind 5) show as a message in the same host, each reporter going on
    // once its message has gone
    val overlayErrors = koinInject<RenderEventSource>()
    LaunchedEffect(overlayErrors) {
        overlayErrors.eventFlow.collect { event ->
            val error = event as OverlayErrorDataWithCallback
            val text = when (val data = error.overlayErrorData) {
                is OverlayErrorData -> data.customDescription
                is OverlayResErrorData -> activity.getString(data.customDescriptionRes)
                else -> activity.getString(app.R.string.error_generic_text)
            }
            snackbars.showSnackbar(text)
            error.callback()
        }
    }
    SideEffect {
        appStateRepository.appState.appFullyDrawn.value = true
    }
}
