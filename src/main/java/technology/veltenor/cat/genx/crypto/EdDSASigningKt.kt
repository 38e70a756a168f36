@file:JvmName("EdDSASigningKt")

package technology.veltenor.cat.genx.crypto

import android.util.Base64
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.checkStatus
import technology.veltenor.cat.genx.crypto.EdDSASigning.KeyPair
import technology.veltenor.cat.lcclog.logWarn

/**
 * Liefert eine Fehlermeldung, wenn die Erstellung einer Signatur fehlschlägt.
 *
 * @return Eine Fehlermeldung, die angibt, dass die Signatur ungültig war.
 */
fun getSignatureErrorMessage(): String = run {
    "signature(): Failed to create a valid signature. The created signature was empty or had an " + "invalid length."
}

/**
 * Creates a signature for a given input.
 *
 * @param data The input data to be signed.
 * @return Das Result enthält entweder den Fehler
 *          [GenXError.Signing] oder ein [ByteArray] mit der
 *          Ergebnis-Signatur.
 */
fun EdDSASigning.KeyPair.signature(data: ByteArray): Result<ByteArray, GenXError> {
    // The buffer is allocated at the native signature length and filled in place by the native
    // call.
    val signatureLength = KeyPair.signatureLength
    val signatureHolder = ByteArray(signatureLength)

    val signatureResult =
        checkStatus {
            nativeCreateEdDSAED25519Signature(
                signatureHolder,
                data,
                privateKey.rawValue,
                publicKey.rawValue,
            )
        }
    // A native failure status is returned before the length check.
    signatureResult?.let {
        return Result.Failure(it)
    }

    // Only a zero-length signature is caught here; otherwise the buffer is returned as the native
    // side filled it.
    if (signatureLength == 0) {
        logWarn("GenX", null) {
            getSignatureErrorMessage()
        }
        return Result.Failure(GenXError.Signing(EdDSASigning.Error.CannotCreateSignature))
    }

    return Result.Success(signatureHolder)
}

/**
 * Checks if the signature of a given data block is valid.
 *
 * @param signature The ed25519 signature to be checked.
 * @param data The input data to be checked.
 * @return True if the signature is valid, false, if not.
 */
fun EdDSASigning.PublicKey.isValidSignature(
    signature: ByteArray,
    data: ByteArray,
): Boolean =
    nativeValidateEdDSAED25519Signature(
        rawValue,
        signature,
        data,
    )

/**
 * Dekodiert den aktuellen Wert eines [Decoder] und prüft, ob es sich um ein Base64-kodiertes String oder ein [JsonArray] handelt.
 *
 * Wirft eine [IllegalStateException], wenn der [Decoder] kein [JsonDecoder] ist.
 *
 * @param key Der Schlüssel, den wir dekodieren wollen.
 * @return Der entsprechende Wert als ByteArray, falls es sich um ein [JsonArray] oder einen Base64-kodierten String handelt.
 */
fun Decoder.decodeByteArrayAsJsonArrayOrBase64EncodedOrNull(key: String): ByteArray {
    // Only JSON decoding is supported, because the value may be a number array or a Base64 string
    // and telling them apart needs the raw JsonElement.
    when (this) {
        is JsonDecoder -> return decodeByteArrayAsJsonArrayOrBase64Encoded(decodeJsonElement(), key)
        else -> {
            val errorMessage =
                "Could not decode '$key' as 'JsonArray' or Base64 encoded string"
            throw IllegalStateException(errorMessage)
        }
    }
}

/**
 * Dekodiert ein [JsonElement] und prüft, ob es sich um ein Base64-kodiertes String oder ein [JsonArray] handelt.
 *
 * @param jsonElement Das [JsonElement], das wir dekodieren wollen.
 * @param key Der Schlüssel, den wir dekodieren wollen.
 * @return Der entsprechende Wert als ByteArray, falls es sich um ein [JsonArray] oder einen Base64-kodierten String handelt.
 */
fun decodeByteArrayAsJsonArrayOrBase64Encoded(jsonElement: JsonElement, key: String): ByteArray {
    // Throws if the element is not an object or the key is missing; the function name suggests
    // null, but it never returns null.
    val json = jsonElement.jsonObject
    val decodedValue = json.getValue(key)
    return when (decodedValue) {
        is JsonArray -> {
            // Each number is narrowed with toByte, so 255 becomes -1 and 256 becomes 0; values
            // outside the byte range wrap instead of failing.
            val decodedArray = decodedValue.jsonArray
            decodedArray
                .map { it.jsonPrimitive.int.toByte() }
                .toByteArray()
        }

        is JsonPrimitive -> {
            // Any primitive is read as Base64 text without wrapping, so a JSON number or boolean
            // here goes straight to the decoder.
            val base64EncodedValue = decodedValue.jsonPrimitive.content
            Base64.decode(base64EncodedValue, Base64.NO_WRAP)
        }

        else -> {
            throw IllegalStateException("Could not decode '$key' as 'JsonArray' or Base64 encoded string")
        }
    }
}

/**
 * JNI functions implemented in the native library.
 */
internal external fun nativePrivateKeyLength(): Long

/**
 * The Long results from native code are narrowed to Int by the length properties in KeyPair.
 */
internal external fun nativePublicKeyLength(): Long

internal external fun nativeSignatureLength(): Long

internal external fun nativeCreateED25519SigningKeyPair(
    privateKey: ByteArray,
    publicKey: ByteArray,
): Int

private external fun nativeCreateEdDSAED25519Signature(
    signature: ByteArray,
    message: ByteArray,
    privateKey: ByteArray,
    publicKey: ByteArray,
): Int

private external fun nativeValidateEdDSAED25519Signature(
    publicKey: ByteArray,
    signature: ByteArray,
    message: ByteArray,
): Boolean
