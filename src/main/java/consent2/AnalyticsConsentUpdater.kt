package consent2

import app.action3.SuspendHandler
import app.genx.mapping.HistoryUseCase
import app.settings6.AnalyticsConsentGranted
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Action responsible for updating the underlying analytics engine of the user's consent.
 */
class AnalyticsConsentUpdater(
    private val source: HistoryUseCase
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(input: Unit) {
        computeAnalyticsConsent()
    }

    /**
     * Any loaded status other than AnalyticsConsentGranted, including none, counts as not granted
     * and leaves the analytics collection setting untouched.
     */
    private suspend fun computeAnalyticsConsent() {
        val status = source.handle(Unit)
        val isGranted = status is AnalyticsConsentGranted

        // Collection is only switched on here, never off
        if (isGranted) {
            // Passing false is never done here, so revoking consent must switch collection off
            // elsewhere.
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
        }
    }
}
