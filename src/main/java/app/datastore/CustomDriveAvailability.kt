package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

/**
 * What DataStoreManager needs from the kind of store it keeps: how to make the store of a name and
 * which file that store writes, so deleting the store removes its file.
 */
interface CustomDriveAvailability {
    fun createDataStore(context: Context, name: String): DataStore<*>

    fun fileFor(context: Context, name: String): File
}
