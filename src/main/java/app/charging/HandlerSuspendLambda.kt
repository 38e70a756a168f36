package app.charging

/**
 * Each run emits exactly one Unit on sessionSource. The scope argument is not used.
 */
class HandlerSuspendLambda(private val owner: SettingsViewModel) : suspend (Bu.D_2) -> Unit {
    override suspend fun invoke(scope: Bu.D_2) {
        owner.sessionSource.emit(Unit)
    }
}
