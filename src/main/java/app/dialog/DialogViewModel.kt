package app.dialog

import androidx.lifecycle.viewModelScope
import app.dispatch9.InputForwarder
import app.flow3.SuccessResult
import app.genx.mapping.HistoryUseCase
import app.genx.mapping.PersistSettingsEntry
import app.net.request.UrlRequestInvoker
import app.settings6.AnalyticsConsent
import app.state5.BaseViewModel
import consent2.AgentIdResolver
import consent2.AnalyticsConsentUpdater
import consent2.ConsentStatusChecker
import consent2.TrackingPolicyUrlProvider
import kotlinx.coroutines.launch
import web.WebRequest

class DialogViewModel(
    private val identityFetcher: AgentIdResolver,
    private val eventChannel: HistoryUseCase,
    internal val analytics: PersistSettingsEntry,
    private val linkFetcher: TrackingPolicyUrlProvider,
    private val resultHandler: UrlRequestInvoker,
    private val navigator: InputForwarder,
    private val consentPreferences: AnalyticsConsentUpdater,
    private val analyticsConsentFetcher: ConsentStatusChecker,
) : BaseViewModel<DialogState>(DialogState()) {

    init {
        viewModelScope.launch {
            // Runs before the consent check, so the check only starts after this returns.
            identityFetcher.handle(Unit)
            // When consent is already given, the dialog is shown with the tracking policy link
            // instead of closing.
            if (analyticsConsentFetcher.handle(Unit)) {
                viewModelScope.launch {
                    val trackingPolicyUrl = linkFetcher.handle(Unit)
                    setState { copy(isDialogVisible = true, link = trackingPolicyUrl) }
                }
            } else {
                // A null result ends the coroutine without closing, leaving the dialog in its
                // initial hidden state.
                when (val analyticsConsent = eventChannel.handle(Unit)) {
                    is AnalyticsConsent.Granted -> awaitConsentThenDismiss()
                    is AnalyticsConsent.Denied -> emitCloseEvent()
                    null -> return@launch
                }
            }
        }
    }

    /**
     * Close is emitted only after the consent computation returns.
     */
    internal suspend fun awaitConsentThenDismiss() {
        consentPreferences.handle(Unit)
        emitCloseEvent()
    }

    fun emitCloseEvent() = navigator.dispatch(SuccessResult(Unit))

    /** Allow: stores Granted, applies it, closes; then [onDismiss]. */
    fun onPrimary(onDismiss: () -> Unit) {
        viewModelScope.launch {
            submit()
            onDismiss()
        }
    }

    /** Decline: stores Denied and closes; then [onDismiss]. */
    fun onSecondary(onDismiss: () -> Unit) {
        viewModelScope.launch {
            dismiss()
            onDismiss()
        }
    }

    /** Dismissed without an answer: closes and leaves the question open. */
    fun onTertiary(onDismiss: () -> Unit) {
        emitCloseEvent()
        onDismiss()
    }

    /** Allow, from the analytics consent dialog (which has nothing of its own to close). */
    fun onAcceptAnalytics() = onPrimary {}

    /** Decline, from the analytics consent dialog. */
    fun onDeclineAnalytics() = onSecondary {}

    /** The tracking policy link in the dialog's text was tapped: the page opens in the browser. */
    fun onOpenPolicy(url: String) {
        viewModelScope.launch { resultHandler.requestWith(WebRequest(url, openInBrowser = true)).collect {} }
    }
}
