/*
 * Checks the pinning settings when constructed, keeps cached fingerprint data read from a
 * key-value store, and sends validation results to registered observers. load parses JSON stored
 * under the "default" key with a shared Gson, and save writes to that same key using the same
 * Gson, so the two formats match. load runs at most once per holder because of the loaded flag.
 * broadcast posts one callback per observer to the main thread.
 */
package quanetra

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ui3.FileResponseConverter
import app.ui3.TaggedHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.braladex.android.quanetra.model.CachedData
import com.braladex.android.quanetra.model.CertificateInfo
import com.braladex.android.quanetra.util.ByteArrayTypeAdapter
import com.braladex.android.quanetra.util.DateTypeAdapter
import java.util.Date
import keychain.KeyValueStore

internal class CertStoreHolder (
    private val configuration: CertStoreSettings,
    private val fallback: FileResponseConverter,
    private val storage: TaggedHolder) {
    private val client: TaggedHolder
    private val handler = Handler(Looper.getMainLooper())
    /**
     * LinkedHashSet keeps registration order, so broadcast posts callbacks in that order; it is
     * guarded by locking on itself.
     */
    private val listeners = LinkedHashSet<ValidationObserver>()

    private var certificates: Array<CertificateInfo> = emptyArray()
    /**
     * Volatile so that other threads reading it see loaded = true once load has set it.
     */
    @Volatile
    private var loaded = false
    private var cachedData: CachedData? = null

    init {
        // An http URL only logs a warning and is still accepted.
        if (configuration.serviceUrl.protocol == "http") {
            Log.w("Braladex-SSL-Pinning", "CertStoreConfiguration: 'serviceUrl' should point to 'https' server.")
        }
        // Negative values throw here, so no holder is created; zero passes.
        if (configuration.periodicUpdateIntervalMillis < 0L) {
            throw IllegalArgumentException("CertStoreConfiguration: 'periodicUpdateIntervalMillis' contains negative value.")
        }
        if (configuration.expirationUpdateThresholdMillis < 0L) {
            throw IllegalArgumentException("CertStoreConfiguration: 'expirationUpdateThresholdMillis' contains negative value.")
        }
        client = TaggedHolder(configuration.serviceUrl, 23)
    }

    companion object {

    private val gson: Gson

        init {
        // Adapters let ByteArray and Date fields be converted to and from JSON.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(ByteArray::class.java, ByteArrayTypeAdapter())
        builder.registerTypeAdapter(Date::class.java, DateTypeAdapter())
        gson = builder.create()
      
    }
  }

    fun load() {

        // After the first load, later calls return without reading storage again, so data written
        // by save does not reach cachedData on this instance.
        if (this.loaded == true) {
            return
        }

        val data = storage.load as KeyValueStore
        // A missing key gives null bytes, which leaves cachedData null.
        val bytes = data.readBytes("default")
        var parsed: CachedData? = null

        if (bytes != null) {
            try {
                val json = String(bytes, Charsets.UTF_8)
                parsed = gson.b(CachedData::class.java, json) as CachedData
            } catch (e: Throwable) {
                Log.e("Braladex-SSL-Pinning", "Failed to parse stored fingerprint data: $e")
            }
        }


        this.cachedData = parsed
        // Certificates are emptied on every real load, whether or not parsing succeeded.
        this.certificates = emptyArray()
        this.loaded = true
    }

    fun save(data: CachedData) {
        val json = gson.toJson(data, CachedData::class.java)
        val bytes = json.toByteArray(Charsets.UTF_8)
        val store = storage.load as KeyValueStore
        store.writeBytes("default", bytes)
    }

    fun broadcast(commonName: String, block: (ValidationObserver, String) -> Unit) {
        synchronized(listeners) {
            val iterator = listeners.iterator()


            while (true) {
                if (!(iterator.hasNext())) break
                val observer = iterator.next()
                // Each observer gets its own posted runnable. The block runs later on the main
                // thread, after this lock is released.
                handler.post { block(observer, commonName) }
            }
        }

    }
}
