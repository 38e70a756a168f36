package app.dispatch5

import kotlinx.coroutines.CoroutineScope

/**
 * The first load [ConfigLoader] starts when it is built: it checks the user's subscriptions and shows the
 * expiring-subscription notification when some expire.
 */
internal class InitialLoad(private val viewModel: ConfigLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkExpiringLicences()
    }
}
