/*
 * Dispatches no-argument actions for several view models from one function-reference type. invoke
 * casts the bound receiver to the view model its caseIndex expects. It then updates that view
 * model's state through copy and setState, triggers one of its repositories through FlowHelper, or
 * launches a coroutine in viewModelScope. Case 0 uses ParkingHistoryViewModel, 1–8
 * EvraNexViewModel, 9–23 ParkingPaymentViewModel and 24–28 ContactFormViewModel. Every branch
 * casts without checking, so a receiver that does not match its case throws ClassCastException.
 */
package app.finance.form

import Eu.I_2
import Eu.K_2
import androidx.lifecycle.viewModelScope
import booking.BookingDraft
import app.clipboard.ClipboardData
import app.collect.FlowUtils
import app.contact.ContactFormViewModel
import app.contact.DateTimeSelectionViewModel
import app.contact.ResetFormCoroutine
import app.action3.FlowHelper
import handlers.StateUpdateCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import parking.LoadParkingCoroutine
import parking.ObserveOptionsJob
import parking.ParkingEventLoader
import parking.ParkingHistoryViewModel
import parking.ParkingPaymentViewModel
import parking.ParkingState
import parking.EvraNexResetCoroutine
import parking.EvraNexViewModel
import parking.SessionCopiedCoroutine
import parking.SessionState
import parking.ShowConnectionErrorJob
import parking.ShowEndedCoroutine
import parking.ShowMessageCoroutine
import parking.SnackbarMessageSender
import app.ui10.formatShortDuration
import app.testdrive.ContactDetails
import app.testdrive.FieldKind

// Bound view-model member reference; caseIndex selects which member is invoked on the receiver.
class FormActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Any caseIndex outside 0 to 28 falls through to the else branch, which treats the receiver as
     * a DateTimeSelectionViewModel and triggers its repository.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Builds a plain-text summary with the name, the address and then one label per
                // item, each ending in a newline, so a session with two items gives four lines.
                val vm = receiver as ParkingHistoryViewModel
                val sb = StringBuilder()
                // The cast throws if the history view model currently holds a state other than
                // SessionState.
                val s = vm.state as SessionState
                sb.append("${s.name}\n")
                sb.append("${s.address}\n")
                s.items.forEach { sb.append("${it.label}\n") }
                val text = sb.toString()
                vm.clipboard.copy(ClipboardData(s.name, text))
                // The coroutine is launched only after the clipboard copy call has returned.
                vm.viewModelScope.launch(
                    block = SessionCopiedCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            // The value returned by FlowHelper.trigger is discarded here, unlike case 7, which
            // collects it as a flow.
            1 -> FlowHelper.trigger((receiver as EvraNexViewModel).paymentRepository)
            2 -> {
                val vm = receiver as EvraNexViewModel
                vm.viewModelScope.launch(
                    block = EvraNexResetCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                val vm = receiver as EvraNexViewModel
                val s = vm.state
                // Only the loading flag changes and every other field is carried over by copy;
                // case 4 is the counterpart that raises it.
                vm.setState(s.copy(isLoading = false))
            }
            4 -> {
                val vm = receiver as EvraNexViewModel
                val s = vm.state
                vm.setState(s.copy(isLoading = true))
            }
            5 -> {
                val vm = receiver as EvraNexViewModel
                val s = vm.state
                // The state update runs synchronously before ShowEndedCoroutine is launched, so
                // the coroutine starts with loading already cleared.
                vm.setState(s.copy(isLoading = false))
                vm.viewModelScope.launch(
                    block = ShowEndedCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            6 -> {
                val vm = receiver as EvraNexViewModel
                val s = vm.state
                // The error is cleared before the message coroutine starts, in the same order as
                // case 5.
                vm.setState(s.copy(error = null))
                vm.viewModelScope.launch(
                    block = ShowMessageCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            7 -> {
                val vm = receiver as EvraNexViewModel
                // The repository's result is cast to a Flow and wrapped by K_2 with
                // ObserveOptionsJob, then passed through FlowUtils.mapResult and wrapped by I_2
                // with StateUpdateCoroutine tagged 7. launchIn starts collection in
                // viewModelScope, so it is cancelled with that scope.
                val source = FlowHelper.trigger(vm.parkingRepository) as Flow<*>
                val mapped = FlowUtils.mapResult(K_2(source, ObserveOptionsJob(vm, null)))
                I_2(mapped, StateUpdateCoroutine(vm, null, 7)).launchIn(vm.viewModelScope)
            }
            8 -> FlowHelper.trigger((receiver as EvraNexViewModel).locationRepository)
            9 -> {
                val vm = receiver as ParkingPaymentViewModel
                // Loading is handed to the view model's execute rather than launched here
                // directly.
                vm.execute(LoadParkingCoroutine(vm, null))
            }
            10 -> {
                val vm = receiver as ParkingPaymentViewModel
                vm.viewModelScope.launch(
                    block = SnackbarMessageSender(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            11 -> {
                val vm = receiver as ParkingPaymentViewModel
                // The price-loading flag is raised only when a price exists; an empty or
                // whitespace-only price leaves the state untouched.
                if (!vm.state.price.isBlank())
                    vm.setState(vm.state.copy(isPriceLoading = true))
            }
            12 -> {
                val vm = receiver as ParkingPaymentViewModel
                vm.setState(vm.state.copy(isPriceLoading = false))
            }
            13 -> {
                val vm = receiver as ParkingPaymentViewModel
                vm.setState(vm.state.copy(isLoading = false))
            }
            14 -> {
                val vm = receiver as ParkingPaymentViewModel
                // Replaces the whole state with a default ParkingState before reloading, so no
                // field from the previous state carries into the new load.
                vm.setState(ParkingState())
                vm.execute(LoadParkingCoroutine(vm, null))
            }
            15 -> {
                val vm = receiver as ParkingPaymentViewModel
                // startInProgress is cleared before ParkingEventLoader is launched.
                vm.setState(vm.state.copy(startInProgress = null))
                vm.viewModelScope.launch(
                    block = ParkingEventLoader(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            16 -> {
                val vm = receiver as ParkingPaymentViewModel
                val s = vm.state
                vm.setState(s.copy(noteRequired = false))
            }
            17 -> {
                val vm = receiver as ParkingPaymentViewModel
                vm.viewModelScope.launch(
                    block = ShowConnectionErrorJob(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            18 -> FlowHelper.trigger((receiver as ParkingPaymentViewModel).paymentRepository)
            19 -> {
                val vm = receiver as ParkingPaymentViewModel
                // If the warning is shown and a note is already required, payment restarts. If the
                // warning is shown but no note is required yet, only noteRequired is set to true,
                // so a second call restarts. Without the warning, payment restarts at once.
                when {
                    vm.state.showNoteRequiredWarning && vm.state.noteRequired ->
                        vm.restartPayment()
                    vm.state.showNoteRequiredWarning -> {
                        val s = vm.state
                        vm.setState(s.copy(noteRequired = true))
                    }
                    else -> vm.restartPayment()
                }
            }
            20 -> {
                val vm = receiver as ParkingPaymentViewModel
                val s = vm.state
                // A missing end time defaults to one hour. For example, a null endTime becomes
                // PT1H, with its text from formatShortDuration. An existing endTime is kept, and
                // allCardsValid becomes true in both branches.
                val newState = if (s.endTime == null) {
                    val duration = Duration.parseIsoString("PT1H")
                    val formatted = formatShortDuration(duration, vm.timeProvider)
                    s.copy(endTime = duration, endTimeText = formatted, allCardsValid = true)
                } else {
                    s.copy(allCardsValid = true)
                }
                vm.setState(newState)
            }
            21 -> {
                val vm = receiver as ParkingPaymentViewModel
                val s = vm.state
                vm.setState(s.copy(isEndAllowed = true))
            }
            22 -> {
                val vm = receiver as ParkingPaymentViewModel
                vm.setState(vm.state.copy(allCardsValid = false))
            }
            23 -> {
                val vm = receiver as ParkingPaymentViewModel
                val s = vm.state
                vm.setState(s.copy(isEndAllowed = false))
            }
            24 -> {
                // This view model exposes its state through getState() rather than a state
                // property.
                val vm = receiver as ContactFormViewModel
                val s = vm.getState()
                vm.setState(s.copy(error = null))
            }
            25 -> {
                val vm = receiver as ContactFormViewModel
                val s = vm.getState()
                // Snapshots the form: text inputs come from fields, salutation, customer type and
                // contact method come from selectionFields, and finance options come from
                // fieldsByFinance. Unchecked consents are the available ones minus the checked
                // ones. For example, available A, B and C with A checked gives B and C, and
                // duplicates collapse through toSet.
                val details = ContactDetails(
                    salutation = s.selectionFields.get(FieldKind.Salutation),
                    name = s.fields.get(FieldKind.Name),
                    surname = s.fields.get(FieldKind.Surname),
                    surname2 = s.fields.get(FieldKind.Surname2),
                    phone = s.fields.get(FieldKind.Phone),
                    companyName = s.fields.get(FieldKind.CompanyName),
                    email = s.fields.get(FieldKind.Email),
                    tradeInBrand = s.fields.get(FieldKind.TradeInBrand),
                    tradeInModel = s.fields.get(FieldKind.TradeInModel),
                    tradeInYear = s.fields.get(FieldKind.TradeInYear),
                    city = s.fields.get(FieldKind.City),
                    customerType = s.selectionFields.get(FieldKind.CustomerType),
                    contactMethod = s.selectionFields.get(FieldKind.ContactMethod),
                    financeOptions = s.fieldsByFinance.get(FieldKind.FinanceOptions),
                    checkedConsents = s.consents,
                    uncheckedConsents = s.availableConsents.toSet() - s.consents,
                    requiredConsents = s.requiredConsents
                )
                (vm.contactDetailsSink.value as BookingDraft).contactDetails = details
                // Validation is triggered only after the draft in contactDetailsSink has been
                // mutated in place, so it sees the new details. The preceding cast throws if the
                // sink does not hold a BookingDraft.
                FlowHelper.trigger(vm.validationRepository)
            }
            26 -> FlowHelper.trigger((receiver as ContactFormViewModel).profileRepository)
            27 -> {
                val vm = receiver as ContactFormViewModel
                vm.viewModelScope.launch(
                    block = ResetFormCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )
            }
            28 -> {
                val vm = receiver as ContactFormViewModel
                val s = vm.getState()
                // Flips the flag instead of setting it, so two calls in a row restore the original
                // value.
                vm.setState(s.copy(isLoading = !s.isLoading))
            }
            else -> FlowHelper.trigger((receiver as DateTimeSelectionViewModel).repository)
        }
    }
}
