package app.auth2

import app.auth.token.PkceGenerator
import app.core.handlers.Pkce
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ui9.logInfoTagged
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Base64

/**
 * PKCE code-verifier/challenge generator.
 *
 *   - [generate]: generates a random 64-byte code verifier,
 *     base64url-encoded without padding, paired with its S256 code challenge.
 *   - [forDestination]: derives the S256 code challenge from the verifier using
 *     SHA-256 + base64url encoding without padding.
 */
class DefaultEventSink : PkceGenerator {

    private val unsupportedCodeChallengeReason =
        "SHA-256 is not available, so the code challenge is the plain verifier"

    private fun logInfoTagged(message: () -> String) = logInfoTagged(null, message)

    private fun logDebug(cause: Throwable, message: () -> String = { cause.toString() }) =
        logInfoTagged(null) { "${message()}: $cause" }

    /**
     * Derives the S256 PKCE code challenge for the given [forDestination].
     *
     * Returns the input unchanged when SHA-256 is not available.
     */
    fun forDestination(forDestination: String): String = try {
        // Example: an 86-character verifier hashes to a 32-byte SHA-256 digest, which encodes to
        // 43 base64url characters without padding.
        Base64.getUrlEncoder().withoutPadding().encodeToString(
            MessageDigest.getInstance("SHA-256")
                .apply { update(forDestination.toByteArray(Charsets.ISO_8859_1)) }
                .digest()
        )
    } catch (_: NoSuchAlgorithmException) {
        // The challenge then equals the verifier, as in the PKCE plain method, and callers get no
        // other signal.
        logInfoTagged { unsupportedCodeChallengeReason }
        forDestination
    } catch (cause: UnsupportedEncodingException) {
        logDebug(cause) { "ISO-8859-1 encoding not supported on this device!" }
        throw IllegalStateException("ISO-8859-1 encoding not supported", cause)
    } catch (cause: Exception) {
        logDebug(cause)
        throw IllegalStateException("Unable to derive code verifier challenge", cause)
    }

    /**
     * Generates a new PKCE code-verifier/challenge pair.
     * Returns [SuccessResult] containing a [Pkce], or [ErrorResult] if an unexpected error occurs.
     */
    override fun generate(): Result<*> = try {
        val artifacts = ByteArray(64)
        // The verifier must be unpredictable, so it comes from SecureRandom rather than a plain
        // generator.
        SecureRandom().nextBytes(artifacts)
        // 64 bytes encode to 86 base64url characters, since 64 * 4 / 3 rounds up to 86 without
        // padding.
        val codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(artifacts)
        // Verifier characters are all ASCII, so the ISO-8859-1 bytes hashed match them one to one;
        // a throw here becomes ErrorResult.
        val codeChallenge = forDestination(codeVerifier)
        SuccessResult(Pkce(codeChallenge = codeChallenge, codeChallengeVerifier = codeVerifier))
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
