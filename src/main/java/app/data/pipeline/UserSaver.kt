/*
 * Turns a ContactSuggestion into a UserEntity and upserts it through the DAO, after a StateUpdater
 * step in the caller's scope. The ValidityTracker local store is stamped only when saveEta is
 * true.
 */
package app.data.pipeline

import app.cache2.ValidityTracker
import app.parking.ActionFactory
import app.ui9.StateUpdater
import app.user.ContactSuggestion
import kotlinx.coroutines.CoroutineScope

class UserSaver(
    private val repository: UserRepository,
    private val offense: ContactSuggestion,
    private val saveEta: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        StateUpdater.update(this, ActionFactory(offense, 28))
        val userDao = (repository.api.loadNext() as UserDao)

        // A missing postal address leaves all five address fields null. Capabilities are stored as
        // their names joined by commas, so [A, B] gives "A,B", and an empty list is stored as
        // null.
        val user = UserEntity(
            1,
            offense.userId,
            offense.email,
            offense.firstName,
            offense.lastName,
            offense.nickname,
            offense.countryCode,
            offense.preferredLanguageCode,
            offense.dateOfBirth,
            offense.phoneNumber,
            offense.preferredContactChannel,
            offense.profilePictureUrl,
            offense.postalAddress?.country,
            offense.postalAddress?.city,
            offense.postalAddress?.street,
            offense.postalAddress?.houseNumber,
            offense.postalAddress?.zipCode,
            offense.capabilities.takeIf { it.isNotEmpty() }?.joinToString(",") { it.name }
        )

        userDao.upsert(user)

        if (saveEta) {
            (repository.localStore as ValidityTracker).stamp()
        }
    }
}
