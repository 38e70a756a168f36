package app.biometric

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.R
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.RawValueSupplier
import app.biometric.spin.SessionHandle
import app.biometric.spin.ThemeStore
import app.continuation.RequestProcessor
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.dispatch9.InputForwarder
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.polling.AndroidResources
import app.spin.SpinKeyStore
import app.spin2.SpinMode
import java.io.File
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The biometric S-PIN offered once the S-PIN is set: the dialog's title, message and skip button for a created, changed
 * or reset S-PIN (its message telling apart a biometric S-PIN that was reset and one activated again since), none when
 * the biometric S-PIN is activated straight away.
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
}
