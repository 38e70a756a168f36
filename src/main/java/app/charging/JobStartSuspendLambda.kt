package app.charging

/**
 * Each run emits exactly one Unit on analytics. The scope argument is not used.
 */
class JobStartSuspendLambda(private val owner: SettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.analytics.handle(Unit)
    }
}
