/*
 * Bundles twenty-nine numbered callback bodies, plus a fallback for any other number, into one
 * function object. The constructor picks the body and supplies a receiver and a captured value,
 * and each invoke call casts those two values and its argument to the types that body expects. The
 * bodies cover Compose UI glue, such as checking layout bounds, filling lazy lists, navigating and
 * building a preview view. The rest are reducer steps for several input-driven state machines,
 * which map an Input to a new State or return null to keep the current one. Case 17 builds a case
 * 18 dispatcher, so those two run one after the other.
 */
package app.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import Bu.G_2
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.LayoutCoordinates
import alertstate.AlertListContent
import alertviews.AlertFieldSelector
import alertviews.AlertHeaderLambda
import android.content.Context
import android.view.ViewGroup
import androidx.navigation.NavController
import carditems.CardItemContentLambda
import app.timer2.ChargingTime as CheckboxItem
import choices.ChoiceListContent
import app.charging9.ActivationState
import commands.DriveCommand
import commands.EventCode
import contenttypes.ContentTypeLambda
import converters.ConfigMapper
import compose.saver.E_2
import dialogs.DialogTracker
import drivestate.ActivationChangedState
import drivestate.ActivationEventState
import drivestate.ActivationEvents
import drivestate.ActivationMachine
import drivestate.CustomDriveState
import drivestate.DiagnosisActiveState
import drivestate.DiagnosisInactiveState
import drivestate.DiagnosisUnlockState
import drivestate.DiagnosisUnlockedActiveState
import drivestate.DiagnosisUnlockedInactiveState
import drivestate.DriveConfigHolder
import drivestate.DriveModeState
import drivestate.RouteFinishedState
import drivestate.RouteStartedState
import drivestate.RoutesCompleteState
import drivestate.TouchDiagnosis
import effects.DisposeLambda
import entries.EntryGroupContent
import entries.EntryListContent
import functions.FunctionStatus
import groupitems.GroupItemContentLambda
import handlers.InputListener
import heating.HeatingUiState
import app.heating.HeatingViewModel
import inputs.DriveRules
import inputs.EventInputs
import inputs.StatusActivation
import inputs.StatusInputs
import itemkeys.ItemSelectorLambda
import itemviews.ItemContentLambda
import app.screens2.ListContent
import machine.DataInput
import machine.EventInput
import machine.Input
import machine.State
import machine.StatusInput
import metrics.ScrollThreshold
import modes.DefaultMode
import modes.UnsetMode
import opmode.HeatingModeState
import opmode.IdleModeState
import opmode.OperationModeMachine
import opmode.OperationModeReducer
import app.ui9.y6_2
import pager.ScrollToPageLambda
import payload.ModePayload
import prompts.ConfirmationAction
import confirmation.ConfirmationRequest
import account.profile.StateReducer
import remoteviews.RemoteRouteContent
import sdk.SdkCallback
import sdk.SdkDialog
import app.compose3.NavigatorViewModel as SdkHost
import app.compose3.NavigatorBinding as SdkReferences
import sdkrepository.SdkRepository
import sdkviewmodel.SdkScreenViewModel
import app.map7.SettingsContent
import switches.SwitchItem
import textfields.TextFieldChanged
import textfields.TextFieldItem
import toggles.ToggleItem
import u0.O0_2
import androidx.compose.runtime.MutableState
import u0.b0_2

/**
 * Runs one of several small lambda bodies that share this class; [caseIndex] selects the body,
 * [receiver] and [capture] are the values that body works on.
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val capture: Any?
) : (Any?) -> Any?, app.functions.Callback1 {
    /**
     * A branch returns Unit, a newly built object, or, in the reducer branches, a State or null.
     * Pairing a case number with receiver, capture or argument types it does not expect fails with
     * a ClassCastException at the first cast.
     */
    override fun invoke(arg: Any?): Any? {
        when(caseIndex) {
            0 -> {
                // The node's bounding box is taken in the root's coordinate space with clipping
                // on. The captured state is set to true when the box's bottom edge lies below the
                // threshold derived from ScrollThreshold.limit. For example, a bottom of 900
                // against a threshold of 800 stores true, and a bottom of 700 stores false.
                val it = arg as LayoutCoordinates
                val walked = it.findRootCoordinates()
                val mod = walked.localBoundingBoxOf(it, true)
                val threshold = y6_2.d(ScrollThreshold.limit)
                val result = (mod.bottom > threshold)
                (capture as MutableState<Any?>).value = result
                return Unit
            }
            1 -> {
                val cd = receiver as Cu.d_2
                val task = capture as Runnable
                // Cancels the captured Runnable if it is still pending. Nothing else is done, and
                // the result is Unit.
                cd.e.removeCallbacks(task)
                return Unit
            }
            2 -> {
                // The string is stored before navigation starts, so any reader of the captured
                // state after the route change already sees the new value.
                val path = arg as String
                (capture as MutableState<Any?>).value = path
                (receiver as NavController).navigate("/pcidshare")
                return Unit
            }
            3 -> {
                val index = arg as Int
                val bu = receiver as Bu.D_2
                val list = capture as E_2
                // The page index comes in as the argument, and the ScrollToPageLambda built from
                // it is passed on together with the receiver.
                val lam = ScrollToPageLambda(list, index, null)
                G_2.D(bu, null, null, lam, 3)
                return Unit
            }
            4 -> {
                val faPrefs = receiver as SdkRepository
                val act = capture as SdkCallback
                // Acts as a factory: each call returns a new SdkScreenViewModel instead of Unit.
                return SdkScreenViewModel(faPrefs, act)
            }
            5 -> {
                val arg = arg as String
                val outer = (capture as TextFieldItem).key
                // The new text is paired with the field's key, so the receiving callback can tell
                // which field changed.
                val comp = TextFieldChanged(outer, arg)
                (receiver as (Any?) -> Any?).invoke(comp)
                return Unit
            }
            6 -> {
                // Adds one lazy item per element of the list, keyed by position because the key
                // argument is null. The content-type and content lambdas capture the same list, so
                // each uses the item index to reach its element. The content is wrapped in a
                // tracked composable lambda with a fixed key.
                val listSc = arg as LazyListScope
                val activation = (receiver as ListContent).items
                val totalCount = activation.size
                val contentType = ContentTypeLambda(9, activation)
                val callback = capture as (Any?) -> Any?
                val itemContent = ItemContentLambda(1, activation, callback)
                val content = composableLambdaInstance(-632812321, true, itemContent)
                listSc.items(totalCount, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            7 -> {
                val listSc = arg as LazyListScope
                // Same pattern as case 6, applied to the entries of an EntryListContent.
                val activation = (receiver as EntryListContent).entries
                val totalCount = activation.size
                val contentType = ContentTypeLambda(11, activation)
                val callback = capture as (Any?) -> Any?
                val itemContent = ItemContentLambda(2, activation, callback)
                val content = composableLambdaInstance(-1091073711, true, itemContent)
                listSc.items(totalCount, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            8 -> {
                val listSc = arg as LazyListScope
                val activation = (receiver as EntryGroupContent)
                val g = activation.entries
                val totalCount = g.size
                val contentType = ContentTypeLambda(12, g)
                val callback = capture as (Any?) -> Any?
                val itemContent = GroupItemContentLambda(g, callback, activation, 0)
                val content = composableLambdaInstance(-1091073711, true, itemContent)
                listSc.items(totalCount, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            9 -> {
                val listSc = arg as LazyListScope
                // Same pattern as case 6, applied to the choices of a ChoiceListContent.
                val activation = (receiver as ChoiceListContent).choices
                val totalCount = activation.size
                val contentType = ContentTypeLambda(13, activation)
                val callback = capture as (Any?) -> Any?
                val itemContent = ItemContentLambda(3, activation, callback)
                val content = composableLambdaInstance(-1091073711, true, itemContent)
                listSc.items(totalCount, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            10 -> {
                val listSc = arg as b4.D_2
                val cmd = receiver as String
                val fm = capture as NavController
                // Registers two destinations, REMOTE_START_ROUTE and REMOTE_STOP_ROUTE. Each uses
                // a RemoteRouteContent built from the same string and NavController, and the two
                // differ only in the final 0 or 1 argument.
                val startContent = RemoteRouteContent(cmd, fm, 0)
                y6_2.b(listSc, "REMOTE_START_ROUTE", null, null, null, null, null, composableLambdaInstance(-588040863, true, startContent), 126)
                val stopContent = RemoteRouteContent(cmd, fm, 1)
                y6_2.b(listSc, "REMOTE_STOP_ROUTE", null, null, null, null, null, composableLambdaInstance(-474978294, true, stopContent), 126)
                return Unit
            }
            11 -> {
                val placeable = arg as L0.c_2
                val block = receiver as O0_2
                // When the held value is null, nothing happens.
                val layoutResult = block.getValue() as j1.B_2?
                layoutResult?.let { result ->
                    val lines = result.a.a
                    val offset = result.m(placeable.a)
                    // Looks up entries tagged URL_RESOURCE at a single offset, passed as both
                    // start and end. Only the first match is used, and its value is handed to the
                    // callback as a String. When nothing matches, the callback is not called.
                    val resourceId = lines.a(offset, offset, "URL_RESOURCE")
                    val left = resourceId.firstOrNull()
                    val url = left as j1.d_2?
                    url?.let {
                        val urlString = it.a as String
                        val callback = capture as (Any?) -> Any?
                        callback.invoke(urlString)
                    }
                }
                return Unit
            }
            12 -> {
                val capture = capture as Ku.b_2
                val path = capture.e
                (receiver as Ku.c_2).f(path)
                return Unit
            }
            13 -> {
                val context = arg as Context
                val cameraView = Q.k(context)
                cameraView.setScaleType(capture as Q.i_2)
                // Both dimensions are -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the
                // view fills its parent.
                cameraView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                cameraView.setImplementationMode(Q.g_2.COMPATIBLE)
                // The object built here is linked to the view's surface provider and then handed
                // to the receiver callback. The view itself is what this case returns.
                val camSelector = C.D_2(1).c()
                camSelector.D(cameraView.getSurfaceProvider())
                (receiver as (Any?) -> Any?).invoke(camSelector)
                return cameraView
            }
            14 -> {
                // Exactly one of the two captured no-argument functions runs per call: the
                // receiver when the flag is true, the capture when it is false.
                val condition = arg as Boolean
                if (condition) {
                    val restart = receiver as () -> Unit
                    restart.invoke()
                } else {
                    val onSpeechEndCallback = capture as () -> Unit
                    onSpeechEndCallback.invoke()
                }
                return Unit
            }
            15 -> {
                // Inputs other than DataInput return null, which leaves the machine's state
                // unchanged.
                val action = arg as Input
                if (action is DataInput) {
                    val userData = action.data
                    // A payload that is not a ModePayload, or one whose mode is null, counts as
                    // UnsetMode.
                    val shouldUpdateOpMode = if (userData is ModePayload) {
                        userData.mode ?: UnsetMode
                    } else {
                        UnsetMode
                    }
                    val sm = capture as OperationModeMachine
                    // With no requested mode, the mode of the current Heating or Idle state is
                    // kept, and any other current state falls back to DefaultMode. For example, a
                    // current IdleModeState(X) with a modeless payload resolves to X.
                    val requestedOpMode = if (shouldUpdateOpMode == UnsetMode) {
                        when (val so = sm.state) {
                            is HeatingModeState -> so.mode
                            is IdleModeState -> so.mode
                            else -> DefaultMode
                        }
                    } else {
                        shouldUpdateOpMode
                    }
                    // Whether the result is HeatingModeState or IdleModeState depends on
                    // requestedOpMode, which also supplies the mode stored inside that
                    // state.
                    val heated = OperationModeReducer.isHeating(requestedOpMode)
                    val newState: State = if (heated) HeatingModeState(requestedOpMode) else IdleModeState(requestedOpMode)
                    val oldState = sm.state
                    // The check uses equals, so rebuilding a state equal to the current one
                    // returns null instead of a duplicate transition.
                    if (newState != oldState) {
                        return newState
                    }
                }
                return null
            }
            16 -> {
                val screen = receiver as SdkDialog
                // The dialog is shown before it is added to the tracker's list, and the tracker
                // and dialog are handed to the returned DisposeLambda.
                screen.show()
                val keepAwake = capture as DialogTracker
                keepAwake.dialogs.add(screen)
                return DisposeLambda(
                    7,
                    keepAwake,
                    screen
                )
            }
            17 -> {
                // Wraps the two-argument function and this call's argument in a case 18
                // dispatcher. runWithBinding later supplies that dispatcher with a SdkReferences
                // value.
                val launcherIntent = capture as (Any?, Any?) -> Any?
                val intent = LambdaDispatcher(18, launcherIntent, arg)
                (receiver as SdkHost).runWithBinding(intent)
                return Unit
            }
            18 -> {
                val uri = (arg as SdkReferences).navController
                val launch = receiver as (Any?, Any?) -> Any?
                val stdLauncher = capture
                // The function receives the binding's navController first and the argument
                // captured in case 17 second.
                launch.invoke(uri, stdLauncher)
                return Unit
            }
            19 -> {
                val mf = receiver as ConfirmationRequest
                // Only the StopBelroZo action changes state. Any other action returns Unit and
                // leaves the view model alone.
                if (mf.action == ConfirmationAction.StopBelroZo) {
                    val vm = capture as HeatingViewModel
                    val mapper = vm.currentState() as HeatingUiState
                    // Copies the current UI state with turnOffBelroZo set and both the status and
                    // error messages cleared, so no stale message stays on screen.
                    val turnedOff = mapper.copy(turnOffBelroZo = true, statusMessage = null, errorMessage = null)
                    vm.updateState(turnedOff)
                }
                return Unit
            }
            20 -> {
                val ld = arg as LazyListScope
                // Same list pattern as case 6, with card item content and a b0_2 callback.
                val list = (receiver as SettingsContent).settings
                val totalCount = list.size
                val contentType = ContentTypeLambda(20, list)
                val cb = capture as b0_2
                val itemContent = CardItemContentLambda(4, list, cb)
                val content = composableLambdaInstance(-1091073711, true, itemContent)
                ld.items(totalCount, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            21 -> {
                val redraw = capture as ToggleItem
                val vm = redraw.id
                // Sends the opposite of the current flag, so an enabled item is reported with
                // false and a disabled one with true.
                val shouldToggleInfoLocation = !redraw.isEnabled
                val viewModelFunction = receiver as (Any?, Any?) -> Any?
                viewModelFunction.invoke(vm, shouldToggleInfoLocation)
                return Unit
            }
            22 -> {
                val redraw = capture as SwitchItem
                val vm = redraw.id
                val shouldToggleInfoLocation = !redraw.isEnabled
                val viewModelFunction = receiver as (Any?, Any?) -> Any?
                viewModelFunction.invoke(vm, shouldToggleInfoLocation)
                return Unit
            }
            23 -> {
                // Unlike cases 21 and 22, the checkbox's new value arrives as the argument and is
                // passed on unchanged.
                val b = arg as Boolean
                val vm = (capture as CheckboxItem).id
                val viewModelFunction = receiver as (Any?, Any?) -> Any?
                viewModelFunction.invoke(vm, b)
                return Unit
            }
            24 -> {
                val listSc = arg as LazyListScope
                val alerts = receiver as AlertListContent
                val severityState = capture as (Any?) -> Any?
                val banner = AlertHeaderLambda(alerts, severityState, 1)
                val header = composableLambdaInstance(341833370, true, banner)
                listSc.item(content = header as @Composable LazyItemScope.() -> Unit)
                val alertsList = alerts.alerts
                val aLevelKey = AlertFieldSelector(1)
                val bLevelKey = AlertFieldSelector(2)
                val totalCount = alertsList.size
                // Both the key and the content type are chosen per alert by field selectors 1 and
                // 2. Compose requires the keys produced here to be distinct across the list.
                val key = ItemSelectorLambda(1, alertsList, aLevelKey)
                val contentType = ItemSelectorLambda(2, alertsList, bLevelKey)
                val itemContent = ItemContentLambda(5, alertsList, severityState)
                val content = composableLambdaInstance(-632812321, true, itemContent)
                listSc.items(totalCount, key, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            25 -> {
                val inputId = arg as Input
                val rm = receiver as DriveModeState
                // The state's own reducer runs first, and any non-null result it gives is returned
                // before the handling below.
                val aftermarketReducer = rm.reducer as StateReducer
                val outputState = aftermarketReducer.invoke(inputId) as State?
                if (outputState != null) {
                    return outputState
                }
                if (inputId is StatusInput) {
                    val inputButton = inputId
                    val plantCode = ConfigMapper.toDriveConfig(inputButton)
                    val plantConfig = capture as DriveConfigHolder
                    // The new config is stored and applied only when it differs from the held one.
                    // The drive-stop rule is also checked only in that case, using the new
                    // config's three parts.
                    if (plantConfig.config != plantCode) {
                        plantConfig.config = plantCode
                        val pathDAO = rm.controller
                        pathDAO.applyConfig(plantCode)
                        val originalConfig = plantConfig.config
                        if (DriveRules.requiresDriveStop(originalConfig.primary, originalConfig.secondary, originalConfig.tertiary)) {
                            rm.controller.sendCommand(DriveCommand.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                        }
                    }
                    val button = StatusInputs.functionStatus(inputButton)
                    // A PAUSED or CUSTOM_DRIVE status sends a stop whenever the current mode is
                    // not exactly RouteStartedState or RouteFinishedState. This check is separate
                    // from the config check, so one input can send the stop command twice.
                    val activateButtons = listOf(FunctionStatus.PAUSED, FunctionStatus.CUSTOM_DRIVE)
                    val isActivatingButton = activateButtons.contains(button)
                    val mm = rm.mode
                    // Compares exact classes, so subclasses of these states do not count as a match.
                    val mmIsDrive = mm.javaClass != RouteStartedState::class.java &&
                        mm.javaClass != RouteFinishedState::class.java
                    if (isActivatingButton && mmIsDrive) {
                        rm.controller.sendCommand(DriveCommand.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    // Only CUSTOM_DRIVE yields a new state. A PAUSED status can still send a stop,
                    // but it returns null.
                    return if (StatusInputs.functionStatus(inputButton) == FunctionStatus.CUSTOM_DRIVE) CustomDriveState() else null
                } else if (inputId is EventInput) {
                    // Only the three listed event codes produce states, and any other event
                    // returns null.
                    val code = EventInputs.eventCode(inputId)
                    when (code) {
                        EventCode.ON_CUSTOM_ROUTE_STARTED -> {
                            return RouteStartedState()
                        }
                        EventCode.ON_CUSTOM_ROUTE_FINISHED -> {
                            return RouteFinishedState()
                        }
                        EventCode.ALL_ROUTES_COMPLETE -> {
                            return RoutesCompleteState(false)
                        }
                        else -> {}
                    }
                }
                return null
            }
            26 -> {
                val inputId = arg as Input
                val vm = receiver as ActivationMachine
                val activeState = capture as ActivationState
                if (inputId is StatusInput) {
                    val inputButton = inputId
                    // The status is always handed to the machine first, even when the result below
                    // turns out to be a duplicate.
                    vm.handleStatus(inputButton, vm.current)
                    val newState = StatusActivation.activationState(inputButton)
                    // The duplicate check is by identity against the state captured when this
                    // dispatcher was built, not against vm.current.
                    if (activeState === newState) return null // filter dupes
                    return ActivationChangedState(newState, vm.config)
                } else if (inputId is EventInput) {
                    val code = EventInputs.eventCode(inputId)
                    // Events outside ActivationEvents.codes are ignored. For matching events, the
                    // new state also records the captured previous state.
                    if (code in ActivationEvents.codes) {
                        val newState = EventInputs.activationState(inputId)
                        if (activeState === newState) return null // filter dupes
                        return ActivationEventState(newState, activeState, vm.config)
                    }
                }
                return null
            }
            27 -> {
                val inputId = arg as Input
                // Every input reaches the state's listener before any transition is decided,
                // including inputs that return null.
                val vm = receiver as DiagnosisActiveState
                (vm.inputListener as InputListener).invoke(inputId)
                val lambda = capture as TouchDiagnosis
                if (inputId is StatusInput) {
                    val inputButton = inputId
                    val state = StatusInputs.diagnosisStatus(inputButton)
                    // From the active state, an inactive status leads to DiagnosisInactiveState.
                    // Unlocking records wasActive as true.
                    if (!state.isActive) {
                        return DiagnosisInactiveState(lambda)
                    }
                } else if (inputId is EventInput) {
                    val code = EventInputs.eventCode(inputId)
                    if (code == EventCode.TOUCH_DIAGNOSIS_START_UNLOCK) {
                        return DiagnosisUnlockState(lambda, true)
                    }
                }
                return null
            }
            28 -> {
                val inputId = arg as Input
                val vm = receiver as DiagnosisInactiveState
                (vm.inputListener as InputListener).invoke(inputId)
                val lambda = capture as TouchDiagnosis
                if (inputId is StatusInput) {
                    val inputButton = inputId
                    val state = StatusInputs.diagnosisStatus(inputButton)
                    // The mirror of case 27: an active status leads to DiagnosisActiveState, and
                    // unlocking records wasActive as false.
                    if (state.isActive) {
                        return DiagnosisActiveState(lambda)
                    }
                } else if (inputId is EventInput) {
                    val code = EventInputs.eventCode(inputId)
                    if (code == EventCode.TOUCH_DIAGNOSIS_START_UNLOCK) {
                        return DiagnosisUnlockState(lambda, false)
                    }
                }
                return null
            }
            else -> {
                // Reached for any case number other than 0 through 28, and handles input while a
                // DiagnosisUnlockState is current.
                val inputId = arg as Input
                val fpr = receiver as DiagnosisUnlockState
                val flowAnalyser = fpr.inputListener
                (flowAnalyser as InputListener).invoke(inputId)
                val lambda = capture as TouchDiagnosis
                val isExitPermitted = fpr.wasActive
                if (inputId is StatusInput) {
                    val inputButton = inputId
                    val state = StatusInputs.diagnosisStatus(inputButton)
                    // An active status leaves unlock only when the unlock began from the inactive
                    // state. If wasActive is true, the same status returns null.
                    if (state.isActive && !isExitPermitted) {
                        return DiagnosisActiveState(lambda)
                    }
                } else if (inputId is EventInput) {
                    val code = EventInputs.eventCode(inputId)
                    when (code) {
                        EventCode.TOUCH_DIAGNOSIS_START_UNLOCK -> {
                            // A repeated unlock event first marks the session, if there is one, as
                            // unaccepted. It then moves to the unlocked variant that matches
                            // wasActive.
                            val wobbler = fpr.session
                            if (wobbler != null) {
                                wobbler.markUnaccepted()
                            }
                            return if (isExitPermitted) DiagnosisUnlockedActiveState(lambda) else DiagnosisUnlockedInactiveState(lambda)
                        }
                        // User interaction or a pause ends the unlock and returns to the state it
                        // began from: active when wasActive is true, inactive otherwise.
                        EventCode.TOUCH_DIAGNOSIS_USER_INTERACTION,
                        EventCode.TOUCH_DIAGNOSIS_PAUSE -> return if (isExitPermitted) {
                            DiagnosisActiveState(lambda)
                        } else {
                            DiagnosisInactiveState(lambda)
                        }
                        else -> {}
                    }
                }
                return null
            }
        }
    }
}
