/*
 * Checks the pay-to-fuel countdown against the timer prefs. Setup installs AndroidKeyStoreStandIn
 * as the first security provider. It builds VelmetroTimerPrefs over a preferences DataStore file
 * and two session stores that share one SecretKeyProvider. It registers a VelmetroTimerFetcher
 * over the same prefs in Koin. The test reads the countdown, runs IntervalPollingCoroutine with an
 * expiry of 90,500 ms, then reads the countdown again. Teardown stops Koin and removes the
 * provider.
 */
package app.fueling

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.keystore.SecretKeyProvider
import app.meldenor.flow.BillingProvider
import app.meldenor.flow.VelmetroTimerFetcher
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.velmetro.prefs.VelmetroTimerPrefs
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import java.io.File
import java.security.Security
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pay-to-fuel session's countdown: the session's expiry (in milliseconds) is kept in whole seconds by the
 * start-session polling service's step (IntervalPollingCoroutine, VelmetroTimerFetcher) and read back as the
 * countdown's length (BillingProvider over VelmetroTimerPrefs), one second while none was kept.
 */
@RunWith(RobolectricTestRunner::class)
class PayToFuelTimerJobTest {

    /**
     * The Koin fetcher and BillingProvider share one instance, so whatever the polling step writes
     * is what countdown() reads.
     */
    private lateinit var prefs: VelmetroTimerPrefs

    @Before
    fun start() {
        // Position 1 makes it the most preferred provider. insertProviderAt returns -1 and changes
        // nothing if a provider of that name is already installed.
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        prefs = VelmetroTimerPrefs(PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "timer.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys)))
        // The service's use case as the app's Koin module provides it
        startKoin { modules(module { single { VelmetroTimerFetcher(prefs) } }) }
    }

    /**
     * Koin's startKoin throws if a context is already running, so stopping it here lets the next
     * test start again.
     */
    @After
    fun stop() {
        stopKoin()
        Security.removeProvider(AndroidKeyStoreStandIn.name)
    }

    /**
     * The handler's result is cast unchecked to a Flow of Duration. first() takes only the value
     * current at the moment of the call.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun countdown(): Duration = (BillingProvider(prefs).handle(Unit) as Flow<Duration>).first()

    @Test
    fun `the session's expiry is kept in seconds and read back as the countdown`() = runBlocking {
        // Nothing has been kept yet, so the countdown falls back to one second.
        assertEquals(1.seconds, countdown())

        // Runs one polling step in this runBlocking scope, with an expiry of 90,500 ms.
        IntervalPollingCoroutine(90_500L, StartSessionPollingService())(this)

        // 90,500 ms is kept as 90 whole seconds; the extra half second is dropped.
        assertEquals(90.seconds, countdown())
    }
}
