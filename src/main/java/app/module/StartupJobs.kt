/*
 * Clears both header preference files and deletes the HTTP cache directory in three concurrent
 * coroutines, suspending until all of them finish. A failed or partial delete is logged rather
 * than thrown, so the other jobs keep running.
 */
package app.module

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.LogCategory
import logging.LogLevel
import logging.log

internal suspend fun CoroutineScope.startupJobs(
    storage: HttpStorage,
) = listOf(
    launch { storage.cookiePrefs.edit().clear().apply() },
    launch { storage.consentPrefs.edit().clear().apply() },
    launch {
        try {
            if (!storage.cacheDir.deleteRecursively()) {
                throw IOException("Cache directory could not be fully deleted: ${storage.cacheDir}")
            }
        } catch (e: Exception) {
            log(LogLevel.Error, LogCategory.Http, e)
        }
    }
).joinAll()
