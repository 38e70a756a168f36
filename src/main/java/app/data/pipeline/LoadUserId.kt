package app.data.pipeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadUserId(
    private val repository: UserRepository
) : suspend (CoroutineScope) -> String? {

    /** The form ValidateUserAction's Java runs under withContext (the continuation slot is null and not used). */
    constructor(repository: UserRepository, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope): String? = invoke()
    /**
     * Returns null when no user id is stored.
     */
    suspend operator fun invoke(): String? {
        val userDao = (repository.api.loadNext() as UserDao)
        return userDao.getUserId()
    }
}
