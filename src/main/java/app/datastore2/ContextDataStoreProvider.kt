package app.datastore2

import C2.r_2
import android.content.Context
import androidx.lifecycle.a0_2
import h0.O_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import nv.ClickHandler

internal class ContextDataStoreProvider(
    val name: String,
    private val corruptionHandler: O_2?,
    private val migrationsProvider: (Context) -> List<Any>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, u2.d_2> {
    private val lock: Any = Any()

    @Volatile
    private var cachedStore: u2.d_2? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): u2.d_2 {
        // Lock-free fast path; the volatile field makes a store published inside the lock visible
        // to other threads.
        cachedStore?.let { return it }

        return synchronized(lock) {
            // Checked again under the lock so two first callers never build two stores over the
            // same file.
            cachedStore
                ?: run {
                    // The application context is used so the cached store never holds on to the
                    // caller's context.
                    val applicationContext = thisRef.applicationContext
                    // Without a supplied corruption handler a default one is built here.
                    val handler = corruptionHandler ?: a0_2(8)
                    val migrations = migrationsProvider(applicationContext)
                    val fileCallback = ClickHandler(4, applicationContext, this)
                    val dataStoreFile = r2.f_2(xv.m_2.a, r_2(19, fileCallback))
                    val migrationOperations = listOf(p2.e_2(migrations, null))
                    // The store is wrapped twice before it is cached
                    val dataStore =
                        u2.d_2(u2.d_2(app.flow11.P_2(dataStoreFile, migrationOperations, handler, scope)))
                    // Only the first call builds anything; later calls return this instance
                    // whatever context they pass.
                    cachedStore = dataStore
                    dataStore
                }
        }
    }
}
