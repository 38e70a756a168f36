/*
 * Runnable that packs two unrelated jobs into one class: the public constructors fix a type code
 * and store their arguments in generic fields, and run dispatches on that code. Type 0 registers a
 * callback with the fetcher's data collector, then loads the target at once if a network is
 * connected, or subscribes a RetryTask instead; a NotAvailableException is reported as a failed
 * attempt. Type 1 requests fingerprint data from the cert store's remote, optionally with a random
 * challenge whose ECDSA signature it checks, parses the JSON, and applies it to the store's cache
 * under a lock. It then posts the resulting status to the store's handler.
 */
package app.quanetra

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import com.braladex.android.quanetra.model.CachedData
import com.braladex.android.quanetra.model.GetFingerprintResponse
import io.getlime.security.powerauth.core.CryptoUtils
import io.getlime.security.powerauth.core.EcPublicKey
import java.security.SecureRandom
import java.util.Date
import kotlin.jvm.internal.Ref.ObjectRef
import app.callback.CallbackTask
import app.certstore.lambda.CertStoreUpdateLambda
import app.crypto.EcPublicKeyBytes
import app.error3.RemoteDataRequest
import app.error3.RemoteDataResponse
import app.certstore.CertStoreHolder
import app.certstore.CertStoreStatus
import app.certstore.ListenerEvent
import app.pinning.UpdateObserver
import app.store.GuardedStore
import app.sync.NotAvailableException
import app.transport.TransportTarget

/**
 * Runs one of two tasks, selected by [type]: 0 runs an upload attempt, 1 updates the pinned fingerprints.
 */
class FingerprintTask private constructor(type: Int, receiver: Any, param1: Any, param2: Int, param3: Any) : Runnable {

    /**
     * Meaning depends on type: for 0 these are Fetcher, TransportTarget, retry count and
     * completion Runnable; for 1 they are CertStoreHolder, Date, update type and UpdateObserver.
     */
    val type: Int
    val receiver: Any
    val param1: Any
    val param2: Int
    val param3: Any

    init {
        this.type = type
        this.receiver = receiver
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Upload attempt; arguments map to the fields in the same order.
     */
    constructor(fetcher: Fetcher, target: TransportTarget, retries: Int, completion: Runnable) :
            this(0, fetcher, target, retries, completion)

    /**
     * Note the swap: updateType goes to param2 and observer to param3, so the Int slot stays an
     * Int.
     */
    constructor(store: CertStoreHolder, date: Date, observer: UpdateObserver, updateType: Int) :
            this(1, store, date, updateType, observer)

    /**
     * Any type other than 0 takes the fingerprint update path.
     */
    override fun run() {
        if (type == 0) {
            task1()
        } else {
            task2()
        }
    }

    private fun task1() {
        val fetcher = receiver as Fetcher
        val target = param1 as TransportTarget
        val retries = param2
        val completion = param3 as Runnable
        val store = fetcher.dataCollector
        try {
            (store as GuardedStore).subscribe(CallbackTask(fetcher.eventStore, 6))
            val manager = fetcher.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo
            // Offline, nothing is loaded now; a RetryTask with the same retry count is queued on
            // the collector instead.
            if (networkInfo != null && networkInfo.isConnected) {
                fetcher.load(target, retries)
            } else {
                (store as GuardedStore).subscribe(RetryTask(fetcher, target, retries))
            }
        } catch (t: NotAvailableException) {
            // Counts this as one more attempt: with retries 2 the failure is reported as attempt
            // 3.
            fetcher.updater.report(target, retries + 1, false)
        } finally {
            // Runs on every exit, including exceptions other than NotAvailableException, which
            // still propagate after completion has run.
            completion.run()
        }
    }

    private fun task2() {
        val store = receiver as CertStoreHolder
        val date = param1 as Date
        val completion = param3 as UpdateObserver
        val variant = param2

        // The labeled run lets each failure branch return a status early while still reaching the
        // listener notification after the block.
        val status: CertStoreStatus = run validation@{
            var challenge: String? = null
            val remoteResponse: RemoteDataResponse
            try {
                val request = if (store.config.useChallenge) {
                    // random challenge sent to the server
                    val randomData = ByteArray(16)
                    (store.cryptoProvider.random as SecureRandom).nextBytes(randomData)
                    // 16 random bytes encode to a 24-character Base64 string (including padding),
                    // sent as the challenge header and later prefixed to the signed data.
                    challenge = Base64.encodeToString(randomData, Base64.NO_WRAP)

                    RemoteDataRequest(mapOf("X-Cert-Pinning-Challenge" to challenge))
                } else {
                    // challenge can be ignored if signature verification is not required now
                    challenge = null
                    RemoteDataRequest(emptyMap())
                }
                // Any exception while building or sending the request, not only I/O, ends with
                // NETWORK_ERROR.
                remoteResponse = store.remote.send(request)
            } catch (t: Exception) {
                // failed to get data from the remote server
                return@validation CertStoreStatus.NETWORK_ERROR
            }
            val responseData = remoteResponse.data
            val headers = remoteResponse.responseHeaders

            val publicKey = store.config.publicKey
            val publicKeyBytes = EcPublicKeyBytes(publicKey)

            if (store.config.useChallenge) {
                // Unlike the other checks this throws rather than returning a status, so the
                // listener is not notified; it also gives challenge a non-null smart cast below.
                if (challenge == null) {
                    throw IllegalArgumentException("Missing challenge")
                }

                // The response header is looked up by this exact lowercase key.
                val signatureBase64 = headers["x-cert-pinning-signature"] as String?
                if (signatureBase64 == null) {
                    Log.e(LOG_TAG, "Missing signature header.")
                    return@validation CertStoreStatus.INVALID_SIGNATURE
                }
                val signature: ByteArray
                try {
                    signature = Base64.decode(signatureBase64, Base64.NO_WRAP)
                } catch (t2: Throwable) {
                    Log.e(LOG_TAG, "Failed to decode signature from header: $t2")
                    return@validation CertStoreStatus.INVALID_SIGNATURE
                }
                // signed data: challenge, byte 38 ('&'), response body
                val data = challenge.toByteArray(Charsets.UTF_8) + 38.toByte() + responseData
                val verified = CryptoUtils.ecdsaValidateSignature(data, signature, EcPublicKey(publicKey))
                if (!verified) {
                    Log.e(LOG_TAG, "Invalid signature in x-cert-pinning-signature header")
                    return@validation CertStoreStatus.INVALID_SIGNATURE
                }
            }

            // parse response
            var response: GetFingerprintResponse? = null
            try {
                // A parse failure is only logged; response stays null and the branch below returns
                // INVALID_DATA.
                response = CertStoreHolder.json.parse(GetFingerprintResponse::class.java, String(responseData, Charsets.UTF_8))
            } catch (t: Throwable) {
                Log.e(LOG_TAG, "Failed to parse received fingerprint data: $t")
            }

            if (response == null) {
                // response has not been parsed
                CertStoreStatus.INVALID_DATA
            } else if (response.fingerprints == null) {
                CertStoreStatus.INVALID_DATA
            } else {
                // reply starts as OK and is handed to the block, so the status returned is
                // whatever it holds after the block has run.
                val reply = ObjectRef<CertStoreStatus>()
                reply.element = CertStoreStatus.OK
                val block = CertStoreUpdateLambda(response, date, store, reply, publicKeyBytes, 1)
                // Locking on store makes reset, the cache read, its replacement and persisting one
                // step for other code synchronized on the same store; a null result from the block
                // leaves the cache and stored data unchanged.
                synchronized(store) {
                    store.reset()
                    val data = block.invoke(store.cache) as CachedData?
                    if (data != null) {
                        store.cache = data
                        store.store(data)
                    }
                }
                reply.element
            }
        }
        // notify callback
        store.handler.post(ListenerEvent(completion, variant, status, 0))
    }

    companion object {
        /**
         * Tag shared by every log line in this class.
         */
        private val LOG_TAG = "Braladex-SSL-Pinning"
    }
}
