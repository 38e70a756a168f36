package app.spin.ui

import android.content.Context
import android.util.Base64
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.spin2.EncryptedSpin
import app.spin2.Spin
import app.spin2.SpinException
import app.ui9.classTag
import connectivity.CarStatusRepository
import flow2.NetworkMonitor
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.crypto.Cipher

/**
 * The biometric side of the S-PIN store (di34's definition 3): it answers the S-PIN bridge's requests ([repository],
 * flow2.NetworkMonitor, di34's single 12) once a biometric prompt has unlocked a cipher from [callbacks] (di34's
 * single 16). An encryption request (SpinSubmitter emits the S-PIN on inputFlow and awaits inputEvents) is answered
 * with the encrypted S-PIN and its IV; a decryption request (SyncUseCase emits the stored EncryptedSpin on stateFlow
 * and awaits stateEvents) with the S-PIN. A failed prompt answers with a SpinException ("message - code").
 * Ciphertext and IV are kept as Base64 text (the key store's bytes are not valid UTF-8).
 */
class ConnectivityMonitor(
    val context: Context,
    val repository: NetworkMonitor,
    val callbacks: CarStatusRepository,
) {

    /** Where the prompts' results go: the bridge's encryption and decryption answers. */
    val biometricResults: BiometricResults = BiometricResults(
        SpinResultChannel(repository.inputEvents),
        SpinResultChannel(repository.stateEvents),
    )

    /** The encryption prompt failed. */
    fun encryptionAuthenticateError(message: CharSequence, code: Int) {
        biometricResults.encryption.post(ErrorResult(SpinException("$message - $code", code)))
    }

    /** The encryption prompt unlocked [cipher]: [spin] is encrypted and posted with the cipher's IV. */
    fun encryptionAuthenticateSuccess(spin: Spin, cipher: Cipher) {
        val result: Any = try {
            val encrypted = cipher.doFinal(spin.value.toByteArray(Charsets.UTF_8))
            SuccessResult(
                EncryptedSpin(
                    Spin(Base64.encodeToString(encrypted, Base64.NO_WRAP)),
                    Base64.encodeToString(cipher.iv, Base64.NO_WRAP),
                ),
            )
        } catch (e: Exception) {
            FileLogger.log("*MS:" + classTag(this), 4, MessageFormatter.format(e.message ?: "Biometric error while encrypt spin"))
            ErrorResult(e)
        }
        biometricResults.encryption.post(result)
    }

    /** The decryption prompt failed. */
    fun decryptionAuthenticateError(message: CharSequence, code: Int) {
        biometricResults.decryption.post(ErrorResult(SpinException("$message - $code", code)))
    }

    /** The decryption prompt unlocked [cipher]: the encrypted S-PIN [spin] is decrypted and posted. */
    fun decryptionAuthenticateSuccess(spin: Spin, cipher: Cipher) {
        val result: Any = try {
            val decrypted = cipher.doFinal(Base64.decode(spin.value, Base64.NO_WRAP))
            SuccessResult(Spin(String(decrypted, Charsets.UTF_8)))
        } catch (e: Exception) {
            FileLogger.log("*MS:" + classTag(this), 4, MessageFormatter.format(e.message ?: "Biometric error while decrypt spin"))
            ErrorResult(e)
        }
        biometricResults.decryption.post(result)
    }
}

/** The two answer channels of the biometric S-PIN store. */
class BiometricResults(val encryption: SpinResultChannel, val decryption: SpinResultChannel)

/** One answer channel: a posted result reaches whoever awaits it (the channel replays the last answer). */
class SpinResultChannel(private val events: MutableSharedFlow<Any?>) {
    fun post(result: Any) {
        events.tryEmit(result)
    }
}
