/*
 * Routes many bound member references through one FunctionReference class, and invoke picks the
 * target by functionId. Each branch casts the stored receiver and the two arguments to the types
 * that id expects, so a mismatch throws ClassCastException. For suspending targets, p1 is the
 * call's argument and p2 is the caller's continuation, which callSuspending passes on, so the call
 * returns COROUTINE_SUSPENDED or the value. The other branches are plain two-argument callbacks
 * that copy and update a ContactFormViewModel's state, post results to the receiver's channels, or
 * set a field, and then return Unit.
 */
package app.payment

import app.logging.FileLogger
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.messages.MessageFormatter
import P4.ReportApiProviderAlias
import R4.ZendaVoRequest
import app.remote.ResponseLoader
import app.remote.model.CachedResponse as CachedValue
import payment.models.PaymentAddOrReplaceCompleteRequest
import payment.models.PaymentAddOrReplaceInitRequest
import app.chargingstation.api.ChargingStationRepository
import app.testdrive.FieldOption
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import app.testdrive.StringFormValue
import app.testdrive.TestDriveField
import payment.api.PaymentService
import app.contact.ContactFormViewModel
import n5.PairingConfirmRequestAlias
import app.pairing.continuations.PairingRepository
import app.ui9.classTag
import app.zendavo.order.OrderZendaVoRequest
import app.valvaria.QuabeNexAlias
import app.spin2.EncryptedSpin
import app.spin2.Spin
import app.spin2.SpinException
import v6.FirmwareApiAlias
import app.spin.ui.ConnectivityMonitor
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference

// Bound member references sharing one class; functionId selects the target.
class CommissionWithSpecs(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val functionId: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Some ids reach the same call: 2 and 10, 6 and 22, 7 and 23, 9 and 14, and 24 and any id
     * outside 0–26. Changing the target of one id therefore leaves its twin unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (functionId) {
            // The value from callSuspending is returned unchanged, so the suspending caller gets
            // either the suspension marker or the service's result.
            0 -> callSuspending(p2) {
                (receiver as PaymentService).initAddOrReplace(p1 as PaymentAddOrReplaceInitRequest)
            }

            1 -> callSuspending(p2) {
                (receiver as PaymentService).completeAddOrReplace(p1 as PaymentAddOrReplaceCompleteRequest)
            }

            2 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).setAuthorizationMode(p1.cast())
            }

            3 -> {
                val field = p1 as TestDriveField
                val value = p2 as String
                val viewModel = receiver as ContactFormViewModel
                // The map is copied, the entry for field.key is set, and the copy goes back
                // through updateState inside a copied state. Setting an existing key replaces its
                // value.
                val values = viewModel.currentState().stringValues.toMutableMap()
                values[field.key] = StringFormValue(field, value)
                viewModel.updateState(viewModel.currentState().copy(stringValues = values))
                Unit
            }

            4 -> {
                val field = p1 as TestDriveField
                val option = p2 as FieldOption
                val viewModel = receiver as ContactFormViewModel
                val values = viewModel.currentState().optionValues.toMutableMap()
                // Only one option is kept per field here, so a later pick overwrites the earlier
                // one.
                values[field.key] = OptionFormValue(field, option)
                viewModel.updateState(viewModel.currentState().copy(optionValues = values))
                Unit
            }

            5 -> {
                val field = p1 as TestDriveField
                val option = p2 as FieldOption
                val viewModel = receiver as ContactFormViewModel
                val key = field.key
                // A field with no stored selection starts from an empty LinkedHashSet, which keeps
                // options in the order they were picked.
                val selected = viewModel.currentState().multiOptionValues[key]?.value?.toMutableSet()
                    ?: LinkedHashSet()
                // Toggle the option in the current selection
                if (selected.contains(option)) {
                    selected.remove(option)
                } else {
                    selected.add(option)
                }
                // Example: with {A, B} stored, picking B leaves {A} and picking C gives {A, B, C}.
                // A set emptied by toggling is still stored, not removed.
                val values = viewModel.currentState().multiOptionValues.toMutableMap()
                values[key] = OptionsFormValue(field, selected)
                viewModel.updateState(viewModel.currentState().copy(multiOptionValues = values))
                Unit
            }

            6 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).startCharging(p1.cast())
            }

            7 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).stopCharging(p1.cast())
            }

            8 -> callSuspending(p2) {
                (receiver as ReportApiProviderAlias).requestZendaVo(p1 as ZendaVoRequest)
            }

            9 -> callSuspending(p2) {
                (receiver as PairingRepository).confirmPairing(p1 as PairingConfirmRequestAlias)
            }

            10 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).setAuthorizationMode(p1.cast())
            }

            11 -> callSuspending(p2) {
                (receiver as PairingRepository).orderZendaVo(p1 as OrderZendaVoRequest)
            }

            12 -> callSuspending(p2) { (receiver as PairingRepository).fetchPairing(p1 as String) }

            13 -> callSuspending(p2) { (receiver as PairingRepository).fetchPairingStatus(p1 as String) }

            14 -> callSuspending(p2) {
                (receiver as PairingRepository).confirmPairing(p1 as PairingConfirmRequestAlias)
            }

            15 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).pairChargingStation(p1.cast())
            }

            // The two ints are posted to selectionEvents as one Pair, with p1 first.
            16 -> {
                (receiver as QuabeNexAlias).selectionEvents.post(Pair(p1 as Int, p2 as Int))
                Unit
            }

            // p1 becomes the loader's cached value, and p2 is not used.
            17 -> {
                (receiver as ResponseLoader).cached = p1 as CachedValue
                Unit
            }

            18 -> {
                // The exception text joins message and code, for example "Canceled - 10" with code
                // 10. It is posted to the decryption channel as an ErrorResult.
                val message = p1 as CharSequence
                val code = p2 as Int
                val monitor = receiver as ConnectivityMonitor
                monitor.biometricResults.decryption.post(ErrorResult(SpinException("$message - $code", code)))
                Unit
            }

            19 -> {
                val spin = (p1 as Spin).value
                val cipher = p2 as Cipher
                val monitor = receiver as ConnectivityMonitor
                // Exactly one result is posted per call. On success it is the decrypted UTF-8 text
                // wrapped in a SuccessResult. If doFinal or decoding throws any Exception, a line
                // is logged at level 4 and an ErrorResult is posted instead.
                val result: Any = try {
                    val decrypted = cipher.doFinal(spin.toByteArray(Charsets.UTF_8))
                    SuccessResult(Spin(String(decrypted, Charsets.UTF_8)))
                } catch (e: Exception) {
                    FileLogger.log(
                        "*MS:" + classTag(monitor),
                        4,
                        MessageFormatter.format(e.message ?: "Biometric error while decrypt spin")
                    )
                    ErrorResult(e)
                }
                monitor.biometricResults.decryption.post(result)
                Unit
            }

            20 -> {
                // Works like id 18 but posts to the encryption channel instead.
                val message = p1 as CharSequence
                val code = p2 as Int
                val monitor = receiver as ConnectivityMonitor
                monitor.biometricResults.encryption.post(ErrorResult(SpinException("$message - $code", code)))
                Unit
            }

            21 -> {
                val spin = (p1 as Spin).value
                val cipher = p2 as Cipher
                val monitor = receiver as ConnectivityMonitor
                // The input is the spin's value as UTF-8 bytes, and any Exception ends in a logged
                // level-4 line plus an ErrorResult on the encryption channel.
                val result: Any = try {
                    val encrypted = cipher.doFinal(spin.toByteArray(Charsets.UTF_8))
                    val encryptedText = String(encrypted, Charsets.UTF_8)
                    // The IV is read from the cipher after doFinal and stored as text beside the
                    // encrypted text in the EncryptedSpin.
                    val iv = String(cipher.iv, Charsets.UTF_8)
                    SuccessResult(EncryptedSpin(Spin(encryptedText), iv))
                } catch (e: Exception) {
                    FileLogger.log(
                        "*MS:" + classTag(monitor),
                        4,
                        MessageFormatter.format(e.message ?: "Biometric error while encrypt spin")
                    )
                    ErrorResult(e)
                }
                monitor.biometricResults.encryption.post(result)
                Unit
            }

            22 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).startCharging(p1.cast())
            }

            23 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).stopCharging(p1.cast())
            }

            24 -> callSuspending(p2) { (receiver as FirmwareApiAlias).fetchFirmware(p1 as String) }

            25 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).rebootChargingStation(p1.cast())
            }

            26 -> callSuspending(p2) {
                (receiver as ChargingStationRepository).unclaimChargingStation(p1.cast())
            }

            else -> callSuspending(p2) { (receiver as FirmwareApiAlias).fetchFirmware(p1 as String) }
        }
    }

}

// Runs a suspending call on the caller's continuation; returns COROUTINE_SUSPENDED or the boxed result.
@Suppress("UNCHECKED_CAST")
private fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

// The request types are the repository's own; the cast takes the one its parameter names.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
