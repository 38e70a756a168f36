package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

/**
 * What DataStoreManager needs from the kind of store it keeps: how to make the store of a name,
 * which file that store writes, so deleting the store removes its file, and how to end the store,
 * so a store made again for the name is the only one active on that file.
 */
interface CustomDriveAvailability {
    fun createDataStore(context: Context, name: String): DataStore<*>

    fun fileFor(context: Context, name: String): File

    /** Ends a store made by createDataStore: cancels the scope it runs in and waits for it to end. */
    suspend fun closeDataStore(dataStore: DataStore<*>)
}
