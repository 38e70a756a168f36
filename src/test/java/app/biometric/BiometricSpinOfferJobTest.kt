package app.biometric

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.R
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.RawValueSupplier
import app.biometric.spin.SessionHandle
import app.biometric.spin.SyncUseCase
import app.biometric.spin.ThemeStore
import app.continuation.RequestProcessor
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.dispatch3.DefaultScope
import app.dispatch9.InputForwarder
import app.flow3.ErrorResult
import flow2.NetworkMonitor
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.polling.AndroidResources
import app.spin.SpinKeyStore
import app.spin2.EncryptedSpin
import app.spin2.Spin
import app.spin2.SpinError
import app.spin2.SpinMode
import java.io.File
import java.security.Security
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The biometric S-PIN offered once the S-PIN is set: the dialog's title, message and skip button for a created, changed
 * or reset S-PIN (its message telling apart a biometric S-PIN that was reset and one activated again since), none when
 * the biometric S-PIN is activated straight away; once given, the S-PIN saved for it handed to the biometric prompt.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricSpinOfferJobTest {

    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    private val app = RuntimeEnvironment.getApplication()
    private val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
    private val spinStore = SpinKeyStore(PreferencesRepository(
        PreferenceDataStoreFactory.create { File(app.filesDir, "spin.preferences_pb") },
        CarSessionRepository(keys), CarSessionStore(keys)))
    // Over the S-PIN key store, as the S-PIN screens' definitions bind the reset flag's reader and the activation
    private val dialog = FilterViewModel(InputForwarder(RequestProcessor()), RawValueSupplier(object : SessionHandle {}),
        BiometricResetAction(spinStore), ThemeStore(spinStore), AndroidResources(app))

    @Test
    fun `the biometric S-PIN is offered after the S-PIN is created, changed or reset`() = runBlocking {
        val created = dialog.buildSuggestDialogState(SpinMode.CreateSpin)!!
        assertEquals(listOf(app.getString(R.string.biometric_dialog_title_create), app.getString(R.string.spin_created),
            app.getString(R.string.biometric_dialog_btn_dont_allow)), listOf(created.title, created.description, created.skipButtonText))
        val changed = dialog.buildSuggestDialogState(SpinMode.ChangeSpin)!!
        assertEquals(listOf(app.getString(R.string.biometric_dialog_title_change), app.getString(R.string.spin_changed),
            app.getString(R.string.biometric_dialog_btn_skip_for_now)), listOf(changed.title, changed.description, changed.skipButtonText))
        assertNull(dialog.buildSuggestDialogState(SpinMode.ActivateBiometricSpin))

        // The biometric S-PIN reset: the reset message with its first paragraph, until it is activated again
        BiometricResetAction(spinStore).handle(Unit)
        val reset = dialog.buildSuggestDialogState(SpinMode.ResetBiometricSpin)!!
        assertEquals(app.getString(R.string.biometric_dialog_title_reset), reset.title)
        assertEquals(app.getString(R.string.biometric_pins_dialog_message_reset) + "\n\n" +
            app.getString(R.string.biometric_pins_dialog_message_reset_first), reset.description)
        ThemeStore(spinStore).trigger(Unit)
        assertEquals(app.getString(R.string.biometric_pins_dialog_message_reset) + "\n\n" +
            app.getString(R.string.biometric_pins_dialog_message_reset_second),
            dialog.buildSuggestDialogState(SpinMode.ResetBiometricSpin)!!.description)
    }

    @Test
    fun `the S-PIN saved for biometrics is handed to the prompt and its answer taken`() = runBlocking {
        val uncaught = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        val prompt = NetworkMonitor()
        val sync = SyncUseCase(prompt, spinStore)
        assertTrue((sync.handle(Unit) as ErrorResult).cause is SpinError)

        spinStore.saveEncryptionKeys(EncryptedSpin(Spin("c2VjcmV0"), "aXY="))
        val handed = async(start = CoroutineStart.UNDISPATCHED) { prompt.stateChannel.first() }
        val answer = async(start = CoroutineStart.UNDISPATCHED) { sync.handle(Unit) }
        assertEquals(EncryptedSpin(Spin("c2VjcmV0"), "aXY="), withTimeout(1_000) { handed.await() })
        prompt.stateEvents.emit("1234")
        assertEquals("1234", withTimeout(1_000) { answer.await() })
        // Its log line written in the background without failing (it once ran as an analytics event and crashed)
        DefaultScope.context[Job]!!.children.forEach { it.join() }
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
