/*
 * Gives one bound function reference class the behaviour of many different screen callbacks, with
 * the behaviour picked by caseId when the reference is built. The bound receiver kept by
 * FunctionReferenceImpl is a view model, and invoke casts both it and the single argument to the
 * types the chosen case expects. Each case then does one of four things: calls a view-model
 * method, writes a copied state object back, emits a signal through FlowHelper, or launches a
 * coroutine object such as InstallationFlowCoroutine in viewModelScope. Many form cases read
 * currentState, write back an updated copy and then call refresh, in that order.
 */
package app.flowbinding

import Bu.o0
import androidx.lifecycle.viewModelScope
import app.base.CloseEvent
import app.base.ScreenEvent
import app.pairing.ChannelCoordinator
import app.charging.StartChargingParams
import app.chargepoint.AddressSearchViewModel
import app.chargepoint.ChargePointDetailsLoader
import app.chargepoint.ChargePointDetailsViewModel
import app.chargepoint.ChargePointFilterViewModel
import app.chargepoint.ChargePointIdViewModel
import app.chargepoint.ChargePointSearchViewModel
import app.chargepoint.FilterOption
import app.chargepoint.LocationSearchViewModel
import app.chargepoint.StartChargingViewModel
import app.deeplink2.DeeplinkHandler
import app.events2.ActionHandlerCoroutine
import app.events2.ExportViewModel
import app.events2.FilterType
import app.events2.UiEvent
import app.exportfilter.ExportFilterEvent
import app.exportfilter.ExportFilterSubmit
import app.exportfilter.ExportFilterViewModel
import app.exportfilter.FilterItemSelected
import app.exportfilter.FilterRangeChanged
import app.exportfilter.FilterReset
import app.exportfilter.Refresh
import app.exportfilter.Submit
import app.bravelin.EnabledStateUpdater
import app.feedback.FeedbackViewModel
import app.feedback.FeedbackCategory
import app.feedbackform.FeedbackViewModel as FeedbackFormViewModel
import app.feedback.Rating
import app.feedback.WarningsViewModel
import app.action3.FlowHelper
import app.welvivia.detail.WelviViaViewModel
import app.historydetail.QuavoMexDetailEvent
import app.welvivia.detail.QuavoMexDetailUiStateLoader
import app.welvivia.detail.OnCopyToClipboard
import app.historydetail.Reload
import app.ui9.ScreenFunctions
import app.state.StateCollector
import app.uistate.ContentState
import app.util.UrlBuilder
import app.mapplaces.flow.VehicleEditViewModel
import com.google.android.gms.internal.measurement.J0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound function reference whose target is chosen by [caseId].
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Cases 0 to 28 are listed one by one, and every other caseId, including negative ones, falls
     * to the export branch at the end. If the receiver or argument does not have the type that
     * case expects, the cast throws before any state changes.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseId) {
            0 -> {
                val event = p0 as InstallationEvent
                val viewModel = receiver as InstallationViewModel
                // The when branches cover Install, Close and DismissError, and each branch acts on
                // the same view model that holds the state.
                when (event) {
                    // The installation runs as its own coroutine in viewModelScope, so invoke
                    // returns at once and the work is cancelled together with the view model.
                    InstallationAction.Install ->
                        viewModel.viewModelScope.launch(block = InstallationFlowCoroutine(viewModel))
                    InstallationAction.Close -> viewModel.onClose()
                    // Dismissing an error puts the state back to plain content holding Unit.
                    InstallationAction.DismissError -> viewModel.state.value = ContentState(Unit)
                }
            }
            1 -> {
                val enabled = p0 as Boolean
                val viewModel = receiver as FeedbackViewModel
                // The enabled flag is applied in a coroutine, so the update finishes after this
                // call returns.
                viewModel.viewModelScope.launch(block = EnabledStateUpdater(viewModel, enabled))
            }
            2 -> {
                // A null throwable passes the nullable cast and is handed on unchanged.
                val throwable = p0 as Throwable?
                (receiver as o0).l(throwable)
            }
            3 -> {
                val event = p0 as QuavoMexDetailEvent
                val viewModel = receiver as WelviViaViewModel
                // Reload starts a fresh load of the UI state in a coroutine, while a copy event
                // passes only its text on.
                when (event) {
                    is Reload ->
                        viewModel.viewModelScope.launch(block = QuavoMexDetailUiStateLoader(viewModel))
                    is OnCopyToClipboard -> viewModel.onCopyToClipboard(event.text)
                }
            }
            4 -> {
                val text = p0 as String
                (receiver as VehicleEditViewModel).onInputChanged(text)
            }
            5 -> {
                val text = p0 as String
                (receiver as StartChargingViewModel).onTextChanged(text)
            }
            6 -> {
                val text = p0 as String
                (receiver as StartChargingViewModel).onTextSubmitted(text)
            }
            7 -> {
                val params = p0 as StartChargingParams
                val viewModel = receiver as StartChargingViewModel
                // The params are stored before the start signal goes out, so they are already in
                // place when the signal is emitted.
                viewModel.paramsHolder.update(params)
                FlowHelper.emitSignal(viewModel.startSignal)
            }
            8 -> {
                val code = p0 as String
                val viewModel = receiver as ChargePointIdViewModel
                // Only the first submitted code is taken over
                if (!viewModel.isIdSubmitted) {
                    // The flag is set before any other step, so a second submit of a different
                    // code is ignored, for example "B" after "A".
                    viewModel.isIdSubmitted = true
                    // Every asterisk is removed, so "AB*12*" becomes "AB12".
                    val sanitizedCode = code.replace("*", "")
                    // The coordinator from the provider is cast to ChannelCoordinator, and the
                    // cleaned id is written into its chargePointId value.
                    val coordinator = viewModel.coordinatorProvider.coordinator as ChannelCoordinator
                    coordinator.chargePointId.value = sanitizedCode
                    FlowHelper.emitSignal(viewModel.completedSignal)
                }
            }
            9 -> {
                val text = p0 as String
                (receiver as ChargePointSearchViewModel).onTextChanged(text)
            }
            10 -> {
                val text = p0 as String
                (receiver as ChargePointSearchViewModel).onTextSubmitted(text)
            }
            11 -> {
                val text = p0 as String
                (receiver as ChargePointFilterViewModel).onTextChanged(text)
            }
            12 -> {
                val text = p0 as String
                (receiver as ChargePointFilterViewModel).onTextSubmitted(text)
            }
            13 -> {
                val option = p0 as FilterOption
                val viewModel = receiver as ChargePointFilterViewModel
                // Picking an option does nothing while there is no selection, and otherwise only
                // the option inside the copied selection changes.
                val selection = viewModel.currentState().selection
                if (selection != null) {
                    viewModel.updateState(viewModel.currentState().copy(selection = selection.copy(option = option)))
                }
            }
            14 -> {
                val text = p0 as String
                (receiver as ChargePointDetailsViewModel).onSearchTextChanged(text)
            }
            15 -> {
                // The argument of this reference can never be a non-null value
                J0_2.w(p0)
                // Whatever the call above does, this case always ends by throwing
                // NullPointerException and never reaches the Unit return.
                throw NullPointerException()
            }
            16 -> {
                // Any Number is accepted and truncated by toInt, so 2.9 selects index 2.
                val index = (p0 as Number).toInt()
                val viewModel = receiver as ChargePointDetailsViewModel
                val selection = viewModel.currentState().connectorSelection
                if (selection != null) {
                    val state = viewModel.currentState()
                    // The existing selection object is changed in place and then placed into a
                    // copy of the state, which is passed to updateState.
                    selection.selectedIndex = index
                    viewModel.updateState(state.copy(connectorSelection = selection))
                }
            }
            17 -> {
                val text = p0 as String
                val viewModel = receiver as ChargePointDetailsViewModel
                // 0x1e is binary 11110, so masking with 2 and with 4 both give non-zero values,
                // and openExternally and addToHistory are both true.
                val openExternally = (0x1e and 2) != 0
                val addToHistory = (0x1e and 4) != 0
                val urlInvoker = viewModel.urlInvoker
                // The URL is built from the invoker and the text, and then opened through the
                // invoker's handler, cast to DeeplinkHandler, with the last two flags false.
                val url = UrlBuilder.buildUrl(urlInvoker, text)
                (urlInvoker.handler as DeeplinkHandler).open(url, openExternally, addToHistory, false, false)
            }
            18 -> {
                val text = p0 as String
                val viewModel = receiver as ChargePointDetailsViewModel
                // Loading for the given text runs in a coroutine tied to the view model's
                // lifetime.
                viewModel.viewModelScope.launch(block = ChargePointDetailsLoader(viewModel, text))
            }
            19 -> {
                val text = p0 as String
                (receiver as LocationSearchViewModel).onTextChanged(text)
            }
            20 -> {
                val text = p0 as String
                (receiver as LocationSearchViewModel).onTextSubmitted(text)
            }
            21 -> {
                val text = p0 as String
                (receiver as AddressSearchViewModel).onTextChanged(text)
            }
            22 -> {
                val text = p0 as String
                (receiver as AddressSearchViewModel).onTextSubmitted(text)
            }
            23 -> {
                val event = p0 as ExportFilterEvent
                val viewModel = receiver as ExportFilterViewModel
                when (event) {
                    is FilterItemSelected -> {
                        // The selected item is compared with the list entries by equality, not by
                        // reference.
                        val selected = event.item
                        val filterItems = viewModel.filterItems
                        // A date item is never toggled, and a match only makes the date picker
                        // visible.
                        if (selected.type == FilterType.Date) {
                            // The list comes back with the same items but is still assigned again,
                            // and the UI state is then refreshed.
                            filterItems.value = filterItems.value.map { item ->
                                if (item == selected && item.type == FilterType.Date) {
                                    viewModel.isDatePickerVisible = true
                                }
                                item
                            }
                            viewModel.updateUiState(false)
                        } else {
                            // Only the item equal to the selected one has its isSelected flag
                            // flipped, and all other items stay as they were.
                            filterItems.value = filterItems.value.map { item ->
                                if (item == selected) {
                                    item.copy(isSelected = !item.isSelected)
                                } else {
                                    item
                                }
                            }
                            // Ordinals 0, 1 and 2 each update one part of requestFilters and
                            // refresh the UI. Any other ordinal leaves only the toggled list
                            // behind.
                            when (selected.type.ordinal) {
                                0 -> {
                                    // filterItems has already been reassigned above, so the
                                    // selected cards are read from the list that includes this
                                    // toggle.
                                    viewModel.requestFilters = viewModel.requestFilters.copy(
                                        cards = ExportFilterViewModel.selectedCards(filterItems)
                                    )
                                    viewModel.updateUiState(false)
                                }
                                1 -> {
                                    viewModel.requestFilters = viewModel.requestFilters.copy(
                                        chargers = ExportFilterViewModel.selectedChargers(filterItems)
                                    )
                                    viewModel.updateUiState(false)
                                }
                                2 -> {
                                    // selected holds the item as it was before the toggle, so a
                                    // false isSelected gives isToggled true, which matches the new
                                    // state in the list.
                                    viewModel.requestFilters = viewModel.requestFilters.copy(
                                        isToggled = !selected.isSelected
                                    )
                                    viewModel.updateUiState(false)
                                }
                            }
                        }
                    }
                    is FilterRangeChanged -> viewModel.onDateRangeChanged(event.start, event.end)
                    is FilterReset -> {
                        viewModel.isDatePickerVisible = false
                        viewModel.updateUiState(false)
                    }
                    Refresh -> viewModel.updateUiState(false)
                    // Submitting runs ExportFilterSubmit through the current value of the view
                    // model's state collector.
                    Submit -> StateCollector.execute(viewModel.stateCollector.value, ExportFilterSubmit(viewModel))
                }
            }
            24 -> {
                val category = p0 as FeedbackCategory
                val viewModel = receiver as FeedbackFormViewModel
                // Tapping the category that is already chosen clears it, so choosing the same
                // category twice ends with None.
                val newCategory = if (category == viewModel.currentState().category) FeedbackCategory.None else category
                viewModel.updateState(
                    viewModel.currentState().copy(
                        category = newCategory,
                        isSubmitEnabled = ScreenFunctions.canSubmit(viewModel.currentState().message, newCategory, viewModel.config)
                    )
                )
                viewModel.refresh()
            }
            25 -> {
                val rating = p0 as Rating
                val viewModel = receiver as FeedbackFormViewModel
                // A rating sets hasRating and the rating, but unlike the category and message
                // cases it does not work out isSubmitEnabled again.
                viewModel.updateState(viewModel.currentState().copy(hasRating = true, rating = rating))
                viewModel.refresh()
            }
            26 -> {
                val message = p0 as String
                val viewModel = receiver as FeedbackFormViewModel
                // The submit state is worked out from the new message and the category already
                // stored, so both inputs decide it together.
                viewModel.updateState(
                    viewModel.currentState().copy(
                        message = message,
                        isSubmitEnabled = ScreenFunctions.canSubmit(message, viewModel.currentState().category, viewModel.config)
                    )
                )
                viewModel.refresh()
            }
            27 -> {
                val enabled = p0 as Boolean
                val viewModel = receiver as WarningsViewModel
                // The setting is saved first, and then refresh runs so the screen shows the saved
                // value.
                viewModel.warningsSetting.set(enabled)
                viewModel.refresh()
            }
            28 -> {
                val event = p0 as ScreenEvent
                val viewModel = receiver as WarningsViewModel
                // Only CloseEvent emits the close signal, and any other screen event just
                // refreshes.
                if (event == CloseEvent) {
                    FlowHelper.emitSignal(viewModel.closeSignal)
                } else {
                    viewModel.refresh()
                }
            }
            else -> {
                // The fallback branch runs the UI event for the export view model through its
                // state collector.
                val event = p0 as UiEvent
                val viewModel = receiver as ExportViewModel
                StateCollector.execute(viewModel.stateCollector.value, ActionHandlerCoroutine(event, viewModel))
            }
        }
        // Every case that finishes normally returns Unit, which fits the (Any?) -> Any? signature.
        return Unit
    }
}
