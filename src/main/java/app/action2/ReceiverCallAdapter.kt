/*
 * Routes one-argument UI callbacks to view models and services. Each instance is a function
 * reference that holds a receiver and a fixed case index. Every call casts the argument and the
 * receiver to the types that case expects, then acts on them. Most cases do one of three things:
 * copy and set the receiver's state, launch a coroutine task in its viewModelScope, or open a URL
 * through its launcher's CustomTabOpener. Case 20 and the default branch return the callee's
 * result, and all other cases return Unit.
 */
package app.action2

import androidx.lifecycle.viewModelScope

import app.state5.BaseViewModel
import base.CloseScreen
import base.ScreenAction

import browser.CustomTabOpener

import camera.CameraCodeTask
import camera.CameraCodeViewModel
import camera.CameraNameViewModel
import camera.CameraProtectionTask
import camera.CameraProtectionViewModel

import carlocation.CarLocationState
import carlocation.CarLocationViewModel
import carlocation.ShareCarLocationTask
import carlocation.ShareTarget

import communication.ServiceCommunication

import community.CommunityJoinTask
import community.CommunityJoinViewModel
import community.CommunitySearchState
import community.CommunitySearchTask
import community.CommunitySearchViewModel

import communityselection.CommunitySelectionState
import communityselection.CommunitySelectionTask
import communityselection.CommunitySelectionViewModel

import communitysettings.CitySearchTask
import communitysettings.CommunitySettingsViewModel
import communitysettings.GroupSearchTask

import destination.DestinationTask
import destination.DestinationViewModel

import events.sendEvent

import geo.Destination

import info.AboutViewModel
import info.ContactViewModel

import itemmodel.Item

import items.ItemListController

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import links.toUrl

import loader.DataLoader

import logging.DefaultLogger

import logutil.logMessage

import loyalty.model.LoyaltyProduct

import loyaltydata.LoyaltyRepository

import mapping.Mapper

import notifications.Disable
import notifications.Enable
import notifications.NotificationEvent
import notifications.Refresh

import notificationsettings.NotificationSettingsTask
import notificationsettings.SmartNotificationsViewModel

import permission.Confirm
import permission.Deny
import permission.Dismiss
import permission.PermissionEvent
import permission.PermissionState
import permission.PermissionViewModel
import permission.Reset
import permission.Retry

import provider.ServiceProvider

import realtime.RealTimeCommunication

import relay.RelayServiceCommunication

import result.MappedResult

import router.RouterUri

import routeplanner.LoyaltyViewModel
import routeplanner.RoutePlannerSetupState
import routeplanner.RoutePlannerSetupViewModel

import service.Compat
import service.Inactive
import service.Offline
import service.Relay
import service.ServiceCommunicationType
import service.Standard

import share.Cancelled
import share.ShareEvent
import share.ShareViewModel
import share.Shared

import standard.StandardServiceCommunication

import status.StatusEvent

import survey.ConcernType
import survey.CyclewayRated
import survey.Frequency
import survey.RatingEvent
import survey.Repetition
import survey.SafetyRated
import survey.TravelRated

import surveyui.FrequencyChip
import surveyui.FrequencyChipGroup
import surveyui.FrequencySlider
import surveyui.HighChip
import surveyui.LowChip
import surveyui.MediumChip
import surveyui.ReportConcernState
import surveyui.ReportConcernTask
import surveyui.ReportConcernViewModel
import surveyui.SurveyUiState
import surveyui.SurveyViewModel

/**
 * Pairs a receiver with caseIndex. The constructor arguments go unchanged to
 * FunctionReferenceImpl, and the class is also usable as a plain (Any?) -> Any? lambda. Nothing
 * checks that the receiver suits the index. A mismatched pair only fails on the first invoke, with
 * a ClassCastException from the receiver or argument cast.
 */
class ReceiverCallAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String?, signature: String?, flags: Int, @JvmField val caseIndex: Int) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
),
    (Any?) -> Any? {
    /**
     * The casts are unchecked only for the generic types, ClosedFloatingPointRange<Float> and
     * Continuation<*>. Their type arguments are not verified at runtime, so a range of another
     * element type fails later, where start is read as a Float.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Indexes 0 through 28 have their own branches. Any other value, negative ones included,
        // falls through to the Mapper branch at the end.
        when(caseIndex) {
            0 -> {
                val param1 = p1 as String
                val community = receiver as CommunityJoinViewModel
                // The join runs as a coroutine in the view model's own scope, so it is cancelled
                // when that view model is cleared.
                community.viewModelScope.launch(block = CommunityJoinTask(community, param1, null))
            }
            1 -> {
                val url = p1 as String
                val communitySearch = receiver as CommunitySearchViewModel
                val currentViewState = communitySearch.currentState() as CommunitySearchState
                // While a search is pending, new input is dropped rather than queued. Only a state
                // whose pendingSearch is null starts a new CommunitySearchTask.
                if (currentViewState.pendingSearch == null) {
                    communitySearch.viewModelScope.launch(block = CommunitySearchTask(communitySearch, url, null))
                }
            }
            2 -> {
                val chip = p1 as FrequencyChip
                val surveyViewModel = receiver as SurveyViewModel
                val viewState = surveyViewModel.answers
                // With no answers loaded yet, a chip tap does nothing.
                if (viewState != null) {
                    // The chip's runtime class picks the frequency. A FrequencyChip subtype other
                    // than the three listed throws NoWhenBranchMatchedException.
                    val frequency = when (chip) {
                        is LowChip -> Frequency.LOW
                        is MediumChip -> Frequency.MEDIUM
                        is HighChip -> Frequency.HIGH
                        else -> throw NoWhenBranchMatchedException()
                    }
                    surveyViewModel.updateAnswers(viewState.copy(frequency = frequency))
                }
            }
            3 -> {
                // Slider values are indices into Repetition.entries, so both ends must round into
                // 0..entries.size-1. For example, 0.4..2.6 rounds to indices 0 and 3.
                val data = p1 as ClosedFloatingPointRange<Float>
                val surveyViewModel = receiver as SurveyViewModel
                val viewState = surveyViewModel.answers
                if (viewState != null) {
                    val lowerRange = Repetition.entries[data.start.roundToInt()]
                    val upperRange = Repetition.entries[data.endInclusive.roundToInt()]
                    val frequency = Frequency(lowerRange, upperRange)
                    // Here answers is assigned directly, while the chip case goes through
                    // updateAnswers. The UI state is then rebuilt by hand below.
                    surveyViewModel.answers = viewState.copy(frequency = frequency)
                    val uiState = surveyViewModel.currentState() as SurveyUiState
                    val chipGroup = (surveyViewModel.currentState() as SurveyUiState).frequencyChips
                    // The result stays null when the current state has no chip group, so setState
                    // then clears the chips instead of creating them.
                    var newChipGroup: FrequencyChipGroup? = null
                    if (chipGroup != null) {
                        // A chip shows as selected only when the slider range equals one of the
                        // preset Frequency constants. Any other range leaves all three unselected,
                        // while the slider keeps the raw range.
                        val newChips = listOf<FrequencyChip>(
                            LowChip(frequency == Frequency.LOW),
                            MediumChip(frequency == Frequency.MEDIUM),
                            HighChip(frequency == Frequency.HIGH)
                        )
                        newChipGroup = FrequencyChipGroup(newChips, FrequencySlider(data), chipGroup.enabled)
                    }
                    // Only the chip group is replaced. The three survey sections are carried over
                    // from the state read before the update.
                    surveyViewModel.setState(SurveyUiState(newChipGroup, uiState.cyclewaySection, uiState.safetySection, uiState.travelSection))
                }
            }
            4 -> {
                val rateChangedEvent = p1 as RatingEvent
                val addRepairEntryViewModel = receiver as SurveyViewModel
                val survey = addRepairEntryViewModel.answers
                if (survey != null) {
                    // Each rating event updates only its own section of the answers, through
                    // updateRating. An unknown RatingEvent subtype throws.
                    when(rateChangedEvent) {
                        is CyclewayRated -> addRepairEntryViewModel.updateAnswers(survey.copy(cycleway = addRepairEntryViewModel.updateRating(survey.cycleway, rateChangedEvent)))
                        is SafetyRated -> addRepairEntryViewModel.updateAnswers(survey.copy(safety = addRepairEntryViewModel.updateRating(survey.safety, rateChangedEvent)))
                        is TravelRated -> addRepairEntryViewModel.updateAnswers(survey.copy(travel = addRepairEntryViewModel.updateRating(survey.travel, rateChangedEvent)))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                val reportConcern = p1 as ConcernType
                val reportConcernViewModel = receiver as ReportConcernViewModel
                // The progress bar is switched on before the task is launched, so the UI shows it
                // even if the task finishes at once.
                reportConcernViewModel.setState((reportConcernViewModel.currentState() as ReportConcernState).copy(showProgressBar = true))
                reportConcernViewModel.viewModelScope.launch(block = ReportConcernTask(reportConcernViewModel, reportConcern, null))
            }
            6 -> {
                (receiver as ItemListController).handlePrimary(p1 as Item)
            }
            7 -> {
                (receiver as ItemListController).handleSecondary(p1 as Item)
            }
            // Indexes 8 and 9 route exactly as 6 and 7 do, to handlePrimary and handleSecondary.
            8 -> {
                (receiver as ItemListController).handlePrimary(p1 as Item)
            }
            9 -> {
                (receiver as ItemListController).handleSecondary(p1 as Item)
            }
            10 -> {
                val city = p1 as String
                val searchCities = receiver as CommunitySettingsViewModel
                searchCities.viewModelScope.launch(block = CitySearchTask(searchCities, city, null))
            }
            11 -> {
                var url = p1 as String
                val communitySettings = receiver as CommunitySettingsViewModel
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://$url"
                }

                // Default option flags of the URL opener
                val firstFlag = (0x1E and 2) != 0
                // 0x1E is binary 11110. AND with 2 gives 2 and AND with 4 gives 4, so firstFlag
                // and secondFlag are both true.
                val secondFlag = (0x1E and 4) != 0

                val launcher = communitySettings.urlLauncher
                // The string is converted with the launcher's toUrl. The opener is then cast to
                // CustomTabOpener, so any other opener type throws ClassCastException.
                val parsedUrl = toUrl(launcher, url)
                (launcher.opener as CustomTabOpener).open(parsedUrl, firstFlag, secondFlag, false, false)
            }
            12 -> {
                val username = p1 as String
                val findGroup = receiver as CommunitySettingsViewModel
                findGroup.viewModelScope.launch(block = GroupSearchTask(findGroup, username, null))
            }
            13 -> {
                val model = p1 as String
                val cameraProtection = receiver as CameraProtectionViewModel
                cameraProtection.viewModelScope.launch(block = CameraProtectionTask(cameraProtection, model, null))
            }
            14 -> {
                val model = p1 as String
                val cameraProtection = receiver as CameraNameViewModel
                // The name text goes synchronously to textHandler. No coroutine is launched,
                // unlike the code and protection cases around it.
                cameraProtection.textHandler.accept(model)
            }
            15 -> {
                val model = p1 as String
                val cameraProtection = receiver as CameraCodeViewModel
                cameraProtection.viewModelScope.launch(block = CameraCodeTask(cameraProtection, model, null))
            }
            16 -> {
                val viewState = p1 as PermissionEvent
                val currentView = receiver as PermissionViewModel
                // Confirm and Retry both call confirm. Deny and Reset only flip the denied flag.
                when (viewState) {
                    Confirm -> currentView.confirm()
                    Retry -> currentView.confirm()
                    Dismiss -> currentView.dismiss()
                    Deny -> {
                        var prev: PermissionState
                        // A compare-and-set loop. It re-reads the state and retries until no other
                        // writer has changed it between the read and the write, so concurrent
                        // updates to other fields are not lost.
                        do {
                            prev = currentView.state.value as PermissionState
                            val next = prev.copy(denied = true)
                        } while (!currentView.state.compareAndSet(prev, next))
                    }
                    Reset -> {
                        var prev: PermissionState
                        do {
                            prev = currentView.state.value as PermissionState
                            val next = prev.copy(denied = false)
                        } while (!currentView.state.compareAndSet(prev, next))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            17 -> {
                val locationText = p1 as ShareTarget
                val carLocationViewModel = receiver as CarLocationViewModel
                // prepareShare runs before the location check, so its effects happen even when
                // requireNotNull then throws IllegalArgumentException for a missing location.
                carLocationViewModel.prepareShare()
                val location = requireNotNull((carLocationViewModel.currentState() as CarLocationState).details.location) {
                    "Attempting to share car location when missing location!"
                }
                carLocationViewModel.viewModelScope.launch(block = ShareCarLocationTask(locationText, carLocationViewModel, location, null))
            }
            18 -> {
                val event = p1 as NotificationEvent
                val smartNotifications = receiver as SmartNotificationsViewModel
                // Enable and Disable take effect synchronously. Only Refresh launches a coroutine,
                // NotificationSettingsTask.
                when (event) {
                    Enable -> smartNotifications.setEnabled(true)
                    Disable -> smartNotifications.setEnabled(false)
                    Refresh -> smartNotifications.viewModelScope.launch(block = NotificationSettingsTask(smartNotifications, null))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            19 -> {
                val shareVia = p1 as ShareEvent
                val shareViewModel = receiver as ShareViewModel
                // Both outcomes close the share screen. Any other ShareEvent subtype throws.
                when (shareVia) {
                    Shared -> shareViewModel.close()
                    Cancelled -> shareViewModel.close()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            20 -> {
                val continuation = p1 as Continuation<*>
                // The loader's return value goes back to the caller as it is, instead of the Unit
                // returned by the other indexed cases.
                return (receiver as DataLoader).load(continuation)
            }
            21 -> {
                val serviceCommunication = p1 as ServiceCommunicationType
                val realTimeCommunication = receiver as RealTimeCommunication
                // An Inactive or Offline type leaves the current communication untouched. Every
                // other type replaces it.
                when(serviceCommunication) {
                    is Inactive -> {}
                    is Offline -> {}
                    else -> {
                        // The router URI is built from the communication that is about to be
                        // replaced. Its status is also kept as protocol, for start() at the end.
                        val routerInfo = realTimeCommunication.communication
                        val protocol = routerInfo.status
                        val rcsId = routerInfo.endpoint
                        val address = routerInfo.address
                        val username = routerInfo.subscriptions
                        val uri = RouterUri(protocol, rcsId, address, username)
                        // Standard and Compat both build a StandardServiceCommunication and differ
                        // only in the last argument, 0 or 1. An unrecognised type is logged and
                        // gets the default communication.
                        val serviceCommunication1: ServiceCommunication = when (serviceCommunication) {
                            is Standard -> {
                                StandardServiceCommunication(uri, realTimeCommunication.session, realTimeCommunication.credentials, realTimeCommunication.serviceConfig.transport, DefaultLogger, realTimeCommunication.serviceProvider as ServiceProvider, 0)
                            }
                            is Compat -> {
                                StandardServiceCommunication(uri, realTimeCommunication.session, realTimeCommunication.credentials, realTimeCommunication.serviceConfig.transport, DefaultLogger, realTimeCommunication.serviceProvider as ServiceProvider, 1)
                            }
                            is Relay -> {
                                RelayServiceCommunication(realTimeCommunication.credentials, realTimeCommunication.session, uri, DefaultLogger, realTimeCommunication.serviceConfig.transport, realTimeCommunication.serviceProvider as ServiceProvider)
                            }
                            else -> {
                                logMessage(DefaultLogger, "createServiceCommunication($serviceCommunication): UnknownServiceCommunication")
                                realTimeCommunication.createDefaultCommunication(uri, realTimeCommunication.session)
                            }
                        }

                        // The new communication is installed before the listener is attached. The
                        // listener then receives a StatusEvent with the new status and an
                        // endpoint-change callback.
                        realTimeCommunication.communication = serviceCommunication1
                        val introMessage = realTimeCommunication.listener
                        serviceCommunication1.listener = introMessage
                        if (introMessage != null) {
                            val userToSubscribeInfo = serviceCommunication1.status
                            val product = StatusEvent(userToSubscribeInfo)
                            introMessage.statusEvents.post(product)
                        }
                        introMessage?.onEndpointChanged(serviceCommunication1.endpoint)
                        // The holder is updated before start(). Anything reading either field sees
                        // the new communication by the time it starts, with the old protocol
                        // value.
                        realTimeCommunication.communicationHolder.communication = serviceCommunication1
                        realTimeCommunication.communication.start(protocol.value)
                    }
                }
            }
            22 -> {
                val useGps = p1 as Boolean
                val routePlannerSetupViewModel = receiver as RoutePlannerSetupViewModel
                // Only useGps changes. The rest of the setup state is copied over.
                routePlannerSetupViewModel.setState((routePlannerSetupViewModel.currentState() as RoutePlannerSetupState).copy(useGps = useGps))
            }
            23 -> {
                val loyaltyProgramId = p1 as String
                val srs = receiver as LoyaltyViewModel
                val loyaltyProduct: LoyaltyProduct? =
                    srs.loyaltyProducts.find { it.id == loyaltyProgramId }
                if (loyaltyProduct != null) {
                    val dataProvider = srs.store.data as LoyaltyRepository
                    // The repository's selection is written before the event is sent, so receivers
                    // of productSelectedEvents read the new product.
                    dataProvider.selectedProduct = loyaltyProduct
                    sendEvent(srs.productSelectedEvents)
                }
            }
            24 -> {
                val model = p1 as Destination
                val model1 = receiver as DestinationViewModel
                model1.viewModelScope.launch(block = DestinationTask(model1, model, null))
            }
            25 -> {
                val item = p1 as String
                val baseViewModel = receiver as CommunitySelectionViewModel
                // The selected item is stored as given. Nothing checks it against the list of
                // available communities.
                baseViewModel.setState((baseViewModel.currentState() as CommunitySelectionState).copy(selectedItem = item))
            }
            26 -> {
                val action = p1 as ScreenAction
                val communitySelection = receiver as CommunitySelectionViewModel
                // CloseScreen only emits a close event. Every other ScreenAction launches
                // CommunitySelectionTask.
                when(action) {
                    CloseScreen -> sendEvent(communitySelection.closeEvents)
                    else -> {
                        communitySelection.viewModelScope.launch(block = CommunitySelectionTask(communitySelection, null))
                    }
                }
            }
            27 -> {
                val url = p1 as String
                val communitySearch = receiver as AboutViewModel
                // Unlike index 11, no https prefix is added here, so the URL goes to toUrl
                // unchanged. Both flags are true, as in that case.
                val firstFlag = (2 and 0x1E) != 0
                val secondFlag = (0x1E and 4) != 0
                val launcher = communitySearch.urlLauncher
                val parsedUrl = toUrl(launcher, url)
                (launcher.opener as CustomTabOpener).open(parsedUrl, firstFlag, secondFlag, false, false)
            }
            28 -> {
                val url = p1 as String
                val emailAddress = receiver as ContactViewModel
                // Same opening path as the About case. The launcher comes from the contact view
                // model.
                val firstFlag = (2 and 0x1E) != 0
                val secondFlag = (0x1E and 4) != 0
                val launcher = emailAddress.urlLauncher
                val parsedUrl = toUrl(launcher, url)
                (launcher.opener as CustomTabOpener).open(parsedUrl, firstFlag, secondFlag, false, false)
            }
            else -> {
                // The Mapper result is cast to MappedResult before it is returned, so a map result
                // of another type throws ClassCastException.
                return (receiver as Mapper).map(p1) as MappedResult
            }
        }
        // Every branch that does not return early ends here, so its call yields Unit.
        return Unit
    }
}
