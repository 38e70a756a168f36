package app.charging

/**
 * Each run emits exactly one Unit on analytics. The scope argument is not used.
 */
class JobStartSuspendLambda(private val owner: SettingsViewModel) : suspend (Bu.D_2) -> Unit {
    override suspend fun invoke(scope: Bu.D_2) {
        owner.analytics.emit(Unit)
    }
}
