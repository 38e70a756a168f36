// Stand-in for the embedded multi-charge SDK's legal repository (the SDK's code is not available): the legal
// documents of the payable charging services and the user's consent to them. The app's DataLoader reads the
// documents' flow as `c` (null until published) and the consent's as `d`, the names the app reads them by.
package legal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** One legal document (terms, privacy notice) that the user is asked to accept. */
data class LegalDocument(val id: String, val title: String, val url: String)

class LegalPayableRepository {
    private val documents = MutableStateFlow<List<LegalDocument>>(emptyList())
    private val consent = MutableStateFlow(false)

    /** The legal documents' flow, once [publish] has set them; null before. */
    val c: MutableStateFlow<SharedFlow<List<LegalDocument>>?> = MutableStateFlow(null)

    /** Whether the user has consented to the payable services' terms. */
    val d: StateFlow<Boolean> get() = consent

    fun publish(docs: List<LegalDocument>) {
        documents.value = docs
        c.value = documents
    }

    fun setConsent(given: Boolean) {
        consent.value = given
    }
}
