/*
 * Reads the user from the DAO that loadFirst supplies and maps it with toLocaleRecord; returns
 * null when getUser returns null.
 */
package app.data.pipeline

import app.data.model.ContactSuggestion
import app.ui10.toLocaleRecord

class LoadFirstUser(
    private val repository: UserRepository
) {
    suspend operator fun invoke(): ContactSuggestion? {
        val userDao = (repository.api.loadFirst() as UserDao)
        return userDao.getUser()?.toLocaleRecord()
    }
}
