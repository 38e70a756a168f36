package repository

import app.actions3.ThrowingProvider
import app.flow3.ErrorResult
import kotlin.coroutines.Continuation

/**
 * The retry step of a climate setting's profile flow ([app.climate4.SettingsLoader]): a failure to
 * read the user's profile goes to the provider's error store (AccountStore, whose errors the screen
 * offers to retry), as LatestMove's PushItem hands profile errors to its error handler.
 */
class RepositoryStartAction(private val api: ThrowingProvider) : suspend (ErrorResult) -> Unit {
    /** The form with the suspend lambda's continuation slot (unused), as the loader builds it. */
    constructor(api: ThrowingProvider, completion: Continuation<*>?) : this(api)

    override suspend fun invoke(error: ErrorResult) {
        api.store.handle(error)
    }
}
