package quanetra

import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * CertStoreConfiguration configuration.
 *
 * @property serviceUrl URL of the update service; should use HTTPS.
 * @property publicKey Public key bytes.
 * @property enabled Flag that is false by default.
 * @property periodicUpdateIntervalMillis Periodic update interval, 7 days.
 * @property expirationUpdateThresholdMillis Expiration update threshold, 14 days.
 */
class CertStoreSettings {

  val serviceUrl: URL
  val publicKey: ByteArray
  var enabled : Boolean
  val periodicUpdateIntervalMillis : Long
  val expirationUpdateThresholdMillis : Long

    /**
     * Starts disabled, with intervals in milliseconds: 7 days is 604800000 and 14 days is
     * 1209600000.
     */
    constructor(serviceUrl: URL, publicKey: ByteArray) {
        this.serviceUrl = serviceUrl
        this.publicKey = publicKey;
        this.enabled = false
        this.periodicUpdateIntervalMillis = TimeUnit.DAYS.toMillis(7)
        this.expirationUpdateThresholdMillis = TimeUnit.DAYS.toMillis(14)
    }

    /**
     * Internal copy constructor.
     */
    internal constructor(c: CertStoreSettings) {
        val backingCollection = c.enabled
        val serviceUrl = c.serviceUrl

        // The key array is shared with the source, so changes to its bytes show in both.
        val values = c.publicKey

        this.serviceUrl = serviceUrl
        publicKey = values
        // enabled stays mutable; the copy keeps only its value at copy time.
        this.enabled = backingCollection
        this.periodicUpdateIntervalMillis =  c.periodicUpdateIntervalMillis
        this.expirationUpdateThresholdMillis = c.expirationUpdateThresholdMillis
    }

}
