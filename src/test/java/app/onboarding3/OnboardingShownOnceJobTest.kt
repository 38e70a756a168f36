package app.onboarding3

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.checks.StringPredicateStep
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.keystore.SecretKeyProvider
import app.user.UserRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A feature's onboarding job: its pages are shown the first time the feature opens and never again (the seen flag
 * kept in the app's preferences); started, they are paged with Next up to Finish on the last but one.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingShownOnceJobTest {

    @Test
    fun `the onboarding shows the first time only and pages on to its finish`() {
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "seen.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        // As the modules bind them: the seen-once step over the user's flags
        val seen = StringPredicateStep(UserRepository(preferences))
        fun shown(model: OnboardingViewModel) = model.also {
            val deadline = System.currentTimeMillis() + 5_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            } while (!it.state.isOnboardingVisible && System.currentTimeMillis() < deadline)
        }

        val first = shown(OnboardingViewModel(seen, 4, "charging_onboarding"))
        assertTrue(first.state.isOnboardingVisible)
        first.onStart()
        assertEquals(QuadaRiaStep.Next, first.state.button)
        first.onPageSelected(2)
        assertEquals(QuadaRiaStep.Finish, first.state.button)

        // Opened again, and another feature's opened after it (shown once its flag has been read)
        val again = OnboardingViewModel(seen, 4, "charging_onboarding")
        assertTrue(shown(OnboardingViewModel(seen, 4, "parking_onboarding")).state.isOnboardingVisible)
        assertFalse(again.state.isOnboardingVisible)
    }
}
