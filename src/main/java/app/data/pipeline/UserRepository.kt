package app.data.pipeline

import concurrency.CoroutineLauncher
import account.ContactChannel
import account.ContactSuggestion
import app.cache2.AppContext
import callbacks.SuspendAction
import app.collect.Flow2
import app.dispatch3.CoroutineConfig
import app.loader.Loader
import app.parking.pay.MappingFlow
import app.sync.semaphore.CoroutineScope
import app.sync.semaphore.JobKt

/**
 * Every database call below is handed to CoroutineLauncher.withContext on
 * CoroutineConfig.dispatcher, so callers may call these methods from any coroutine context.
 */
class UserRepository(
    val api: Loader,
    val localStore: AppContext
) : SuspendAction {
    val scope: CoroutineScope = JobKt.create()
    val profileFlow = MappingFlow(Flow2(UserFlowLoader(this, null), 3), 29)
    val capabilityFlow = Flow2(UserIdFlowLoader(this, null), 3)

    override suspend fun execute() {
        CoroutineLauncher.withContext(CoroutineConfig.dispatcher, LogoutHandler(this, null))
    }

    suspend fun loadUser(): ContactSuggestion? = CoroutineLauncher.withContext(CoroutineConfig.dispatcher, LoadFirstUser(this, null))

    suspend fun saveUser(user: ContactSuggestion, isRegistrationOrConsent: Boolean) {
        CoroutineLauncher.withContext(CoroutineConfig.dispatcher, UserSaver(this, user, isRegistrationOrConsent, null))
    }

    suspend fun updatePreferredContactChannel(channel: ContactChannel) {
        // When no user is stored this returns without saving, so the channel change is dropped
        // without any error.
        val user = loadUser() ?: return
        val updatedUser = user.copy(preferredContactChannel = channel)
        // The false flag marks this save as neither a registration nor a consent change.
        saveUser(updatedUser, false)
    }
}
