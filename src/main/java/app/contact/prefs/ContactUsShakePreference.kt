package app.contact.prefs

import app.contact.repository.ContactUsRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collected value is persisted as the shake-to-contact flag; the cast throws unless the
 * repository is a ContactUsRepositoryImpl.
 */
class ContactUsShakePreference(
    val repository: ContactUsRepository
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        (repository as ContactUsRepositoryImpl).preferences.setBoolean(value, "PREF_SHAKE_FOR_CONTACT_US_ENABLED")
    }
}
