/*
 * Routes one argument to one of many receivers (view models, a payment service, a key input
 * handler), choosing the behaviour by caseIndex, which is fixed at construction. As a
 * FunctionReferenceImpl, the object works as a bound function reference. Each case casts the
 * constructor's receiver and the argument p0 to the types that case expects, so a caseIndex paired
 * with the wrong receiver or argument fails with ClassCastException. Most cases copy the
 * receiver's current state with changed fields, emit a navigation flow, or launch a coroutine in
 * the receiver's viewModelScope. Any index outside 0..28 falls through to the ToggleViewModel
 * branch.
 */
package app.batterycharging

import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.actions.ActionInvoker
import app.browser.BrowserLauncher
import app.charging.CardSelected
import app.charging4.ZenreDor
import app.charging4.WelviVia
import app.charging.ChargingMenuItem
import app.charging.ChargingPlanState
import app.charging4.ChargingPlanViewModel
import app.charging4.ChargingStationViewModel
import app.charging.ChargingStationsState
import app.charging4.ChargingViewModel3
import app.charging4.ClearRequester
import app.charging.HelpCenter
import app.charging4.HomeViewModel
import app.charging.Invoices
import app.charging4.Link2
import app.charging4.LocaleAwareViewModel
import app.charging.PaymentMethods
import app.charging.PrimaryActionClicked
import app.charging4.ScheduleViewModel
import app.charging.SecondaryActionClicked
import app.charging.Subscriptions
import app.charging4.SupportRequester
import app.charging.Terms
import app.charging4.TitledValue
import app.charging.Vouchers
import app.chargingdata.ChargingProvider
import app.chargingdata.OrderState
import app.consent.ConsentDecision
import consent.models.ConsentInitResponse
import app.coroutine5.CoroutineLauncher
import app.countryselection.ConsentCountryChosen
import app.countryselection.CountriesNotLoaded
import app.countryselection.CountrySelectionEvent
import country.selection.CountrySelectionViewModel
import country.selection.LoadCountriesSuspendLambda
import app.countryselection.RefreshCountriesSuspendLambda
import app.countryselection.SelectCountryEvent
import app.destinations.Destination
import app.action3.FlowHelper
import app.feature.FeatureLanguageSuspend
import app.feature.FeatureState
import app.viewmodel4.FeatureViewModel
import app.charging5.ChargingCategory
import app.charging5.FeedState
import app.charging5.FeedViewModel
import app.fuelstation.FuelStationState
import app.fuelstation.FuelStationViewModel
import app.zensania.ItemGateway
import app.keycommands.KeyCommandAction
import app.keys.KeyEvents
import app.keys.KeyInput
import app.keytypes.KeyTypes
import app.kola.KolaEvent
import kola.overview.KolaOverviewViewModel
import locale.Language
import app.logging.LogCategory
import app.logging.LogConfig
import app.logging.LogLevel
import app.mvi.DialogResult
import app.mvi.PositiveResult
import app.offers.Service
import app.offers.ServiceOffer
import payment.api.PaymentService
import app.payment.PaymentEvent
import app.payment.PaymentFormViewModel
import app.routing.Router
import app.selection.SelectedServiceStore
import app.payment.viewmodel.PaymentStateViewModel
import app.payment.viewmodel.ServiceState
import app.payment.viewmodel.SessionViewModel
import account.profile.ProfileFlowCollector
import account.profile.SettingsViewModel
import app.background.ComparatorByKind
import app.stations.StationRepositoryImpl
import app.text.TextSelections
import app.textediting.CommitTextCommand
import app.textinput.KeyInputHandler
import app.textselection.PreparedSelection
import app.ui.toggle.ToggleEvent
import app.ui.toggle.ToggleViewModel
import app.trackevents.SubServiceToggle
import app.tracking.Tracking
import app.uistate.LoadingState
import app.uistate.NoProgress
import app.measure.Percentage
import utils.UrlBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Dispatches a receiver-bound action by case index.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The result is Unit for most cases. Case 16 returns whatever selectItem returns, case 25
     * returns a Result or the suspension marker, and case 28 returns a Boolean telling whether the
     * key event was handled.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        // Sets the minimum charged percentage on the previous step's settings and writes the copy
        // back, so p0 = 80 stores Percentage(80). When previousStep is null, nothing is updated.
        0 -> {
            val percentage = p0 as Int
            val receiver = receiver as ScheduleViewModel
            receiver.previousStep?.let { state ->
                receiver.routineRepository.update(
                    state.copy(settings = state.settings.copy(minBatteryChargedState = Percentage(percentage))),
                )
            }
            Unit
        }
        // Selects the charging profile whose id equals p0. An unknown id is ignored without error,
        // and if several profiles share an id, the first one in the list wins.
        1 -> {
            val profileId = p0 as Long
            val receiver = receiver as ChargingViewModel3
            val settings = receiver.chargingProfiles
            val profile = settings.firstOrNull { it.id == profileId }
            if (profile != null) {
                receiver.quadaRiaRepository.select(profile)
            }
            Unit
        }
        // Handles a tapped station card. With no station list or no matching id, nothing happens.
        // A Zensania station in the Ordered state only turns on the loading flag. Any other match
        // is stored as the selected station, and then the vehicle repository flow is emitted.
        2 -> {
            val action = p0 as CardSelected
            val receiver = receiver as ChargingStationViewModel
            val stations = receiver.stations
            if (stations != null) {
                val matched = stations.firstOrNull { it.id == action.id }
                if (matched == null) {
                    Unit
                } else if (
                    matched.provider == ChargingProvider.Zensania &&
                    matched.state == OrderState.Ordered
                ) {
                    receiver.setState(
                        (receiver.currentState() as ChargingStationsState).copy(
                            isChargingStationLoading = true,
                        ),
                    )
                } else {
                    (receiver.stationRepository.store as StationRepositoryImpl).selectedStation.set(matched)
                    FlowHelper.emit(receiver.vehicleRepository)
                }
            }
            Unit
        }
        // The support request runs asynchronously in viewModelScope, so invoke returns before it
        // completes.
        3 -> {
            val selectedCode = p0 as String
            val receiver = receiver as LocaleAwareViewModel
            CoroutineLauncher.launch(
                receiver.viewModelScope,
                null,
                null,
                SupportRequester(receiver, selectedCode, null),
                3,
            )
            Unit
        }
        // Same launch pattern as case 3, but runs ClearRequester with the chosen code.
        4 -> {
            val selectedCode = p0 as String
            val receiver = receiver as LocaleAwareViewModel
            CoroutineLauncher.launch(
                receiver.viewModelScope,
                null,
                null,
                ClearRequester(receiver, selectedCode, null),
                3,
            )
            Unit
        }
        // Builds the URL from the analytics object and the link's url, then opens it through the
        // analytics launcher, which must be a BrowserLauncher or the cast fails.
        5 -> {
            val action = p0 as Link2
            val receiver = receiver as HomeViewModel
            val analytics = receiver.analytics
            val url = UrlBuilder.build(analytics, action.url)
            (analytics.launcher as BrowserLauncher).open(url, true, true, false, false)
            Unit
        }
        // The primary action depends on the plan status ordinal: 0 opens the order flow and 1
        // opens the manage flow. Any other ordinal throws NoWhenBranchMatchedException. The
        // secondary action always opens the secondary flow.
        6 -> {
            val action = p0 as TitledValue
            val receiver = receiver as ChargingPlanViewModel
            when (action) {
                is PrimaryActionClicked -> when ((receiver.currentState() as ChargingPlanState).planStatus.ordinal) {
                    0 -> FlowHelper.emit(receiver.openOrderFlow)
                    1 -> FlowHelper.emit(receiver.openManageFlow)
                    else -> throw NoWhenBranchMatchedException()
                }
                is SecondaryActionClicked -> FlowHelper.emit(receiver.openSecondaryFlow)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Each menu item type emits exactly one dedicated flow. A ChargingMenuItem subtype not
        // listed here throws NoWhenBranchMatchedException.
        7 -> {
            val action = p0 as ChargingMenuItem
            val receiver = receiver as ChargingPlanViewModel
            when (action) {
                is ZenreDor -> FlowHelper.emit(receiver.openZenreDor)
                is WelviVia -> FlowHelper.emit(receiver.openWelviVia)
                is PaymentMethods -> FlowHelper.emit(receiver.openPaymentMethods)
                is Subscriptions -> FlowHelper.emit(receiver.openSubscriptions)
                is Invoices -> FlowHelper.emit(receiver.openInvoices)
                is Vouchers -> FlowHelper.emit(receiver.openVouchers)
                is HelpCenter -> FlowHelper.emit(receiver.openHelpCenter)
                is Terms -> FlowHelper.emit(receiver.openTerms)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Only searchQuery is replaced; every other FeedState field is carried over by copy.
        8 -> {
            val query = p0 as String
            val receiver = receiver as FeedViewModel
            receiver.setState(
                (receiver.currentState() as FeedState).copy(
                    searchQuery = query,
                ),
            )
            Unit
        }
        // Only selectedCategory is replaced; the search query and other fields are kept.
        9 -> {
            val category = p0 as ChargingCategory
            val receiver = receiver as FeedViewModel
            receiver.setState(
                (receiver.currentState() as FeedState).copy(
                    selectedCategory = category,
                ),
            )
            Unit
        }
        // Handles country selection and consent events for CountrySelectionViewModel. The lines
        // before the event switch derive a tag string and read logging settings but change no view
        // model state.
        10 -> {
            val event = p0 as CountrySelectionEvent
            val receiver = receiver as CountrySelectionViewModel
            val level = LogLevel.Debug
            val category = LogCategory.Kitten
            // For a name such as a.b.Outer$Inner, substringBefore('$') gives a.b.Outer, and
            // substringAfterLast('.') then gives Outer. A name without a dot is kept whole because
            // it is passed as the fallback.
            val outerClassName = CountrySelectionViewModel::class.java.name.substringBefore('$')
            val tag = outerClassName.substringAfterLast('.', outerClassName)
            if (tag.length != 0) {
                tag.removeSuffix("Kt")
            }
            LogConfig.minLevel
            category.name
            when (level.ordinal) {
                0, 1, 2, 3, 4 -> LogConfig.minLevel
                else -> throw NoWhenBranchMatchedException()
            }
            val countriesState = receiver.countriesState
            when (event) {
                is ConsentCountryChosen -> {
                    // Requires countriesState to hold a ConsentInitResponse, otherwise the cast
                    // throws. An index outside the list makes getOrNull return null, which takes
                    // the error branch and leaves the selected country unchanged.
                    val countries = (countriesState.value as ConsentInitResponse).countrySelection
                    val country = countries.getOrNull(event.index)
                    if (country == null) {
                        val errorLevel = LogLevel.Error
                        val errorClassName = CountrySelectionViewModel::class.java.name.substringBefore('$')
                        val errorTag = errorClassName.substringAfterLast('.', errorClassName)
                        if (errorTag.length != 0) {
                            errorTag.removeSuffix("Kt")
                        }
                        LogConfig.minLevel
                        category.name
                        when (errorLevel.ordinal) {
                            0, 1, 2, 3, 4 -> LogConfig.minLevel
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        receiver.selectedCountryState.value = country
                    }
                }
                // Dismiss sets popupVisibleState to true, while Hide sets it to false.
                CountrySelectionEvent.Dismiss -> receiver.popupVisibleState.value = true
                // The loading state is set before the load coroutine is launched, so the UI is
                // already loading while countries are fetched.
                CountrySelectionEvent.Retry -> {
                    receiver.uiState.value = LoadingState(NoProgress)
                    CoroutineLauncher.launch(
                        receiver.viewModelScope,
                        null,
                        null,
                        LoadCountriesSuspendLambda(receiver, null),
                        3,
                    )
                }
                CountrySelectionEvent.Hide -> receiver.popupVisibleState.value = false
                // Agree submits a fixed AGREE decision, while SelectCountryEvent submits the
                // decision carried by the chosen option.
                CountrySelectionEvent.Agree -> receiver.submitDecision(ConsentDecision.AGREE)
                is SelectCountryEvent -> receiver.submitDecision(event.option.decision)
                CountrySelectionEvent.Submit -> {
                    // Only the first document's content is opened. An empty documents list makes
                    // first() throw NoSuchElementException.
                    val content = (countriesState.value as ConsentInitResponse).documents.first().content
                    receiver.openDocuments.invoke(receiver.documentMapper.toContentModels(content))
                }
                CountrySelectionEvent.Refresh -> {
                    // The check compares identity with the CountriesNotLoaded object. Only in that
                    // state is a refresh launched; any loaded value just sets uiState to
                    // LoadingState(Unit).
                    if (countriesState.value === CountriesNotLoaded) {
                        CoroutineLauncher.launch(
                            receiver.viewModelScope,
                            null,
                            null,
                            RefreshCountriesSuspendLambda(receiver, null),
                            3,
                        )
                    } else {
                        receiver.uiState.value = LoadingState(Unit)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Selects a fuel stand by id and resets isStandConfirmed. An unknown id leaves
        // selectedStand null and fuels empty.
        11 -> {
            val stationId = p0 as String
            val receiver = receiver as FuelStationViewModel
            val current = receiver.currentState() as FuelStationState
            val station = (receiver.currentState() as FuelStationState).stands.firstOrNull { it.id == stationId }
            // The selected fuel is kept only while the same stand stays selected.
            val fuel = if ((receiver.currentState() as FuelStationState).selectedStand == station) {
                (receiver.currentState() as FuelStationState).selectedFuel
            } else {
                null
            }
            val fuels = station?.fuels ?: emptyList()
            receiver.setState(
                current.copy(
                    selectedStand = station,
                    selectedFuel = fuel,
                    fuels = fuels,
                    isStandConfirmed = false,
                ),
            )
            Unit
        }
        // The fuel is searched only among the currently selected stand's fuels. With no selected
        // stand or an unknown id, selectedFuel becomes null. isFuelConfirmed is reset either way.
        12 -> {
            val fuelId = p0 as String
            val receiver = receiver as FuelStationViewModel
            val current = receiver.currentState() as FuelStationState
            val stand = (receiver.currentState() as FuelStationState).selectedStand
            val selectedFuel = stand?.fuels?.firstOrNull { it.id == fuelId }
            receiver.setState(current.copy(selectedFuel = selectedFuel, isFuelConfirmed = false))
            Unit
        }
        // Toggles a service in the selection, with membership decided by equals. Tracking fires
        // only when a service is added. For example, starting from [A], passing A yields [], while
        // passing B yields [A, B] and records one SubServiceToggle.
        13 -> {
            val service = p0 as Service
            val receiver = receiver as PaymentStateViewModel
            // The list is copied into a mutable list so the current state's list is not edited in
            // place. It is converted back with toList() before setState.
            val selected = (receiver.currentState() as ServiceState).selectedServices.toMutableList()
            if (selected.contains(service)) {
                selected.remove(service)
            } else {
                Tracking.track(receiver, SubServiceToggle(service, 25))
                selected.add(service)
            }
            receiver.setState(
                (receiver.currentState() as ServiceState).copy(
                    selectedServices = selected.toList(),
                ),
            )
            Unit
        }
        // Writes the offer into the selection store first, then navigates to the service detail
        // destination.
        14 -> {
            val offer = p0 as ServiceOffer
            val receiver = receiver as SessionViewModel
            val opener = receiver.serviceDetailOpener
            (opener.selectionStore as SelectedServiceStore).selectedOffer = offer
            val router = opener.router as Router
            router.navigate(Destination.SkodaServiceDetail)
            Unit
        }
        // Forwards the event unchanged to the overview view model.
        15 -> {
            val event = p0 as KolaEvent
            (receiver as KolaOverviewViewModel).onEvent(event)
            Unit
        }
        // Cases 16 to 21 forward the item to the ActionInvoker receiver's matching method. Only
        // this case returns the method's result instead of Unit.
        16 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).selectItem(item)
        }
        17 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).removeItem(item)
            Unit
        }
        18 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).addItem(item)
            Unit
        }
        19 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).openItem(item)
            Unit
        }
        20 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).shareItem(item)
            Unit
        }
        21 -> {
            val item = p0 as ItemGateway
            (receiver as ActionInvoker).hideItem(item)
            Unit
        }
        // The dialog is closed for every result. The profile collector is launched only when the
        // result equals PositiveResult.
        22 -> {
            val feedback = p0 as DialogResult
            val receiver = receiver as SettingsViewModel
            receiver.closeDialog()
            if (feedback == PositiveResult) {
                CoroutineLauncher.launch(
                    receiver.viewModelScope,
                    null,
                    null,
                    ProfileFlowCollector(receiver, null),
                    3,
                )
            }
            Unit
        }
        // Cases 23 and 24 both forward p0 to the payment form's onEvent.
        23 -> {
            (receiver as PaymentFormViewModel).onEvent(p0 as PaymentEvent)
            Unit
        }
        24 -> {
            (receiver as PaymentFormViewModel).onEvent(p0 as PaymentEvent)
            Unit
        }
        // Here p0 is the caller's Continuation, and the suspending load is invoked directly with
        // it.
        25 -> {
            val result = (receiver as PaymentService).load(p0 as Continuation<Any?>)
            // A completed call is boxed as a Result; a suspension marker is passed through.
            if (result !== COROUTINE_SUSPENDED) Result.success(result) else result
        }
        // The language change runs as a coroutine in viewModelScope, so state updates happen after
        // invoke returns.
        26 -> {
            val language = p0 as Language
            val receiver = receiver as FeatureViewModel
            CoroutineLauncher.launch(
                receiver.viewModelScope,
                null,
                null,
                FeatureLanguageSuspend(receiver, language, null),
                3,
            )
            Unit
        }
        27 -> {
            val query = p0 as String
            val receiver = receiver as FeatureViewModel
            val current = receiver.currentState() as FeatureState
            // Keeps languages whose name contains the query, ignoring case. An empty query matches
            // every language, because contains("") is true.
            val filtered = (receiver.currentState() as FeatureState).languages.filterTo(
                ArrayList(),
            ) { it.name.contains(query, ignoreCase = true) }
            // The filtered list is sorted before it is stored, and the raw query is kept as
            // searchQuery.
            receiver.setState(
                current.copy(
                    filteredLanguages = filtered.sortedWith(ComparatorByKind(14)),
                    searchQuery = query,
                ),
            )
            Unit
        }
        // Turns a hardware key event into text input or an editing command, and returns whether it
        // was consumed.
        28 -> {
            var handled = false
            val keyEvent = (p0 as KeyInput).nativeEvent
            val receiver = receiver as KeyInputHandler
            val renderedCharacter: CommitTextCommand?
            if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val deadKeyCombiner = receiver.deadKeyCombiner
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                    // A dead key: remember the accent and wait for the next character.
                    deadKeyCombiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    codePoint = null
                } else {
                    val pendingDeadChar = deadKeyCombiner.pendingDeadChar
                    if (pendingDeadChar != null) {
                        deadKeyCombiner.pendingDeadChar = null
                        // The next character is combined with the pending accent. When getDeadChar
                        // returns 0 because no combined form exists, the plain character is used
                        // and the accent is dropped. The pending accent is cleared in both cases.
                        codePoint = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar).takeIf { it != 0 }
                            ?: unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                renderedCharacter = if (codePoint != null) {
                    // The code point goes through appendCodePoint so that characters beyond the
                    // basic plane become a proper two-char string.
                    CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                renderedCharacter = null
            }
            val selectionState = receiver.selectionState
            val editable = receiver.editable
            if (renderedCharacter != null) {
                // A printable character on a read-only field leaves handled false. Because of the
                // else-if, it never reaches the command mapping.
                if (editable) {
                    receiver.applyCommands(listOf(renderedCharacter))
                    selectionState.cachedOffset = null
                    handled = true
                }
            } else if (KeyTypes.isSame(KeyEvents.type(keyEvent), 2)) {
                val commandId = receiver.keyMapping.map(keyEvent)
                if (commandId != 0) {
                    // Ids 18..25 and 44..48 count as text-changing, while 1..17 and 26..43 do not.
                    // Any other id throws.
                    val editsText = when (commandId) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    // Commands that do not change text run even on a read-only field;
                    // text-changing ones require editable.
                    if (!editsText || editable) {
                        val handledCommand = Ref.BooleanRef()
                        // handledCommand starts as true, and the command action may clear it. Its
                        // final value becomes the return value.
                        handledCommand.element = true
                        val commandAction = KeyCommandAction(commandId, receiver, handledCommand, 4)
                        val layoutResult = receiver.layoutHolder.layoutResult()
                        val value = receiver.value
                        val offsetMapping = receiver.offsetMapping
                        val preparedSelection = PreparedSelection(value, offsetMapping, layoutResult, selectionState)
                        val originalText = preparedSelection.annotatedString
                        commandAction.invoke(preparedSelection)
                        // onValueChange is called only when the selection or the text differs from
                        // the current value, so a command with no effect sends no update.
                        if (!TextSelections.areEqual(preparedSelection.selection, value.selection) ||
                            originalText != value.text
                        ) {
                            receiver.onValueChange.invoke(
                                value.copy(text = originalText, selection = preparedSelection.selection),
                            )
                        }
                        // An undo snapshot is forced after any executed command, including one
                        // that changed nothing. The safe call skips this when there is no undo
                        // tracker.
                        receiver.undoTracker?.forceSnapshot = true
                        handled = handledCommand.element
                    }
                }
            }
            handled
        }
        else -> {
            (receiver as ToggleViewModel).onEvent(p0 as ToggleEvent)
            Unit
        }
    }
}
