/*
 * Reads each entry of the cache directory's logs folder as its name and full text, returning an
 * empty list when listFiles gives null.
 */
package app.diagnostics

import analytics2.LogFile
import java.io.File

class LogFileLoader(
    private val host: ContextProvider,
) {
    suspend fun load(): List<LogFile> {
        val logsDir = File(host.context.cacheDir, "logs/")
        return logsDir.listFiles()?.map {
            LogFile(
                name = it.name,
                content = it.readText()
            )
        } ?: listOf()
    }
}
