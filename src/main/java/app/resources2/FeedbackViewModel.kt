/*
 * Backs a bug-report form whose state starts as an empty report. On creation, a coroutine fills
 * the report from a saved draft or, without one, from the stored profile. It then attaches a built
 * log, checks the email and looks up a VIN. Each on*Change handler copies one field into the
 * report through updateState, and only the email handler re-runs the email check. onContinue
 * launches collectVinState, which collects the send flow for the report as it stands at that
 * moment and turns its results into state. onStart and onStop toggle a shared flag object, and
 * both exits go through sessionStore.
 */
package app.resources2

import app.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.remote.AccountRemote
import app.bugreport.BugReport
import app.bugreport.BugReportAttachment
import config.ConfigProvider
import app.contact.prefs.DebuggerAction
import app.loading.LoadingFlagSetter
import app.flow3.SuccessResult
import app.flow3.ErrorResult
import app.ui10.toErrorState
import app.sync.AppLogBuilder
import app.net.request.UrlRequestInvoker
import app.bugreport.BugReportParams
import app.action3.ListenerInvoker
import app.feature.shake.ClearDraftAction
import shake.EmailValidator
import app.feature.shake.FalseProvider
import app.feature.shake.MemorandumUrlProvider
import app.feature.shake.ShakeInputFlow
import strings.StringResource
import app.userprofile.LoadProfileAction
import app.vehicle.delivery.Vin
import app.state5.BaseViewModel
import web.WebRequest
import app.theme2.description

/**
 * The starting state holds a report of five empty strings and three nulls, a VIN field that is
 * enabled but hidden, and no errors; init and loadInitialState fill it in.
 */
class FeedbackViewModel constructor(
    private val sessionStore: ListenerInvoker,
    private val vehicleStore: DebuggerAction,
    private val vehicleInfoLookup: LoadProfileAction,
    private val bugReportSender: AccountRemote,
    private val featureFlags: LoadingFlagSetter,
    memorandumUrlProvider: MemorandumUrlProvider,
    private val analyticsTracker: UrlRequestInvoker,
    private val vinObserver: ShakeInputFlow,
    private val emailValidator: EmailValidator,
    private val configProvider: ConfigProvider,
    private val personalInfoProvider: AppLogBuilder,
    @JvmField val stringProvider: StringResource,
    private val prefillSource: ClearDraftAction,
    falseProvider: FalseProvider
) : BaseViewModel<State>(
        State(
                isDebug = false,
                isSendingSuccess = false,
                bugReport = BugReport("", "", "", "", "", null, null, null),
                emailErrorMessage = null,
                vinErrorMessage = null,
                isVinEnabled = true,
                isVinVisible = false,
                shouldScroll = false,
                error = null,
                personalInfoLink = ""
        )
) {
    init {
        updateState(state.copy(isDebug = false))

        // Sets the fixed personal-information link that the state exposes to the view.
        updateState(
                state.copy(
                        personalInfoLink = "https://www.brand.example/other/memorandum-digital-connectivity-services"
                )
        )

        // loadInitialState runs asynchronously, so the constructor returns with the default state
        // and observers see the loaded values only as each update lands.
        viewModelScope.launch { loadInitialState() }
    }

    private suspend fun loadInitialState() {
        // The result is cast to a nullable BugReportParams: null means there is no draft and the
        // profile is used instead, and a non-null value of another type would throw
        // ClassCastException.
        val prefill = prefillSource.invoke() as BugReportParams?
        if (prefill != null) {
            // A draft sets name, surname, email and description, and carries its own scroll
            // request; VIN, app version and attachment keep their current values.
            updateState(
                    state.copy(
                            bugReport =
                                    state.bugReport.copy(
                                            name = prefill.name,
                                            surname = prefill.surname,
                                            email = prefill.email,
                                            description = prefill.description
                                    ),
                            shouldScroll = prefill.shouldScroll
                    )
            )
        } else {
            // Without a draft, the stored profile fills in name and surname (null becomes an empty
            // string), copies email with no fallback and adds a loading message; if no profile is
            // stored, the report stays empty.
            val userInfo = vehicleInfoLookup.store.fetch()
            if (userInfo != null) {
                updateState(
                        state.copy(
                                bugReport =
                                        state
                                                .bugReport
                                                .copy(
                                                        name = userInfo.name ?: "",
                                                        surname = userInfo.surname ?: "",
                                                        email = userInfo.email,
                                                        loadingMessage =
                                                                stringProvider.getString(
                                                                        R.string.support_feedback_loading_personal_info
                                                                )
                                                )
                        )
                )
            }
        }

        // The attachment is built before the VIN lookup below, from whatever VIN the state holds
        // at this point.
        loadPersonalInfo()

        // Validates the email just loaded, so a missing or malformed prefilled email shows its
        // error from the start.
        updateEmailError()

        // Only a SuccessResult changes state; any other result leaves the VIN field at its
        // defaults (enabled and hidden).
        val vinResult = bugReportSender.fetch()
        if (vinResult is SuccessResult<*>) {
            val vehicleIdentifier = vinResult.value
            updateState(
                    if (vehicleIdentifier is Vin) {
                        state.copy(
                                bugReport =
                                        state.bugReport.copy(vin = vehicleIdentifier.convert()),
                                isVinEnabled = false,
                                isVinVisible = true
                        )
                    } else {
                        state.copy(isVinVisible = false)
                    }
            )
        }
    }

    /**
     * A null email gets the same error message as a malformed one, and a valid email clears it;
     * State.isSendable stays false while this message is set.
     */
    private fun updateEmailError() {
        val updatedState =
                if (state.bugReport.email == null ||
                                !emailValidator.isValid(state.bugReport.email)
                ) {
                    state.copy(
                            emailErrorMessage =
                                    stringProvider.getString(
                                            R.string.global_form_email_invalid_error
                                    )
                    )
                } else {
                    state.copy(emailErrorMessage = null)
                }
        updateState(updatedState)
    }

    suspend fun loadPersonalInfo() {
        // The provider is called as a function with the current VIN, and the result's name serves
        // as both the attachment id and its file name.
        val personalInfo = personalInfoProvider(state.bugReport.vin)
        val personalInfoFileName = personalInfo.name

        // Each call replaces the app version and the attachment together, dropping any earlier
        // attachment.
        updateState(
                state.copy(
                        bugReport =
                                state.bugReport.copy(
                                        appVersion = "7.8.2",
                                        attachment =
                                                BugReportAttachment(
                                                        id = personalInfoFileName,
                                                        content = personalInfo.content,
                                                        fileName = personalInfoFileName
                                                )
                                )
                )
        )
    }

    /**
     * Suspends for as long as the flow keeps emitting. A sent report shows the success screen, a
     * failed one its error (the flow also shows the loading message while it sends).
     */
    suspend fun collectVinState(scope: CoroutineScope) {
        // The flow is built from a snapshot of the report taken at call time, so edits made while
        // it runs are not part of this send; emissions other than success or error leave state
        // unchanged.
        vinObserver.createFlow(state.bugReport).collect { result ->
            updateState(when (result) { is SuccessResult<*> -> state.copy(isSendingSuccess = true); is ErrorResult -> state.copy(error = result.toErrorState(stringProvider)); else -> state })
        }
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        sessionStore.invoke()
    }

    /** Opens the debugger screen ([vehicleStore] navigates there). */
    fun onOpenDebugger() {
        vehicleStore.invoke()
    }

    /**
     * Name, surname, VIN and description changes only store the value; none of them re-runs any
     * validation.
     */
    fun onNameChange(name: String) = updateState(state.copy(bugReport = state.bugReport.copy(name = name)))

    fun onSurnameChange(surname: String) = updateState(state.copy(bugReport = state.bugReport.copy(surname = surname)))

    /** A new email is checked at once, so the error follows what was typed. */
    fun onEmailChange(email: String) {
        // The email must be stored first, because updateEmailError reads it back from state.
        updateState(state.copy(bugReport = state.bugReport.copy(email = email)))
        updateEmailError()
    }

    fun onVinChange(vin: String) = updateState(state.copy(bugReport = state.bugReport.copy(vin = vin)))

    fun onDescriptionChange(description: String) =
        updateState(state.copy(bugReport = state.bugReport.copy(description = description)))

    /** Sends the report: [collectVinState] runs the send flow of [vinObserver] for the report in the state. */
    fun onContinue() {
        // Each call starts its own collection in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch { collectVinState(this) }
    }

    /**
     * Clears the error once the view has shown it, so the same error is not shown again.
     */
    fun onErrorConsumed() = updateState(state.copy(error = null))

    /**
     * A link of the personal information notice opens in the web opener ([analyticsTracker], the
     * held UrlRequestInvoker: the request is sent when it is made, as the consent links are).
     */
    fun onPersonalInfoLink(url: String) {
        analyticsTracker.requestWith(WebRequest(url))
    }

    /** The success screen closes and leaves the report screen. */
    fun onCloseSuccessScreen() {
        // The success flag is reset before leaving, so returning to this view model does not show
        // the success screen again.
        updateState(state.copy(isSendingSuccess = false))
        sessionStore.invoke()
    }

    // While the report screen is started the flag is on, as the feedback form's start/stop set it.
    fun onStart() {
        // This writes a mutable field on the injected object directly rather than through
        // updateState, so it is not part of this screen's State.
        featureFlags.state.enabled = true
    }

    fun onStop() {
        featureFlags.state.enabled = false
    }

    companion object {
        /** The static form its Java continuation (LoadInitialStateContinuation) resumes. */
        @JvmStatic
        suspend fun loadInitialState(viewModel: FeedbackViewModel) = viewModel.loadInitialState()
    }
}
