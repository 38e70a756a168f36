package technology.veltenor.cat.genx.crypto

import hex.hexStringToBytes
import hex.toHexString
import kotlinx.serialization.Serializable
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.checkStatus
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn
import logging.LogLevels

/**
 * A sealed interface that groups the types for cryptographic signing using the EdDSA algorithm.
 *
 * It is used to generate key pairs and create signatures using the ED25519 algorithm.
 */
sealed interface EdDSASigning {

    /**
     * A private key implementation.
     *
     * This class holds the private key as a byte array and provides a companion object
     * for creating a private key from a byte array or a hex string.
     *
     * @property rawValue The raw byte array of the private key.
     */
    @Serializable(with = LegacyPrivateKeySerializer::class)
    class PrivateKey private constructor(
        val rawValue: ByteArray,
    ) {
        companion object {
            /**
             * Creates a private key from a byte array.
             * It returns a valid [PrivateKey] if the following condition is met:
             *
             * byteArray.size == KeyPair.privateKeyLength
             */
            operator fun invoke(byteArray: ByteArray): PrivateKey? {
                // Both sides are widened to Long before comparing; any size other than the native
                // private key length yields null rather than a key.
                if (byteArray.size.toLong() != KeyPair.privateKeyLength.toLong()) {
                    return null
                }
                return PrivateKey(byteArray)
            }

            /**
             * Creates a private key from a hex string.
             */
            operator fun invoke(hexString: String): PrivateKey? {
                // Spaces are stripped first, so grouped input such as "0a 1b" parses the same as
                // "0a1b".
                val validatedHexString = hexString.replace(" ", "")
                // An odd digit count can't form whole bytes, so it is rejected here before
                // conversion is attempted.
                if (validatedHexString.length % 2 != 0) {
                    return null
                }

                // A well-formed string of the wrong length still returns null through the
                // byte-array size check.
                return invoke(validatedHexString.hexStringToBytes())
            }
        }

        /**
         * Equality compares key bytes by content, since ByteArray's own equals is identity-based.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrivateKey) return false

            if (!rawValue.contentEquals(other.rawValue)) return false

            return true
        }

        override fun hashCode(): Int {
            // Must stay content-based to agree with equals when keys are used in sets or as map
            // keys.
            return rawValue.contentHashCode()
        }

        override fun toString(): String {
            // The full private key bytes appear in the output, so anything that logs or prints
            // this object exposes the key.
            return "PrivateKey(rawValue=${rawValue.toHexString(false)})"
        }
    }

    /**
     * A public key implementation.
     *
     * This class holds the public key as a byte array and provides a companion object
     * for creating a public key from a byte array or a hex string.
     *
     * @property rawValue The raw byte array of the public key.
     */
    @Serializable(with = LegacyPublicKeySerializer::class)
    class PublicKey private constructor(
        val rawValue: ByteArray,
    ) {
        companion object {
            /**
             * Creates a public key from a byte array.
             * It returns a valid [PublicKey] if the following condition is met:
             *
             * byteArray.size == KeyPair.publicKeyLength
             */
            operator fun invoke(byteArray: ByteArray): PublicKey? {
                // As with the private key, only the exact native public key length is accepted;
                // anything else gives null.
                if (byteArray.size.toLong() != KeyPair.publicKeyLength.toLong()) {
                    return null
                }
                return PublicKey(byteArray)
            }

            /**
             * Creates a public key from a hex string.
             */
            operator fun invoke(hexString: String): PublicKey? {
                // Spaces are removed so that hex split into groups is accepted.
                val validatedHexString = hexString.replace(" ", "")
                if (validatedHexString.length % 2 != 0) {
                    return null
                }

                return invoke(validatedHexString.hexStringToBytes())
            }
        }

        /**
         * Equality compares the key bytes by content, not array identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicKey) return false

            if (!rawValue.contentEquals(other.rawValue)) return false

            return true
        }

        override fun hashCode(): Int {
            return rawValue.contentHashCode()
        }

        override fun toString(): String {
            return "PublicKey(rawValue=${rawValue.toHexString(false)})"
        }
    }

    /**
     * Represents an ED25519 key pair.
     *
     * This class holds a public and a private key pair.
     *
     * @property publicKey The public key.
     * @property privateKey The private key.
     */
    @Serializable
    data class KeyPair(
        val publicKey: PublicKey,
        val privateKey: PrivateKey,
    ) {
        companion object {
            /**
             * Liefert die Fehlermeldung, wenn die Erstellung eines Schlüsselpaares fehlschlägt.
             *
             * @return Eine Fehlermeldung, die besagt, dass das Schlüsselpaar nicht generiert werden konnte.
             */
            private val getGenerateFailedMessage: () -> String = { "invoke(): Failed to generate KeyPair." }

            /** The message logged when no key pair could be generated (for Java callers). */
            @JvmName("getGenerateFailedMessage")
            fun generateFailedMessage(): String = getGenerateFailedMessage()

            /**
             * Liefert die Länge des privaten Schlüssels in Byte.
             */
            val privateKeyLength: Int
                get() = nativePrivateKeyLength().toInt()

            /**
             * Liefert die Größe des generierten öffentlichen Schlüssels in Byte.
             */
            val publicKeyLength: Int
                get() = nativePublicKeyLength().toInt()

            /**
             * Gibt die Größe in Bytes der zurückgegebenen ED25519-Signatur zurück.
             */
            val signatureLength: Int
                get() = nativeSignatureLength().toInt()

            /**
             * Generates a [KeyPair] and logs the error if the generation fails.
             *
             * @return The generated [KeyPair] or null if it could not be generated.
             */
            operator fun invoke(): KeyPair? =
                when (val outcome = generate()) {
                    is Result.Success -> outcome.value
                    is Result.Failure -> {
                        // The message is passed as a lambda, so the string is only built if the
                        // logger uses it.
                        BeaconLogger.log(
                            LogMessage(
                                "GenX",
                                LogLevels.ERROR,
                                getGenerateFailedMessage,
                                outcome.error,
                                correctedClassFromThisDoNotUse(),
                                Thread.currentThread().name,
                            )
                        )
                        // Callers of this overload lose the specific error; use generate() to get
                        // it.
                        null
                    }
                }

            /**
             * Generates an ED25519 Signing KeyPair
             *
             * The returned generated pair consists of a private key, that can be used to sign data and a public key,
             * that can be used to validate a signature.
             *
             * @return The generated [KeyPair] instance wrapped as a [Result]. Can return a possible
             *           [GenXError.Signing()].
             */
            fun generate(): Result<KeyPair, GenXError> {
                // The private key buffer is allocated with the public key length.
                val privateKeyLength = this.publicKeyLength
                // Sized from publicKeyLength, not privateKeyLength; if the native lengths differ,
                // PrivateKey(privateKey) below returns null and generation fails.
                val privateKey = ByteArray(privateKeyLength)

                val publicKeyLength = this.publicKeyLength
                val publicKey = ByteArray(publicKeyLength)

                // A non-null checkStatus result is the error from the native call; it is returned
                // as is, before any length checks.
                val creationResult =
                    checkStatus { nativeCreateED25519SigningKeyPair(privateKey, publicKey) }
                creationResult?.let {
                    return Result.Failure(it)
                }

                // A zero length from native code would still wrap an empty array, so it is
                // rejected explicitly.
                if (privateKeyLength == 0 || publicKeyLength == 0) {
                    logWarn("GenX", null) {
                        getEmptyKeyErrorMessage()
                    }
                    return Result.Failure(GenXError.Signing(Error.KeyPairGenerationFailed))
                }

                val publicKeyHolder = PublicKey(publicKey)
                val privateKeyHolder = PrivateKey(privateKey)
                // Either wrapper is null when its buffer size does not match the length the native
                // side reports.
                if (publicKeyHolder == null || privateKeyHolder == null) {
                    logWarn("GenX", null) {
                        getInvalidLengthErrorMessage()
                    }
                    return Result.Failure(GenXError.Signing(Error.KeyPairGenerationFailed))
                }

                return Result.Success(
                    KeyPair(
                        publicKeyHolder,
                        privateKeyHolder
                    )
                )
            }

            /**
             * Erstellt ein [KeyPair] aus dem Hexadezimal-String eines öffentlichen und eines privaten Schlüssels.
             *
             * @param publicKeyHexString Der Hexadezimal-String des öffentlichen Schlüssels.
             * @param privateKeyHexString Der Hexadezimal-String des privaten Schlüssels.
             * @return Das [KeyPair] oder null, falls einer der Schlüssel ungültig ist.
             */
            operator fun invoke(publicKeyHexString: String, privateKeyHexString: String): KeyPair? {
                // Both strings are parsed before checking, so a bad public key and a bad private
                // key both simply give null.
                val publicKey = PublicKey(publicKeyHexString)
                val privateKey = PrivateKey(privateKeyHexString)

                if (publicKey == null || privateKey == null) return null
                return KeyPair(publicKey, privateKey)
            }

            /**
             * Liefert die Fehlermeldung, wenn einer der generierten Schlüssel leer ist.
             *
             * @return Eine Fehlermeldung, die darauf hinweist, dass die Schlüssel leer sind.
             */
            fun getEmptyKeyErrorMessage(): String =
                "createED25519KeyPair(): Failed to create a key pair. At least one of the generated keys was empty."

            /**
             * Liefert die Fehlermeldung, wenn die generierten Schlüssel eine ungültige Größe haben.
             *
             * @return Eine Fehlermeldung, die besagt, dass die Schlüssel eine falsche Länge haben.
             */
            fun getInvalidLengthErrorMessage(): String =
                "createED25519KeyPair(): Failed to create a key pair. At least one of the generated keys had an invalid length."
        }
    }

    /**
     * Represents a specific error that can occur during the signing process.
     */
    sealed class Error : Throwable() {
        /**
         * Error that occurs when a key pair could not be generated.
         */
        data object KeyPairGenerationFailed : Error()

        /**
         * Error that occurs when a signature could not be created.
         */
        data object CannotCreateSignature : Error()
    }
}
