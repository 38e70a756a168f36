package app.contact.prefs

import app.session8.SourceHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collected value is persisted as the shake-to-contact flag; the cast throws unless the
 * repository is a SourceHolder.
 */
class ContactUsShakePreference(
    val repository: BraveLinViewModel
) : FlowCollector<Boolean> {

    /** The write under the name its Java continuation resumes. */
    suspend fun setShakeForContactUsEnabled(enabled: Boolean) = emit(enabled)

    override suspend fun emit(value: Boolean) {
        (repository as SourceHolder).source.setBoolean(value, "PREF_SHAKE_FOR_CONTACT_US_ENABLED")
    }
}
