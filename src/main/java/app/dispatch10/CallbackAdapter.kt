/*
 * Routes a single callback argument to a handler picked by dispatchKind, casting the bound
 * receiver and the argument to the types that handler expects, so a dispatchKind paired with the
 * wrong receiver fails with ClassCastException. Most handlers follow one of a few shapes: copy the
 * current state and write it back through setState, launch a coroutine on viewModelScope, fire a
 * flow through FlowHelper.trigger, or write a holder field and then navigate. Handlers read
 * currentState again after each setState, so later checks see the value just written. Every branch
 * returns Unit except kinds 5 and 6, which pass on a suspending refresh result.
 */
package app.dispatch10

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.actions.IndexedAction
import app.analytics3.ActionKind
import app.biometric.ScreenState
import app.biometric.SpinPinsFormViewModel
import app.biometric.SpinPinsLoadViewModel
import app.biometric.SpinProcessCoroutine
import app.biometric.SpinSubmitCoroutine
import app.biometric.SpinUiState
import app.booking.model.ServiceIdSelection
import app.chargingstation.api.ChargingStationRepository
import app.checkout2.CheckoutViewModel
import app.checkout2.ClearTargetAction
import app.checkout2.ViewMode
import app.clicks.ClickEvent
import app.compose3.ComposeEffect
import app.credits.ui.CreditListContent
import app.fab.FabState
import app.fab.PermissionRequestSuspend
import app.fab.ScreenViewModel
import app.favourites.AddFavouritePlace
import app.favourites.FavouriteFilter
import app.flags3.Navigator
import app.garage2.GarageStateHolder
import app.navigation.Screen
import app.places2.PlacePrediction
import app.places2.PlacePredictionChip
import app.places3.ChargeSessionManager
import app.places3.ChipItem
import app.places3.ChipsViewModel
import app.places3.EmitLocationLambda
import app.places3.FavouriteChip
import app.places3.FavouriteItem
import app.places3.FavouritePlacesViewModel
import app.places3.FavouriteSaver
import app.places3.FavouritesState
import app.places3.HandleActionLambda
import app.places3.LoadPlacesContinuation
import app.places3.LoadRouteLambda
import app.places3.LoadingChip
import app.places3.MoreChip
import app.places3.PlaceDetailViewModel
import app.places3.PoiCategoryChip
import app.places3.RefreshContinuation
import app.places3.SelectPlaceContinuation
import app.places3.ShowErrorSnackbarLambda
import app.lanvezo.overview2.ContractStatus
import app.lanvezo.overview2.LoadContractsAction
import app.lanvezo.overview2.OnCancelClick
import app.lanvezo.overview2.OnContractClick
import app.lanvezo.overview2.OnPositiveClick
import app.lanvezo.overview2.OnReloadClick
import app.lanvezo.overview2.OnUpsellClick
import app.lanvezo.overview2.LanveZoEvent
import app.lanvezo.overview2.LanveZoViewModel
import app.lanvezo.overview2.PopUpType
import app.polling.AndroidResources
import app.route2.Waypoint
import app.screens2.CountUtilsKt
import app.screens2.UriParser
import app.screens2.WaypointMapper
import teldatro.ServiceDetailViewModel
import app.session6.ClearCachedUser
import app.session6.ConfirmUserDeletion
import app.session6.DeleteUserAccount
import app.session6.GuestUser
import app.session6.LoadingViewModel
import app.session6.NotifyDeleteError
import app.session6.NotifyDeletionFailed
import app.session6.NotifyGuestUserJob
import app.session6.NotifyUserDeleted
import app.session6.RemoveGuestUserAction
import app.session6.RouteListViewModel
import app.session6.SessionViewModel
import app.tracking.EventTracker
import app.viewmodel7.HomeViewModel
import app.viewmodel7.VehicleUpdate
import app.viewmodel7.VehicleUpdateLambda
import app.privorio.overview.ClickEventHandlerLambda
import app.privorio.overview.WallboxesOverviewEvent
import app.privorio.overview.WallboxesOverviewViewModel
import app.privorio.session.ChargingSessionRepository
import app.privorio.session.UninstallChoice
import app.privorio.session.UninstallChoices
import app.privorio.session.UninstallationFlowLambda
import app.jaltevel.PrivorioAction
import app.jaltevel.PrivorioActionLambda
import app.jaltevel.JalteVel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PagingFactory

/**
 * Bound function reference that forwards its single argument to one of several
 * view model handlers on the bound receiver, chosen by [dispatchKind].
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchKind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Any dispatchKind outside 0 to 28, including negative values, reaches the final branch, which
     * treats the argument as a PlacePredictionChip; an enum value that a branch does not cover
     * throws NoWhenBranchMatchedException instead of being ignored.
     */
    override fun invoke(p0: Any?): Any? =
        when (dispatchKind) {
            // Kind 0 handles map action buttons on a ScreenViewModel: it logs a click event for
            // some actions, then performs the action.
            0 -> {
                val action = p0 as ActionKind
                val viewModel = receiver as ScreenViewModel
                // Only ordinals 0, 1, 5 and 6 have an event name; for example, ordinal 4 maps to
                // null, so showing the legend is not tracked, while ordinal 5 tracks "map_type"
                // and then opens the picker.
                val eventName = when (action.ordinal) {
                    0 -> "zoom_all"
                    1 -> "zoom_device"
                    5 -> "map_type"
                    6 -> "zoom_vehicle"
                    else -> null
                }
                if (eventName != null) {
                    EventTracker.track(viewModel, ClickEvent(eventName, 15))
                }
                // Ordinals 4 and 5 are handled in place; every other ordinal, including the
                // tracked zoom actions 0, 1 and 6, launches PermissionRequestSuspend with the
                // action, so those run asynchronously after invoke returns.
                when (action.ordinal) {
                    // The copy keeps every other FabState field and changes only showLegend.
                    4 -> viewModel.setState((viewModel.currentState() as FabState).copy(showLegend = true))
                    5 -> FlowHelper.trigger(viewModel.showMapTypePicker)
                    else -> viewModel.viewModelScope.launch(block = PermissionRequestSuspend(viewModel, action, null))
                }
                Unit
            }
            1 -> {
                // Kind 1 appends one PIN digit on the form screen and, once four digits are
                // present, either validates a new PIN or compares it against an expected one.
                val digit = (p0 as Number).toInt()
                val viewModel = receiver as SpinPinsFormViewModel
                // Once four digits are held, further digits are dropped here; a submitted or
                // accepted PIN leaves the list at four, so no more digits go in until the state's
                // digits are reset.
                if ((viewModel.currentState() as ScreenState).digits.size < 4) {
                    // State is read again after this write, so the size check below sees the
                    // appended digit; with digits [1, 2, 3] and digit 4 the list becomes [1, 2, 3,
                    // 4].
                    viewModel.setState(
                        (viewModel.currentState() as ScreenState).copy(
                            digits = (viewModel.currentState() as ScreenState).digits + digit,
                        ),
                    )
                    // This runs only on the digit that brings the count to four, and not while
                    // isSubmitting is true, which keeps a second submission from starting for the
                    // same entry.
                    if ((viewModel.currentState() as ScreenState).digits.size == 4 &&
                        !(viewModel.currentState() as ScreenState).isSubmitting
                    ) {
                        val expectedPin = (viewModel.currentState() as ScreenState).expectedPin
                        val noDigits = emptyList<Int>()
                        val strings = viewModel.strings
                        // A null expectedPin means the PIN is being chosen, so it is checked by
                        // pinValidator; otherwise the entry must equal expectedPin as a joined
                        // string.
                        if (expectedPin == null) {
                            val pin = (viewModel.currentState() as ScreenState).digits.joinToString("")
                            if (viewModel.pinValidator.isValid(pin)) {
                                viewModel.acceptPin(pin)
                            } else {
                                // A rejected PIN clears all digits so entry restarts from empty,
                                // and shows the error text read from strings by resource id.
                                viewModel.setState(
                                    (viewModel.currentState() as ScreenState).copy(
                                        digits = noDigits,
                                        errorMessage = (strings as AndroidResources).getString(2131889685),
                                    ),
                                )
                            }
                        } else if ((viewModel.currentState() as ScreenState).digits.joinToString("") == expectedPin) {
                            // Example: expectedPin "1234" and digits [1, 2, 3, 4] join to "1234",
                            // so SpinSubmitCoroutine is launched with the expected value.
                            viewModel.viewModelScope.launch(block = SpinSubmitCoroutine(viewModel, expectedPin))
                        } else {
                            // A mismatch also clears the digits, but uses a different message
                            // resource from the validation failure above.
                            viewModel.setState(
                                (viewModel.currentState() as ScreenState).copy(
                                    digits = noDigits,
                                    errorMessage = (strings as AndroidResources).getString(2131889701),
                                ),
                            )
                        }
                    }
                }
                Unit
            }
            2 -> {
                // Kind 2 gathers PIN digits on SpinPinsLoadViewModel using the same cap of four,
                // but with no expected PIN and no validator; the joined PIN is handed straight to
                // processing.
                val digit = (p0 as Number).toInt()
                val viewModel = receiver as SpinPinsLoadViewModel
                if ((viewModel.currentState() as SpinUiState).digits.size < 4) {
                    viewModel.setState(
                        (viewModel.currentState() as SpinUiState).copy(
                            digits = (viewModel.currentState() as SpinUiState).digits + digit,
                        ),
                    )
                    if ((viewModel.currentState() as SpinUiState).digits.size == 4) {
                        val pin = (viewModel.currentState() as SpinUiState).digits.joinToString("")
                        // The isLoading check stops a second SpinProcessCoroutine while one is
                        // running; the PIN is joined before this check, but it is used only when
                        // processing starts.
                        if (!(viewModel.currentState() as SpinUiState).isLoading) {
                            viewModel.viewModelScope.launch(block = SpinProcessCoroutine(viewModel, pin, null))
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Kind 3 acts on an uninstall choice through identity-free equality against three
                // known UninstallChoices values.
                val choice = p0 as UninstallChoice
                val viewModel = receiver as ChargingSessionRepository
                if (choice == UninstallChoices.proceed) {
                    // proceed starts UninstallationFlowLambda in the receiver's viewModelScope, so
                    // invoke returns before the flow finishes.
                    viewModel.viewModelScope.launch(block = UninstallationFlowLambda(viewModel))
                } else if (choice == UninstallChoices.close) {
                    viewModel.onClose.invoke()
                } else {
                    // Any choice other than proceed, close or showDetails throws
                    // NoWhenBranchMatchedException rather than being silently ignored.
                    if (choice != UninstallChoices.showDetails) {
                        throw NoWhenBranchMatchedException()
                    }
                    // showDetails publishes a LoadingContentState wrapping Unit to the events
                    // holder and does not launch anything.
                    viewModel.events.value = LoadingContentState(Unit)
                }
                Unit
            }
            4 -> {
                // Kind 4 does not handle the overview event inline; it hands the event and view
                // model to ClickEventHandlerLambda, launched through ComposeEffect on the view
                // model's effect scope.
                val event = p0 as WallboxesOverviewEvent
                val viewModel = receiver as WallboxesOverviewViewModel
                ComposeEffect.launch(viewModel.effectScope(), ClickEventHandlerLambda(event, viewModel))
                Unit
            }
            5 -> {
                // Kinds 5 and 6 receive a Continuation as the argument and call the suspending
                // refresh directly with it, so this branch acts as the body of a suspend function
                // reference.
                val repository = receiver as ChargingStationRepository
                val result = repository.refresh(p0 as Continuation<Any?>)
                // If refresh finished without suspending, its value is wrapped in Result.success;
                // if it returned the COROUTINE_SUSPENDED marker, the marker is passed back
                // unchanged so the caller suspends and resumes through the continuation.
                if (result !== COROUTINE_SUSPENDED) Result.success(result) else result
            }
            6 -> {
                // Same steps and result handling as kind 5, on the same repository type.
                val repository = receiver as ChargingStationRepository
                val result = repository.refresh(p0 as Continuation<Any?>)
                if (result !== COROUTINE_SUSPENDED) Result.success(result) else result
            }
            7 -> {
                // Kinds 7 to 10 each launch a different coroutine on LoadingViewModel with the
                // message string; launch returns at once, so invoke finishes before any of that
                // work runs.
                val message = p0 as String
                val viewModel = receiver as LoadingViewModel
                viewModel.viewModelScope.launch(block = NotifyDeletionFailed(viewModel, message))
                Unit
            }
            8 -> {
                val message = p0 as String
                val viewModel = receiver as LoadingViewModel
                viewModel.viewModelScope.launch(block = RemoveGuestUserAction(viewModel, message))
                Unit
            }
            9 -> {
                val message = p0 as String
                val viewModel = receiver as LoadingViewModel
                viewModel.viewModelScope.launch(block = NotifyUserDeleted(viewModel, message))
                Unit
            }
            10 -> {
                val message = p0 as String
                val viewModel = receiver as LoadingViewModel
                viewModel.viewModelScope.launch(block = NotifyDeleteError(viewModel, message))
                Unit
            }
            11 -> {
                // Kind 11 stores the guest user's id on the shared GarageStateHolder before
                // navigating, so the holder already carries the id when Screen.GuestUserDetail is
                // requested.
                val user = p0 as GuestUser
                val viewModel = receiver as RouteListViewModel
                val navigation = viewModel.guestUserNavigation
                (navigation.stateHolder as GarageStateHolder).guestUserId = user.id
                val navigator = navigation.navigator as Navigator
                navigator.navigate(Screen.GuestUserDetail)
                Unit
            }
            12 -> {
                // Kinds 12 to 15 each launch a different account coroutine on SessionViewModel,
                // passing the account id string unchanged.
                val accountId = p0 as String
                val viewModel = receiver as SessionViewModel
                viewModel.viewModelScope.launch(block = DeleteUserAccount(viewModel, accountId))
                Unit
            }
            13 -> {
                val accountId = p0 as String
                val viewModel = receiver as SessionViewModel
                viewModel.viewModelScope.launch(block = ConfirmUserDeletion(viewModel, accountId))
                Unit
            }
            14 -> {
                val accountId = p0 as String
                val viewModel = receiver as SessionViewModel
                viewModel.viewModelScope.launch(block = NotifyGuestUserJob(viewModel, accountId))
                Unit
            }
            15 -> {
                val accountId = p0 as String
                val viewModel = receiver as SessionViewModel
                viewModel.viewModelScope.launch(block = ClearCachedUser(viewModel, accountId))
                Unit
            }
            16 -> {
                val action = p0 as PrivorioAction
                val viewModel = receiver as JalteVel
                // Only PrivorioAction.Retry is handled; any other action throws, and Retry
                // launches PrivorioActionLambda with no extra argument.
                if (action != PrivorioAction.Retry) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.viewModelScope.launch(block = PrivorioActionLambda(viewModel, null))
                Unit
            }
            17 -> {
                val update = p0 as VehicleUpdate
                val viewModel = receiver as HomeViewModel
                // Kind 17 reads the current value of effectScope, casts it to ComposeEffect, and
                // launches VehicleUpdateLambda there with the update and view model.
                ComposeEffect.launch(viewModel.effectScope.value as ComposeEffect, VehicleUpdateLambda(update, viewModel, null))
                Unit
            }
            18 -> {
                // Kind 18 handles contract overview events: positive and contract clicks open
                // contracts or dialogs, upsell and reload forward to other actions, and cancel
                // changes nothing.
                val event = p0 as LanveZoEvent
                val viewModel = receiver as LanveZoViewModel
                val openContract = viewModel.openContract
                // A positive click opens the event's contract by id through openContract, without
                // checking its status.
                if (event is OnPositiveClick) {
                    val contractId = event.contract.id
                    viewModel.currentState()
                    openContract.invoke(contractId)
                } else if (event is OnContractClick) {
                    val contract = event.contract
                    val status = contract.status
                    val active = ContractStatus.Active
                    val contractId = contract.id
                    if (status != active) {
                        val noPopUp = PopUpType.DoNotShowPopUp
                        val popUpType = contract.popUpType
                        if (popUpType == noPopUp) {
                            viewModel.currentState()
                            openContract.invoke(contractId)
                        } else if (status != active) {
                            // Ordinal 0 does nothing, 1 sets CreditListContent with flags false
                            // and true, 2 sets it with true and false, and any higher ordinal
                            // throws; for example, ordinal 2 sets content built with (1, contract,
                            // true, false).
                            val ordinal = popUpType.ordinal
                            if (ordinal != 0) {
                                val dialogState = viewModel.dialogState
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    // update re-runs the lambda on the latest dialog state until
                                    // its compare-and-set succeeds, so a concurrent write to
                                    // dialogState is not lost.
                                    dialogState.update {
                                        PagingFactory.withContent(it, CreditListContent(1, contract, true, false))
                                    }
                                } else {
                                    dialogState.update {
                                        PagingFactory.withContent(it, CreditListContent(1, contract, false, true))
                                    }
                                }
                            }
                        }
                    } else {
                        viewModel.openActiveContract.invoke(contractId)
                    }
                } else if (event is OnUpsellClick) {
                    viewModel.openUpsell.invoke()
                } else if (event is OnReloadClick) {
                    // Reload launches LoadContractsAction in viewModelScope; upsell just calls
                    // openUpsell with no argument.
                    viewModel.viewModelScope.launch(block = LoadContractsAction(viewModel, null))
                } else {
                    // OnCancelClick reads the state and changes nothing; any event type not listed
                    // here throws.
                    if (event !is OnCancelClick) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.currentState()
                }
                Unit
            }
            19 -> {
                // Kind 19 handles a checkout ViewMode: it first tracks an IndexedAction with a
                // resource id chosen by ordinal, where ordinals 2 and 3 share one id, then acts on
                // the mode.
                val mode = p0 as ViewMode
                val viewModel = receiver as CheckoutViewModel
                val id = when (mode.ordinal) {
                    0 -> 2131886426
                    1 -> 2131886428
                    2, 3 -> 2131886427
                    4 -> 2131886425
                    5 -> 2131886430
                    6 -> 2131886424
                    else -> throw NoWhenBranchMatchedException()
                }
                EventTracker.track(viewModel, IndexedAction(id, 10, viewModel))
                // Ordinals 0, 4 and 5 navigate to Home, Discover or Settings with a
                // ClearTargetAction indexed 0, 1 or 2; ordinals 1, 2, 3 and 6 fire tab-selection
                // flows instead; for example, ordinal 4 goes to Screen.Discover with
                // ClearTargetAction index 1.
                when (mode.ordinal) {
                    0 -> viewModel.navigateTo(Screen.Home, ClearTargetAction(viewModel, 0))
                    1 -> FlowHelper.trigger(viewModel.selectSecondTab)
                    2 -> FlowHelper.trigger(viewModel.selectThirdTab)
                    3 -> FlowHelper.trigger(viewModel.selectFourthTab)
                    4 -> viewModel.navigateTo(Screen.Discover, ClearTargetAction(viewModel, 1))
                    5 -> viewModel.navigateTo(Screen.Settings, ClearTargetAction(viewModel, 2))
                    6 -> FlowHelper.trigger(viewModel.selectLastTab)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            20 -> {
                // Kind 20 accepts a nullable string: null clears linkTarget, and any other string
                // is parsed by UriParser before it is stored.
                val uriString = p0 as String?
                (receiver as CheckoutViewModel).linkTarget.set(uriString?.let { UriParser.parse(it) })
                Unit
            }
            21 -> {
                val place = p0 as PlacePrediction
                val viewModel = receiver as FavouritePlacesViewModel
                // Kind 21 fires onPlaceMatched only when placeFilter accepts the prediction; a
                // prediction that does not match has no effect.
                if (viewModel.placeFilter.matches(place)) {
                    FlowHelper.trigger(viewModel.onPlaceMatched)
                }
                Unit
            }
            22 -> {
                val item = p0 as FavouriteItem
                val viewModel = receiver as FavouritePlacesViewModel
                // Kind 22 reads isRoutePlanning once up front; that same value later chooses
                // between returning to the route and closing or opening detail.
                val booleanValue = FlowHelper.trigger(viewModel.isRoutePlanning) as Boolean
                val place = item.place
                if (place == null) {
                    // An item with no place is an empty slot: ordinals 0 and 1 edit Home or Work,
                    // 2 opens the category picker, 3 to 10 do nothing, and anything above 10
                    // throws.
                    when (item.category.ordinal) {
                        0 -> viewModel.editFavourite(FavouriteFilter.Home)
                        1 -> viewModel.editFavourite(FavouriteFilter.Work)
                        2 -> FlowHelper.trigger(viewModel.openCategoryPicker)
                        3, 4, 5, 6, 7, 8, 9, 10 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // When a favourite is being edited, the item's location is emitted
                    // asynchronously, then the flow returns to the route if route planning, or
                    // closes the favourite otherwise.
                    val booleanValue1 = FlowHelper.trigger(viewModel.isEditingFavourite) as Boolean
                    val returnToRoute = viewModel.returnToRoute
                    if (booleanValue1) {
                        viewModel.viewModelScope.launch(block = EmitLocationLambda(viewModel, item))
                        if (booleanValue) {
                            FlowHelper.trigger(returnToRoute)
                        } else {
                            FlowHelper.trigger(viewModel.closeFavourite)
                        }
                    } else {
                        val list = viewModel.waypoints
                        // The waypoint limit is checked before route planning; at the limit an
                        // error snackbar is launched and no waypoint is added, and a null waypoint
                        // list skips the check.
                        if (list != null && CountUtilsKt.isAtLimit(list)) {
                            viewModel.viewModelScope.launch(block = ShowErrorSnackbarLambda(viewModel))
                        } else if (booleanValue) {
                            val waypoint = WaypointMapper.toWaypoint(place)
                            viewModel.routePlanner.addWaypoint(waypoint)
                            FlowHelper.trigger(returnToRoute)
                        } else {
                            viewModel.placeDetail.open(place)
                        }
                    }
                }
                Unit
            }
            23 -> {
                val item = p0 as FavouriteItem
                val viewModel = receiver as FavouritePlacesViewModel
                // Kind 23 records the tapped item's place and favourite flag in FavouritesState,
                // keeping all other fields.
                val state = viewModel.currentState() as FavouritesState
                val isFavourite = item.isFavourite
                viewModel.setState(state.copy(selectedPlace = item.place, isFavourite = isFavourite))
                Unit
            }
            24 -> {
                val serviceId = p0 as String
                val viewModel = receiver as FavouritePlacesViewModel
                // Kind 24 writes a ServiceIdSelection into the service detail view model,
                // navigates to Screen.ServiceDetail, and only then clears selectedPlace.
                val navigation = viewModel.serviceDetailNavigation
                (navigation.serviceDetail.viewModel as ServiceDetailViewModel).selectedService = ServiceIdSelection(serviceId)
                val navigator = navigation.navigator as Navigator
                navigator.navigate(Screen.ServiceDetail)
                viewModel.setState((viewModel.currentState() as FavouritesState).copy(selectedPlace = null))
                Unit
            }
            25 -> {
                val place = p0 as PlacePrediction
                val viewModel = receiver as FavouritePlacesViewModel
                // Kind 25 clears selectedPlace before launching LoadRouteLambda, so the selection
                // is already gone while the route loads.
                viewModel.setState((viewModel.currentState() as FavouritesState).copy(selectedPlace = null))
                viewModel.viewModelScope.launch(block = LoadRouteLambda(place, viewModel))
                Unit
            }
            26 -> {
                // Kind 26 mirrors kind 22 for chips, with these differences: category ordinals 2
                // to 10 all open the picker, the limit case launches RefreshContinuation, and
                // isRoutePlanning is read only when it is needed.
                val chip = p0 as ChipItem
                val viewModel = receiver as PlaceDetailViewModel
                if (chip is FavouriteChip) {
                    val place = chip.place
                    if (place == null) {
                        val favouriteEditor = viewModel.favouriteEditor
                        when (chip.category.ordinal) {
                            // Home and Work slots are edited with AddFavouritePlace built with a
                            // false flag.
                            0 -> favouriteEditor.edit(AddFavouritePlace(FavouriteFilter.Home, false))
                            1 -> favouriteEditor.edit(AddFavouritePlace(FavouriteFilter.Work, false))
                            2, 3, 4, 5, 6, 7, 8, 9, 10 -> FlowHelper.trigger(viewModel.openCategoryPicker)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else if (FlowHelper.trigger(viewModel.isEditingFavourite) as Boolean) {
                        viewModel.viewModelScope.launch(block = SelectPlaceContinuation(viewModel, chip))
                    } else {
                        val waypoints = viewModel.waypoints
                        if (waypoints != null && CountUtilsKt.isAtLimit(waypoints)) {
                            viewModel.viewModelScope.launch(block = RefreshContinuation(viewModel))
                        } else if (FlowHelper.trigger(viewModel.isRoutePlanning) as Boolean) {
                            val waypoint = WaypointMapper.toWaypoint(place)
                            viewModel.routePlanner.addWaypoint(waypoint)
                            FlowHelper.trigger(viewModel.returnToRoute)
                        } else {
                            viewModel.placeDetail.open(place)
                        }
                    }
                } else if (chip is LoadingChip) {
                    FlowHelper.trigger(viewModel.retryLoading)
                } else if (chip is PoiCategoryChip) {
                    // A POI category chip loads places along the current waypoints; when there are
                    // no waypoints yet, the tap is ignored.
                    val waypoints = viewModel.waypoints
                    if (waypoints != null) {
                        viewModel.viewModelScope.launch(block = LoadPlacesContinuation(viewModel, chip.category, waypoints))
                    }
                } else if (chip != MoreChip.Dismissed) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            27 -> {
                val waypoint = p0 as Waypoint
                val manager = receiver as ChargeSessionManager
                // Kind 27 launches FavouriteSaver with the waypoint on ChargeSessionManager's
                // scope and returns without waiting for the save.
                manager.viewModelScope.launch(block = FavouriteSaver(manager, waypoint, null))
                Unit
            }
            28 -> {
                val query = p0 as String
                val viewModel = receiver as ChipsViewModel
                // Kind 28 writes the query text into the query holder, replacing the previous
                // value even when it is empty.
                viewModel.query.value = query
                Unit
            }
            else -> {
                // Reached for every dispatchKind not listed above; it launches HandleActionLambda
                // on ChipsViewModel with the chosen suggestion.
                val suggestion = p0 as PlacePredictionChip
                val viewModel = receiver as ChipsViewModel
                viewModel.viewModelScope.launch(block = HandleActionLambda(viewModel, suggestion))
                Unit
            }
        }
}
