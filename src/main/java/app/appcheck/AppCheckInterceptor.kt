/*
 * Adds an attestation token to each request passed in: process waits on the suspending
 * AttestationCheck through runBlocking, then returns a rebuilt copy of the request that carries
 * the token.
 */
package app.appcheck

import app.config6.Environment2
import app.flow2.AttestationCheck
import app.network.RequestHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import kotlin.coroutines.EmptyCoroutineContext

class AppCheckInterceptor(private val firebaseAppCheckTokenProvider: AttestationCheck) : RequestHandler {
    override fun process(environment: Environment2, request: Request): Request {
        // Blocks the calling thread until the App Check token is available
        val token = runBlocking(EmptyCoroutineContext) { firebaseAppCheckTokenProvider.checkAttestation() }
        val builder = request.newBuilder()
        // header() replaces any existing value under this name rather than adding a second one.
        builder.header("X-App-Check-Token", token)
        return builder.build()
    }
}
