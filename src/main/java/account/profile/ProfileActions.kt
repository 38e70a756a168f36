package account.profile

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.core.handlers.SignOutMessage
import app.polling.AndroidResources
import app.error4.MessageException
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.R

// The profile screens' coroutines, launched from their view models' actions.

/** Makes [channel] the preferred contact channel unless it is already the one in [current]. */
class ContactPreferencesSave(
    private val viewModel: SettingsViewModel,
    private val channel: Any,
    private val current: ContactChannelState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (current.contactChannel?.name == channel.toString()) return
        FlowUtils.awaitResult(FlowHelper.asFlow(viewModel.timer.createVerificationRequest(channel as app.ui.action.ContactSuggestion)))
    }
}

/**
 * The missing-phone dialog confirmed: the user's account page on the sign-in host opens (refreshProfile, the body that
 * nothing else starts), where the phone number is added. The confirm's back step (pairing) closes the profile, whose
 * view model's scope this runs in: the page opens whether or not that scope is cancelled meanwhile.
 */
class CredentialsExpirationMonitor(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(NonCancellable) { refreshProfile(viewModel) }
    }
}

/** Pull to refresh: drops the cached profile, loads it again and ends the loading. */
class CredentialRefreshWorker(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.resolve(viewModel.flags)
        FlowUtils.awaitResult(FlowHelper.asFlow(viewModel.vehicle))
        viewModel.setState((viewModel.state as UserProfileState).copy(isLoading = false))
    }
}

/**
 * Signs the user out; the screen shows the sign-out while it runs. Its success carries the message that the sign-out's
 * success screen shows (as DialogShower builds it for the LoaderViewModel over the same sign-out and strings).
 */
class InitialAuthentication(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState((viewModel.state as UserProfileState).copy(isSigningOut = true))
        val strings = viewModel.preferences as AndroidResources
        viewModel.scope8.signOut(SuccessResult(SignOutMessage(strings.getString(R.string.sign_out_title), strings.getString(R.string.sign_out_message), strings.getString(R.string.button_close_screen))))
    }
}

/** Opens the deletion of the user's account. */
class LoggingLifecycle(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.resolve(viewModel.lifecycle)
    }
}

/** Deletes the user's account once the user confirmed it, and answers the pending request with the outcome. */
class AuthenticationDeletionRequest(private val viewModel: PairingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delete token is the current session's (as SearchCollector reads it); without one nothing is deleted.
        val token = viewModel.network.invoke() as String?
        val result = token?.let { FlowUtils.awaitResult(FlowHelper.asFlow(viewModel.tracker.delete(it))) }
        viewModel.session.dispatch(result ?: ErrorResult(MessageException("User deletion ended without a result")))
    }
}
