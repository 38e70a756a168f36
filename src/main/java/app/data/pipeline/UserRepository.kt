package app.data.pipeline

import kotlinx.coroutines.withContext
import account.ContactChannel
import account.ContactSuggestion
import app.cache2.AppContext
import app.cache2.ValidityTracker
import callbacks.SuspendAction
import app.collect.Flow2
import app.dispatch3.CoroutineConfig
import app.loader.Loader
import app.parking.pay.MappingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * Every database call below is handed to CoroutineLauncher.withContext on
 * CoroutineConfig.dispatcher, so callers may call these methods from any coroutine context.
 */
class UserRepository(
    val api: Loader,
    val localStore: AppContext
) : SuspendAction {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /** Held while the profile observation checks the user's validity, so checks for the same profile stream don't overlap. */
    val mutex: Mutex = Mutex()
    val profileFlow = MappingFlow(flow { with(UserFlowLoader(this@UserRepository)) { invoke() } }, 29)
    val capabilityFlow = flow { with(UserIdFlowLoader(this@UserRepository)) { invoke() } }

    /** The stored user was saved within the local store's validity window (UserSaver stamps it, LogoutHandler clears it); ObserveValidityAction checks it by this name. */
    fun isUserValid(): Boolean = (localStore as ValidityTracker).isValid()

    override suspend fun execute() {
        withContext(CoroutineConfig.dispatcher) { with(LogoutHandler(this@UserRepository)) { invoke() } }
    }

    suspend fun loadUser(): ContactSuggestion? = withContext(CoroutineConfig.dispatcher) { LoadFirstUser(this@UserRepository)() }

    suspend fun saveUser(user: ContactSuggestion, isRegistrationOrConsent: Boolean) {
        withContext(CoroutineConfig.dispatcher) { with(UserSaver(this@UserRepository, user, isRegistrationOrConsent)) { invoke() } }
    }

    /** The channel update for an untyped channel, as its Java continuation passes it. */
    suspend fun updatePreferredContactChannel(channel: Any?) = updatePreferredContactChannel(channel as ContactChannel)

    suspend fun updatePreferredContactChannel(channel: ContactChannel) {
        // When no user is stored this returns without saving, so the channel change is dropped
        // without any error.
        val user = loadUser() ?: return
        val updatedUser = user.copy(preferredContactChannel = channel)
        // The false flag marks this save as neither a registration nor a consent change.
        saveUser(updatedUser, false)
    }
}
