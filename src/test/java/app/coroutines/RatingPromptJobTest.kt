package app.coroutines

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crash.CrashTimestampStore
import app.crash2.FlowCollectorAdapter
import app.crash2.LastCrashRecorder
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.preferences.PreferenceStore
import app.preferences.PreferencesEventMarker
import java.io.File
import java.security.Security
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app rating prompt's rules over the rating preferences: a user who declined is not asked again, the install
 * must be over a week old, and the first active vehicle must have been seen over a week ago for the week check.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptJobTest {

    private val prefs = PreferencesEventMarker(PreferenceStore(ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("rating", Context.MODE_PRIVATE)))

    @Test
    fun `the prompt's version, install age and week rules`() = runBlocking {
        val versionGate = RatingVersionGate(prefs, VersionNameProvider())
        val installAge = InstallAgeCheck(prefs)
        val weekOld = WeekOldCheck(prefs)

        // A new install: not rated or declined yet, too young, and no active vehicle seen
        assertFalse(versionGate.shouldShowRating())
        assertFalse(installAge.isInstalledLongEnough())
        assertFalse(installAge.isInstalledLongEnough())
        assertFalse(weekOld.checkWithinWeek())

        // The first check's time was kept: eight days on the install is old enough
        prefs.store.putLong("PREF_FIRST_CHECK_TIMESTAMP", prefs.getFirstCheckTimestamp()!!.minus(8, ChronoUnit.DAYS).toEpochMilli())
        assertTrue(installAge.isInstalledLongEnough())

        // The first active vehicle was detected (RatingPromptGate records it): the week check runs from then
        prefs.store.putLong("PREF_FIRST_ACTIVE_VEHICLE_DETECTED_TIMESTAMP", Instant.now().minus(1, ChronoUnit.DAYS).toEpochMilli())
        assertFalse(weekOld.checkWithinWeek())
        prefs.store.putLong("PREF_FIRST_ACTIVE_VEHICLE_DETECTED_TIMESTAMP", Instant.now().minus(8, ChronoUnit.DAYS).toEpochMilli())
        assertTrue(weekOld.checkWithinWeek())

        // The user declines to rate: the version gate reports the rating handled
        RefusedVersionCheck(prefs).checkRefused()
        assertTrue(versionGate.shouldShowRating())
    }

    @Test
    fun `a crash within the last day holds the prompt back, as does a young install`() = runBlocking {
        // The crash time is kept in the app's encrypted preferences, under a key of the Android keystore
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        try {
            val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
            val crashes = CrashTimestampStore(PreferencesRepository(
                PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "crash.preferences_pb") },
                CarSessionRepository(keys), CarSessionStore(keys)))
            // As the rating module binds it: the install age and the last crash's time
            val heldBack = SnoozeExpiredCheck(InstallAgeCheck(prefs), FlowCollectorAdapter(crashes))
            assertTrue(heldBack.checkSnoozeExpired())

            prefs.store.putLong("PREF_FIRST_CHECK_TIMESTAMP", Instant.now().minus(8, ChronoUnit.DAYS).toEpochMilli())
            assertFalse(heldBack.checkSnoozeExpired())

            LastCrashRecorder(crashes).handle(Unit)
            assertTrue(heldBack.checkSnoozeExpired())
            crashes.prefs.setLong("PREF_LAST_CRASH_TIMESTAMP", Instant.now().minus(2, ChronoUnit.DAYS).toEpochMilli())
            assertFalse(heldBack.checkSnoozeExpired())
        } finally {
            Security.removeProvider(AndroidKeyStoreStandIn.name)
        }
    }
}
