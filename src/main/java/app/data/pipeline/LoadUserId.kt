package app.data.pipeline

class LoadUserId(
    private val repository: UserRepository
) {
    /**
     * Returns null when no user id is stored.
     */
    suspend operator fun invoke(): String? {
        val userDao = (repository.api.loadNext() as UserDao)
        return userDao.getUserId()
    }
}
