/*
 * Drives a payment-method chooser: it loads the providers the payment service offers, keeps the
 * chosen option, and turns form events into state updates and requests. The state sits in four
 * MutableStateFlows (option list, form flags, chosen option, screen state), and uiState
 * republishes the last of these. Loading starts on construction and can run again from onEvent,
 * while choosing an option leads to submitForm.
 */
package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.registry.ServiceLocator
import payment.api.PaymentService
import payment.models.PaymentProvider as PaymentOptionDto
import app.addressform.Address as Address2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.models.PaymentAddOrReplaceCompleteRequest
import payment.models.PaymentAddOrReplaceInitRequest
import logging.LogCategory
import logging.LogLevel
import logging.log
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import state.emitState as postState

/**
 * The three suspend functions are this class's only route to the payment service;
 * loadPaymentOptions reads failure from the returned Result rather than catching exceptions.
 */
internal class PaymentFormViewModel(
    internal val context: Address2?,
    internal val goForward: (PaymentStatusDestination) -> Any?,
    private val goBack: () -> Unit,
    val paymentProviderSource: suspend () -> Result<List<PaymentOptionDto>>,
    val paymentOptionsHandler: suspend (PaymentAddOrReplaceInitRequest) -> Result<Any?>,
    val paymentStateHandler: suspend (PaymentAddOrReplaceCompleteRequest) -> Result<Any?>
) : ViewModel() {
    /**
     * The payment chooser's form (app.screens2.ChooseScreen): the payment service's three calls are taken from the
     * feature's service locator, bound as MultiCaseLambda kind 13 binds them (the available providers, the start
     * and the completion of adding or replacing a payment method).
     */
    constructor(
        context: Address2?,
        goForward: (Any?) -> Unit,
        goBack: () -> Unit,
        serviceLocator: ServiceLocator,
    ) : this(context, goForward, goBack, serviceLocator.resolve(PaymentService::class))

    /**
     * Result.map keeps a failure unchanged and on success swaps the response for its providers
     * list. A (Any?) -> Unit goForward fits the (PaymentStatusDestination) -> Any? parameter,
     * since it accepts any destination and Unit is an Any?.
     */
    private constructor(context: Address2?, goForward: (Any?) -> Unit, goBack: () -> Unit, service: PaymentService) : this(
        context,
        goForward,
        goBack,
        { service.getAvailableProviders().map { it.providers } },
        { request -> service.initAddOrReplace(request) },
        { request -> service.completeAddOrReplace(request) },
    )

    /** System back: with an option chosen the chooser goes back to the options, else it leaves (goBack). */
    fun onBackPressed() {
        // A non-null selection means an option is open, so clearing it returns to the option list
        // without leaving the screen.
        if (selectedOptionFlow.value != null) {
            selectedOptionFlow.value = null
        } else {
            goBack()
        }
    }

    /**
     * Null while nothing is chosen; cleared on load, cancel, completion and back.
     */
    internal val selectedOptionFlow = MutableStateFlow<PaymentProvider?>(null)
    val paymentOptionsFlow = MutableStateFlow(PaymentProviderSelection(emptyList()))
    val formStateFlow = MutableStateFlow(Defaults.DEFAULT_STATE)
    internal val uiStateFlow = MutableStateFlow<LoadingContentState>(LoadingContentState(ErrorUiStateContent))
    /**
     * True exactly while an option is chosen; Eagerly keeps the value current from construction,
     * before any collector.
     */
    val isSubmitEnabled = selectedOptionFlow.map { it != null }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * Only the fourth value passes through; a change in any of the four flows makes combine run
     * again.
     */
    val uiState: StateFlow<LoadingContentState> =
        combine(paymentOptionsFlow, formStateFlow, selectedOptionFlow, uiStateFlow) { options, state, selected, uiState ->
            uiState
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            LoadingContentState(ErrorUiStateContent)
        )

    /**
     * Kotlin runs initializers and init blocks in source order, so the flows above already exist
     * here; moved above them, loadPaymentOptions would meet null fields.
     */
    init {
        loadPaymentOptions()
    }

    /**
     * Loads the available payment options and clears the current selection.
     */
    fun loadPaymentOptions() {
        log(LogLevel.Debug, LogCategory.Kitten) { "Loading payment options..." }
        uiStateFlow.value = LoadingContentState(ErrorUiStateContent)

        viewModelScope.launch {
            val result = paymentProviderSource()
            // On failure the error reaches uiStateFlow through postState and the success branch is
            // skipped.
            result.exceptionOrNull()?.let {
                postState(PaymentResult.fromError(it), uiStateFlow, null)
            }
            if (result.isSuccess) {
                val dtos = result.getOrNull()!!

                // Options whose code is not a known payment method are skipped
                val options = dtos.mapNotNull { dto ->
                    PaymentMethod.lookup.findByBffCode(dto.code)
                        ?.let { PaymentProvider(it, dto.label) }
                }
                // Providers keep the service's order; e.g. three providers, one with an unknown
                // code, give a two-option selection.
                paymentOptionsFlow.value = PaymentProviderSelection(options)
                // Each load clears the choice, so a reload always lands on the option list with
                // submit disabled.
                selectedOptionFlow.value = null
                uiStateFlow.value = LoadingContentState(Unit)
            }
        }
    }


    /**
     * completed is checked first; any other event goes to the when, where the first matching
     * branch wins and an unmatched event changes nothing.
     */
    fun onEvent(event: PaymentEvent) {
        val loadingUiState = uiStateFlow
        val selectedOption = selectedOptionFlow

        if (event == PaymentOutcome.completed) {
            log(LogLevel.Debug, LogCategory.Kitten) { "Payment completed successfully" }
            // Completion with nothing chosen leaves the screen; with a choice it marks content
            // ready and clears the choice, returning to the list.
            if (selectedOption.value == null) {
                goBack()
            } else {
                loadingUiState.value = LoadingContentState(Unit)
                selectedOption.value = null
            }
        } else {
            val formState = formStateFlow
            when {
                event is BeforeSubmit -> {
                    log(LogLevel.Debug, LogCategory.Kitten) { "Preparing to submit: $event" }
                    formState.update { it.copy(isCtaVisible = false, executeHideForm = true) }
                }
                
                event == PaymentOutcome.cancelled -> {
                    log(LogLevel.Info, LogCategory.Kitten) { "Payment cancelled by user" }
                    selectedOption.value = null
                }
                
                event == PaymentOutcome.pending -> {
                    log(LogLevel.Debug, LogCategory.Kitten) { "Payment is pending" }
                    formState.update { it.copy(executeSubmit = true) }
                }
                
                event is OnError -> {
                    log(LogLevel.Error, LogCategory.Kitten) { "Payment error: $event" }
                    // fromError gets null, so the event's details reach only the log.
                    postState(PaymentResult.fromError(null), loadingUiState, null)
                }
                
                event == PaymentOutcome.idle -> {
                    formState.update {
                        log(LogLevel.Debug, LogCategory.Kitten) { "Payment state reset to idle" }
                        // Resets all three flags at once: after BeforeSubmit left isCtaVisible
                        // false and executeHideForm true, idle gives false, false, false.
                        it.copy(isCtaVisible = false, executeSubmit = false, executeHideForm = false)
                    }
                }
                
                event is OnPaymentTypeSelected -> {
                    log(LogLevel.Debug, LogCategory.Kitten) { "Selected payment type: ${event.type}" }
                    // Stored before submitForm, so the submission and isSubmitEnabled already see
                    // the choice.
                    selectedOption.value = event.type
                    submitForm()
                }
                
                event == PaymentOutcome.unknown -> {
                    // With nothing chosen an unknown outcome reloads the options; otherwise the
                    // current option is submitted again.
                    if (selectedOption.value == null) {
                        loadPaymentOptions()
                    } else {
                        submitForm()
                    }
                }
                
                event is OnSuccess -> {
                    log(LogLevel.Debug, LogCategory.Kitten) { "Payment authorized successfully" }
                    val token = event.authorizationToken
                    // A success without a token is shown as an error and no authorization starts.
                    if (token == null) {
                        postState(PaymentResult.fromError(null), loadingUiState, null)
                    } else {
                        log(LogLevel.Debug, LogCategory.Kitten) { "Authorizing payment" }
                        loadingUiState.value = LoadingContentState(ErrorUiStateContent)
                        viewModelScope.launch {
                            authorizePaymentJob(token)
                        }
                    }
                }
            }
        }
    }


    /**
     * Submits the selected payment option.
     */
    fun submitForm() {
        log(LogLevel.Debug, LogCategory.Kitten) { "Initiating form submission" }

        // Set before the job launches, as in loadPaymentOptions, so the screen changes at once.
        uiStateFlow.value = LoadingContentState(ErrorUiStateContent)

        viewModelScope.launch {
            submitPaymentJob()
        }
    }

}
