package app.data.pipeline

class LoadFirstUser(
    private val repository: UserRepository
) {
    /**
     * Returns null when the DAO holds no user.
     */
    suspend operator fun invoke(): LocaleRecord? {
        // Uses loadFirst where the other loaders use loadNext.
        val userDao = (repository.api.loadFirst() as UserDao)
        return userDao.getUser()?.toLocaleRecord()
    }
}
