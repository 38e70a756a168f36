package app.charging

/**
 * Each run emits exactly one Unit on analytics. The scope argument is not used.
 */
class JobStartSuspendLambda(private val owner: SettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form Java callers build it by: the completion they pass is unused (each run gets its own). */
    constructor(owner: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.analytics.handle(Unit)
    }
}
