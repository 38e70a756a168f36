package app.dialog

import agent.SessionEvents
import agent2.DialogAction
import agent2.LegalAction
import app.R
import app.flow3.ErrorResult
import app.legal.MandatoryDocumentNotConsentedException
import app.net.request.UrlRequestInvoker
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorState
import androidx.lifecycle.viewModelScope
import consent2.LegalConsentFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import web.WebRequest

/** Receives the user's answers in a consent dialog. */
fun interface DialogListener {
    fun onResult(action: DialogAction)
}

/**
 * The dialog's states as the mandatory consent flow goes: loading while it fetches or saves, the
 * documents to accept (their links in the texts) when the user has not consented yet, and an error
 * when a step failed.
 */
class LegalDialogStates(
    private val consentFlow: LegalConsentFlow,
    private val strings: StringResource,
) {
    fun toFlow(): Flow<DialogUiState> = consentFlow().map { event ->
        when {
            event is ErrorResult && event.cause is MandatoryDocumentNotConsentedException -> {
                val missing = event.cause as MandatoryDocumentNotConsentedException
                // The flow hands over the terms' link and the privacy policy's link; a missing one
                // leaves its text out.
                DialogUiState(
                    isLoading = false,
                    title = strings.getString(R.string.legal_documents_title),
                    textPrimary = missing.documentId?.let { strings.getString(R.string.legal_terms_of_use, it) },
                    textSecondary = missing.documentVersion?.let { strings.getString(R.string.legal_data_privacy, it) },
                    buttonPositive = strings.getString(R.string.button_accept),
                    buttonNegative = strings.getString(R.string.button_decline),
                    error = null,
                )
            }
            event is ErrorResult -> LOADING.copy(isLoading = false, error = event.toErrorState(strings))
            // Loading, and the flow's end (the consent given), show no dialog content.
            else -> LOADING
        }
    }

    private companion object {
        val LOADING = DialogUiState(
            isLoading = true,
            title = null,
            textPrimary = null,
            textSecondary = null,
            buttonPositive = null,
            buttonNegative = null,
            error = null,
        )
    }
}

/**
 * The mandatory legal documents' dialog (the consent module's ConsentStore): shows the states of the
 * legal consent flow and passes the user's answer on to the flow, which waits for it through
 * [SessionEvents]. Links in the texts open through [urlOpener] while the screen observes the events.
 */
open class ErrorHolder(
    consentFlow: LegalConsentFlow,
    private val events: SessionEvents,
    strings: StringResource,
    private val urlOpener: UrlRequestInvoker,
) : BaseViewModel<DialogUiState>(
    DialogUiState(
        isLoading = true,
        title = null,
        textPrimary = null,
        textSecondary = null,
        buttonPositive = null,
        buttonNegative = null,
        error = null,
    )
) {
    internal val stateSource = LegalDialogStates(consentFlow, strings)

    /** Serialises the state updates of the flow's collector. */
    internal val mutex = Mutex()

    private val urlRequests = Channel<String>(Channel.UNLIMITED)

    /**
     * Accept and decline are the flow's answers; after a failed save the flow waits for any answer (it
     * reads none of it) and shows the documents again, so an understood error is sent as accept.
     */
    val listener = DialogListener { action ->
        val answer = when (action) {
            DialogAction.Positive -> LegalAction.ACCEPT
            DialogAction.Negative -> LegalAction.DECLINE
            DialogAction.ErrorUnderstood -> LegalAction.ACCEPT
        }
        events.events.tryEmit(answer)
    }

    init {
        viewModelScope.launch { collectState() }
    }

    internal fun updateUiState(state: DialogUiState) {
        setState(state)
    }

    fun onOpenUrl(url: String) {
        urlRequests.trySend(url)
    }

    fun onPositive() = listener.onResult(DialogAction.Positive)

    fun onNegative() = listener.onResult(DialogAction.Negative)

    fun onErrorUnderstood() = listener.onResult(DialogAction.ErrorUnderstood)

    /** Opens the links the user taps, for as long as the screen observes (it is cancelled with it). */
    suspend fun observeEvents() {
        for (url in urlRequests) {
            urlOpener.requestWith(WebRequest(url, openInBrowser = true)).collect {}
        }
    }
}
